package com.jalletia.devring.image.support;

import android.widget.ImageView;

import java.io.File;

/**
 * Puts an image from the net, the resources or a file into an ImageView.
 */
public interface IImageManager {

    void loadNet(String url, ImageView imageView);

    void loadNet(String url, ImageView imageView, LoadOption loadOption);

    /**
     * The only load without an overload that takes no LoadOption.
     */
    void loadRes(int resId, ImageView imageView, LoadOption loadOption);

    void loadFile(File file, ImageView imageView);

    void loadFile(File file, ImageView imageView, LoadOption loadOption);
}
