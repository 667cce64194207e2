/*
 * Reports whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as not installed.
 */
package com.valdanix.westlink.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方应用检测
 */
public class ThirdpartyUtils {

    /**
     * Whether the WeChat client (package com.tencent.mm) is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
