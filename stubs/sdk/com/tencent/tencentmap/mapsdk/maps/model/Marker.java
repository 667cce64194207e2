/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): a marker the app added;
 * TencentMap lists it until it is removed.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final String id;
    private final MarkerOptions options;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;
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

    public MarkerOptions getOptions() {
        return options;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        infoWindowShown &= enable;
    }

    public void showInfoWindow() {
        infoWindowShown = infoWindowEnable && !removed;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
    }

    public boolean isRemoved() {
        return removed;
    }
}
