package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player (not rebuilt here): a message to a game object is logged.
 */
public class UnityPlayer {
    public static final String TAG = "Unity";

    public static void UnitySendMessage(String obj, String method, String arg) {
        Log.i(TAG, obj + "." + method + "(" + arg + ")");
    }
}
