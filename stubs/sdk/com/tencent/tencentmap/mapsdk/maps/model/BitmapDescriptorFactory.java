/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): makes marker images.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor();
    }
}
