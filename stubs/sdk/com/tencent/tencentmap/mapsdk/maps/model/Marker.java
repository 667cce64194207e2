/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): a marker the app added;
 * TencentMap lists it until it is removed.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final String id;
    private final MarkerOptions options;
    private boolean removed;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    /** Does nothing: the stand-in draws no info windows. */
    public void setInfoWindowEnable(boolean enable) {
    }

    /** Does nothing: the stand-in draws no info windows. */
    public void showInfoWindow() {
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
