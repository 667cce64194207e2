/*
 * Stand-in for the iFlytek MSC speech engine (an engine no registry serves): names a voice resource
 * of the app's assets the way a local engine opens it.
 */
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {

    public enum RESOURCE_TYPE {
        assets
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return "file:///android_asset/" + path;
    }
}
