/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): which map controls show.
 * Nothing is drawn, so the choices do nothing.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }
}
