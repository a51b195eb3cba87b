package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view: an empty view group that renders nothing. A
 * message sent to the game is written to the Android log, so a run can see what reached it.
 */
public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * This only logs; Unity delivers the message to the game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnitySendMessage", gameObject + " " + method + " " + message);
    }
}
