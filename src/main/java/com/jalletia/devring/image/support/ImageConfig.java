package com.jalletia.devring.image.support;

/**
 * Settings of the image loader; each load takes its own LoadOption instead.
 */
public class ImageConfig {
}
