/*
 * Relays a session id or assist-login info as a broadcast with action MESSAGE_RECEIVED_ACTION,
 * limited to this app's package, each value under its own extra key.
 */
package com.dratavia.ptchildpassport;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ChildAccountCallback {
    /**
     * Must be set before either callback runs; both dereference it, so a null context throws
     * NullPointerException.
     */
    public static Context mContext = null;
    
    public void onRequstSessionId(String sessionId){
        Log.d("back_onRequstSessionId",sessionId);
        Intent intent = new Intent();
        intent.setAction("MESSAGE_RECEIVED_ACTION");
        intent.putExtra("sessionId",sessionId);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }
    public void onAssistLoginInfo(String loginInfo){
        Log.d("back_onAssistLoginInfo",loginInfo);
        Intent intent = new Intent();
        intent.setAction("MESSAGE_RECEIVED_ACTION");
        intent.putExtra("loginResult",loginInfo);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }
}
