/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * a position fix fed to navigation. Navigation goes by its latitude and longitude only, so the
 * other values are not kept.
 */
package com.tencent.map.navi.data;

public class GpsLocation {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(double altitude) {
    }

    public void setAccuracy(float accuracy) {
    }

    public void setDirection(float direction) {
    }

    public void setVelocity(float velocity) {
    }

    public void setTime(long time) {
    }

    public void setProvider(String provider) {
    }
}
