/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): how the user's own
 * position is shown. Type 0 keeps the camera on each new position; other types only move the dot.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
