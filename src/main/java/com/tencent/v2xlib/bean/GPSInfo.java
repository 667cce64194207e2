/*
 * Mutable holder for one GPS fix: position, altitude, speed, heading, timestamp and a type string.
 */
package com.tencent.v2xlib.bean;

public class GPSInfo {

    public double lon;
    public double lat;
    public double altitude;
    public double speed;
    public double heading;
    public long   timestamp;
    public String ptcType;

    /**
     * Prints only lon, lat and speed.
     */
    @Override
    public String toString() {
        return "lon:" + lon + ";" + "  lat:" + lat + ";" + "  speed:" + speed;
    }
}
