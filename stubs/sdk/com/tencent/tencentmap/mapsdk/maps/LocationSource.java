/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): where the map's own
 * location layer gets its positions. The map activates the source when the layer is switched on
 * and deactivates it when the layer goes off or the map is destroyed.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
