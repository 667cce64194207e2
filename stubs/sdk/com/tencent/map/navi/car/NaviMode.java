/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * how the navigation view turns the map.
 */
package com.tencent.map.navi.car;

public enum NaviMode {
    MODE_3DCAR_TOWARDS_UP, MODE_2DMAP_TOWARDS_NORTH
}
