/*
 * Restarts the OBU service. enableConfigs posts work to a handler that stops any running instance
 * of the service by its component name and then starts it again through ObuServiceManager.
 */
package com.tencent.v2xlib.obu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.v2xlib.util.HandlerUtil;

import app.obu.ObuServiceManager;

/**
 * Obu Config
 */
public class ObuConfigurer {
    public static void enableConfigs(Context context) {
        // A null context returns at once, and nothing is posted.
        if (context == null) {
            return;
        }
        HandlerUtil.post(() -> {
            if (context != null) {
                // 先停止已运行的 Cv2xService
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getPackageName(), ObuServiceManager.OBU_SERVICE));
                context.stopService(intent);
            }
            ObuServiceManager.startObuService(context);
        });
    }
}
