package com.jalletia.devring.other;

import android.util.Log;

/**
 * The framework's log: every line goes to logcat under the tag "RingLog" unless a tag is given.
 */
public class RingLog {

    private static final String TAG = "RingLog";

    /**
     * String.valueOf turns null into "null", so a null msg still logs.
     */
    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * The caller's tag replaces "RingLog"; e has no form that takes a tag.
     */
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
