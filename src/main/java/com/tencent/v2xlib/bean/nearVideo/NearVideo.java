/*
 * One nearby video point: longitude, latitude and its distance value.
 */
package com.tencent.v2xlib.bean.nearVideo;

public class NearVideo {
    public double lng;
    public double lat;
    public double dist;
}
