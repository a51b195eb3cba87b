package com.dratavia.ptchildpassport;

/**
 * The account that ChildAccount.login signs in to.
 */
public class UserInfo {
}
