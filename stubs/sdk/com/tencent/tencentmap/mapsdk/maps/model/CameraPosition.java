/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): where the camera looks,
 * how near (zoom), how tilted and how turned (bearing, degrees from north).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
