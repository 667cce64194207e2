/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): the image of a marker,
 * kept as the name of its asset since nothing is drawn.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
    private final String assetName;

    BitmapDescriptor(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetName() {
        return assetName;
    }
}
