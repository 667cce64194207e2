/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the position matched onto the route, with the index of the route point it lies after.
 */
package com.tencent.map.navi.data;

public class AttachedLocation {
    private final int attachedIndex;
    private final double latitude;
    private final double longitude;

    public AttachedLocation(int attachedIndex, double latitude, double longitude) {
        this.attachedIndex = attachedIndex;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getAttachedIndex() {
        return attachedIndex;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
