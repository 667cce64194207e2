/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * a traffic light on a route, at the route point pointIndex.
 */
package com.tencent.map.navi.data;

public class TrafficLight {
    private final int pointIndex;
    private final double latitude;
    private final double longitude;

    public TrafficLight(int pointIndex, double latitude, double longitude) {
        this.pointIndex = pointIndex;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
