/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): a named place on the map
 * that the user tapped.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class MapPoi {
    public String name;
    private final LatLng position;

    public MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
