/*
 * Singleton that shows and closes one debug info dialog, with debug mode read from the shared
 * Config flag.
 */
package com.tencent.v2xlib;

import android.app.Activity;

import debug.DebugInfoDialog;

import app.locator.Config;

import com.nordarix.ilog.Logger;

public class DebugManager {
    private static final String TAG = "DebugManager";
    private DebugInfoDialog debugInfoDialog;

    public static class DebugManagerHolder {
        public static DebugManager instance = new DebugManager();
    }

    public static DebugManager getInstance() {
        return DebugManagerHolder.instance;
    }

    public boolean isInDebugMode() {
        return Config.debugMode;
    }

    public void showDebugWindow(Activity context) {
        Logger.debug(TAG, "showDebugWindow");
        // The dialog is built once and bound to the Activity of the first call. Later calls reuse
        // it, even with another Activity, until it is closed.
        if (debugInfoDialog == null) (debugInfoDialog = new DebugInfoDialog(context)).create();
        if (!debugInfoDialog.isShowing()) debugInfoDialog.show();
    }

    public void closeDebugWindow() {
        Logger.debug(TAG, "closeDebugWindow");
        if (debugInfoDialog != null && debugInfoDialog.isShowing()) debugInfoDialog.dismiss();
        // Clearing the field makes the next showDebugWindow build a fresh dialog.
        debugInfoDialog = null;
    }
}
