/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): the image of a marker,
 * empty since nothing is drawn.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
}
