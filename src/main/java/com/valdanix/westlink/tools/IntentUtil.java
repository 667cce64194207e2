/*
 * Starts an activity from any Context, with optional extras, and can close the calling activity.
 */
package com.valdanix.westlink.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class IntentUtil {

    /**
     * Starts cls with the given extras; with isFinish the calling activity is closed.
     */
    public static void redirect(Context context, Class<?> cls, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, because there is no task to put it in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // isFinish has no effect unless the context is an Activity; finishing comes after
        // startActivity so the new screen is already requested.
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
