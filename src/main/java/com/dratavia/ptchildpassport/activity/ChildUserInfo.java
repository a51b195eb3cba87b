/*
 * Single-method callback that receives user info as a string; MainActivity forwards non-null
 * values to Unity.
 */
package com.dratavia.ptchildpassport.activity;

public interface ChildUserInfo {
    void getUserInfo(String userInfo);
}
