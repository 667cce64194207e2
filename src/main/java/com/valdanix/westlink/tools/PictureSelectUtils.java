package com.valdanix.westlink.tools;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 图片选择
 */
public class PictureSelectUtils {

    /**
     * Opens the picture gallery; the picked pictures come back to activity's onActivityResult
     * under requestCode (PictureSelector.obtainMultipleResult reads them).
     */
    public static void pictureSelect(Activity activity, boolean isCamera, int maxSelectNum, int minSelectNum,
                                     boolean isCompress, List<LocalMedia> selected, int minimumCompressSize, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(isCamera)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(minSelectNum)
                .isCompress(isCompress)
                .minimumCompressSize(minimumCompressSize)
                .selectionData(selected)
                .forResult(requestCode);
    }
}
