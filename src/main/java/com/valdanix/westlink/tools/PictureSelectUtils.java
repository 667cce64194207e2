/*
 * Opens PictureSelector's image gallery with the given limits, compression and preselected items.
 * Its images are drawn by a small ImageEngine that chooses how to load each URL from its prefix.
 * All of the engine's load variants go through one method, so that check lives in one place.
 */
package com.valdanix.westlink.tools;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.jalletia.devring.DevRing;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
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
        // selectionData marks the pictures picked earlier as already selected; forResult opens the
        // picker and returns under requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new RingImageEngine())
                .isCamera(isCamera)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(minSelectNum)
                .isCompress(isCompress)
                .minimumCompressSize(minimumCompressSize)
                .selectionData(selected)
                .forResult(requestCode);
    }

    /**
     * Shows the gallery's pictures: web ones and files through DevRing's image manager, content
     * URIs (Android 10 and later) through the image view itself.
     */
    private static class RingImageEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            if (url.startsWith("content://")) {
                imageView.setImageURI(Uri.parse(url));
            } else if (url.startsWith("http")) {
                DevRing.imageManager().loadNet(url, imageView);
            } else {
                DevRing.imageManager().loadFile(new File(url), imageView);
            }
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Routes every variant through the first loadImage and draws into imageView.
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }
    }
}
