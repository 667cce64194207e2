/*
 * Shows short toasts, either with a context from the caller or with the one stored by init. The
 * variant without a context routes through HandlerUtil, so it can be called from any thread once
 * both init methods have run.
 */
package com.tencent.v2xlib.util;

import android.content.Context;
import android.widget.Toast;

import app.locator.Config;

/**
 * Toasts are shown only while Config.showToast is true; otherwise both show methods do nothing.
 */
public class ToastUtil {

    /**
     * Null until init is called; only show(String) uses it.
     */
    private static Context context;


    public static void init(Context context) {
        ToastUtil.context = context;
    }

    /**
     * Makes the toast directly, so it must be called on a thread that has a looper.
     */
    public static void show(Context context, String msg) {
        if (!Config.showToast) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        if (!Config.showToast) {
            return;
        }
        HandlerUtil.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }
}
