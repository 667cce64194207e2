/*
 * Holds one latitude, longitude and speed as process-wide static values. Every accessor locks on
 * the class, so a single call never sees a half-written update.
 */
package com.tencent.v2xlib.bean;

public class CurState {
    private  static double sLat;
    private  static double sLng;
    private  static double sSpeed;

    public static synchronized double getLat() {
        return sLat;
    }

    public static synchronized double getLng() {
        return sLng;
    }

    public static synchronized double getSpeed() {
        return sSpeed;
    }

    /**
     * Writes all three values in one locked step and always returns true.
     */
    public static synchronized boolean setCurState(double curLat ,double curLng ,double curSpeed) {
        sLat=curLat;
        sLng=curLng;
        sSpeed=curSpeed;
        return true;
    }

}
