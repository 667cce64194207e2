/*
 * Plain public-field record that pairs a road number with a speed and a warning level.
 */
package com.tencent.v2xlib.bean.lane;

public class SpeedInfo {
    public int roadNo;
    public double roadSpeed;
    public int warringLevel;
}
