/*
 * Shows a confirm and cancel dialog and reports the button pressed through the callback.
 */
package com.valdanix.westlink.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.valdanix.westlink.R;
import com.valdanix.westlink.callback.RequestCallback;

/**
 * 确认对话框: the answer goes to callback.onResponse, true for 确定 and false for 取消.
 */
public class ShowDialogUtils {

    /**
     * Closing the dialog with back or an outside touch presses neither button, so the callback is
     * then not called.
     */
    public static void showButtonDiolag(Activity activity, String message, RequestCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ui_sure, (dialog, which) -> callback.onResponse(true))
                .setNegativeButton(R.string.ui_cancel, (dialog, which) -> callback.onResponse(false))
                .show();
    }
}
