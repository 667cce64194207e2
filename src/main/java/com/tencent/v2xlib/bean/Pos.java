/*
 * Position whose latitude and longitude are set at construction; elevation stays 0.0 until
 * assigned.
 */
package com.tencent.v2xlib.bean;

public class Pos {
    public double lat;
    public double lng;
    public double elevation;
    public Pos(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
