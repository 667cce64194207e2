package com.jalletia.devring.other.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts on the application's context, which DevRing hands in at start; a call from another
 * thread is shown on the main thread.
 */
public class RingToast {

    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context, so the static field never holds an activity.
        context = appContext.getApplicationContext();
    }

    public static void show(Object msg) {
        // Toasts must be made on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, String.valueOf(msg), Toast.LENGTH_SHORT).show();
        } else {
            // Reposts the same call, which then passes the looper check on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
        }
    }
}
