/*
 * Wrapper holding the array of nearby video points; the array is null until assigned.
 */
package com.tencent.v2xlib.bean.nearVideo;

public class NearVideosData {
    public NearVideo[] videos;
}
