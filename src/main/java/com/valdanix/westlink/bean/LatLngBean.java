/*
 * Mutable latitude-longitude pair with public fields; the no-argument constructor leaves both at
 * 0.0.
 */
package com.valdanix.westlink.bean;

public class LatLngBean {

    public double mLatitude;
    public double mLongitude;

    public LatLngBean() {
    }

    public LatLngBean(double mLatitude, double mLongitude) {
        this.mLatitude = mLatitude;
        this.mLongitude = mLongitude;
    }
}
