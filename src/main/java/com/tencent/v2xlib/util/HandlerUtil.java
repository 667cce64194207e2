/*
 * Runs work on the thread of the Handler that init creates, or runs it inline when the caller is
 * already on the main thread. Until init is called, both post methods only log an error and drop
 * the work.
 */
package com.tencent.v2xlib.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class HandlerUtil {
    private static Handler handler;

    public static void init() {
        // The no-argument Handler binds to the calling thread's looper, so init must run on a
        // thread that has one.
        handler = new Handler();
    }

    public static void post(Runnable runnable) {
        if (handler == null) {
            Log.e("handler", "handler not init !!");
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void postDelay(Runnable runnable, long delayMills) {
        if (handler == null) {
            Log.e("handler", "handler not init !!");
            return;
        }
        handler.postDelayed(runnable, delayMills);
    }
}
