/*
 * Requests the app's basic storage, location and phone-state permissions through DevRing's
 * permission manager and logs each outcome; a denial relaunches the app.
 */
package com.valdanix.westlink.activity;

import android.Manifest;

import com.blankj.utilcode.util.AppUtils;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.permission.PermissionListener;

public class BasePermissionActivity extends BaseEventBusRootActivity {

    @Override
    protected void onInitViews() {
        super.onInitViews();
    }

    public void onPermissionSucceed() {

    }

    /**
     * Passes the activity and BASIC_PERMISSIONS to requestEachCombined; each of the listener's
     * three callbacks logs the permission name, and only onDenied does more.
     */
    protected void requestBasicPermission() {
        DevRing.permissionManager().requestEachCombined(this, new PermissionListener() {
                    @Override
                    public void onGranted(String permissionName) {
                        RingLog.i("权限请求：onGranted：" + permissionName);
                    }

                    @Override
                    public void onDenied(String permissionName) {
                        RingLog.i("权限请求：onDenied：" + permissionName);
                        // Passing true asks AppUtils to end the current process as part of the
                        // restart, so the request starts again from a fresh launch.
                        AppUtils.relaunchApp(true);
                    }

                    @Override
                    public void onDeniedWithNeverAsk(String permissionName) {
                        // A denial with never-ask is only logged, so the app goes on without that
                        // permission.
                        RingLog.i("权限请求：onDeniedWithNeverAsk：" + permissionName);
                    }
                },
                BASIC_PERMISSIONS
        );
    }

    protected static final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
    };

}
