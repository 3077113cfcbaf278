/*
 * Writes messages at verbose, debug, info and error level, all under one shared tag.
 */
package com.quadeza.shoppingguide.util.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        // Concatenating with an empty string turns a null message into the text null.
        Log.v(TAG, "" + msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void info(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void error(String msg) {
        Log.e(TAG, "" + msg);
    }
}
