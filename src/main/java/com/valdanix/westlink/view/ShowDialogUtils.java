package com.valdanix.westlink.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.valdanix.westlink.callback.RequestCallback;

/**
 * 确认对话框
 */
public class ShowDialogUtils {

    /**
     * Asks message with 确定 and 取消; the answer goes to callback.onResponse (true for 确定).
     */
    public static void showButtonDiolag(Activity activity, String message, RequestCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> callback.onResponse(true))
                .setNegativeButton("取消", (dialog, which) -> callback.onResponse(false))
                .show();
    }
}
