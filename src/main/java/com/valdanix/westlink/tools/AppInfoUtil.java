package com.valdanix.westlink.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppInfoUtil {

    /**
     * The app's version name, as its package declares it.
     */
    public static String getVerName(Context context) {
        try {
            // Flags 0 fetch only basic package info. versionName is null when the manifest
            // declares none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }
}
