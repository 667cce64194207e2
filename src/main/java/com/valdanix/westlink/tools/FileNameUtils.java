package com.valdanix.westlink.tools;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 选择文件路径
 */
public class FileNameUtils {

    /**
     * The file of a picked picture: its compressed or cropped copy when made, else the app's own
     * copy the selector made on Android 10 and later, else its real path.
     */
    public static String getSelectFileUrl(Context context, LocalMedia media) {
        // The order matters: the compressed copy beats the cropped one. Any empty path falls
        // through to the next choice.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        // getPath is the last resort, used when no real path is known.
        return TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
    }
}
