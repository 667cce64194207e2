/*
 * Mutable position; the no-argument constructor leaves lat, lng and ele at 0.0.
 */
package com.tencent.v2xlib.bean;

public class PosV2 {
    public double lat;
    public double lng;
    public double ele;

    public PosV2() {

    }

    public PosV2(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

}
