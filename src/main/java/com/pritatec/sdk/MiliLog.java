package com.pritatec.sdk;

import android.util.Log;

/**
 * The SDK's log, under one tag. The message is formatted only when arguments are given.
 */
public class MiliLog {
    public static final String TAG = "MiliSdk";

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
