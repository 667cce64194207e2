/*
 * Checks and requests a fixed set of four storage and location runtime permissions.
 * checkMustPermission only reports the current state, while requestMustPermissions also asks the
 * system for those still missing. The user's answer arrives later in the Activity's permission
 * callback under the given request code.
 */
package com.tencent.v2xlib.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * Request code that callers can pass to requestMustPermissions and then match in the
     * Activity's result callback.
     */
    public static final int PERMISSION_REQUEST = 1001;

    // 必须授权的权限
    private static String[] mustPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static boolean checkMustPermission(Context context) {
        // Returns false at the first permission that is not granted, so true means all four are
        // granted.
        for (String permission : mustPermissions) {
            int checkPermission = ContextCompat.checkSelfPermission(context, permission);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请必须要的权限 返回true说明全部已经授权
     *
     * @param activity    发起申请的 Activity
     * @param requestCode 请求码
     * @return 全部已经授权时为 true
     */
    public static boolean requestMustPermissions(Activity activity, int requestCode) {
        List<String> permissions = new ArrayList<>();
        permissions.clear();
        for (String permission : mustPermissions) {
            // Only permissions not yet granted are collected, so the dialog never asks again for
            // ones already held.
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
            // False here means a request is now pending, not that it was refused.
            return false;
        } else {
            return true;
        }
    }
}
