/*
 * Java face of native account code: login, registration, server and app identity settings, timeout
 * and QR-code requests, whose bodies live in the two libraries loaded below.
 */
package com.dratavia.ptchildpassport;

public class ChildAccount {
    public native void changeTimeout(int msec);

    public native UserInfo login(
            final String account,
            final String password);

    public native String register(
            final String account,
            final String password,
            final String phone,
            final String email,
            final String code);

    public native void setHostServer(final String pushServer, final String httpServer);

    public native void setAppId(final String id);

    public native void setSecretKey(final String secret);

    public native void setDeviceId(final String deviceId);

    public native void request2DBarCode(
            final String token,
            final String scale,
            final String border,
            final String qrType,
            final String expireTime, 
            final String validTime);

    static {
        // Loading runs once, when the class is first initialised; if either library is absent,
        // UnsatisfiedLinkError is thrown then, before any method can run.
        System.loadLibrary("account_sdk");
        System.loadLibrary("childsdk");
    }
}
