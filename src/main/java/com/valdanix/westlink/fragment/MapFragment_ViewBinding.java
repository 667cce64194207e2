/*
 * Binds MapFragment's single view: the constructor looks up the required MapView by id into
 * mMapView and throws if the layout lacks it. unbind clears that field and throws if it is called
 * a second time.
 */
package com.valdanix.westlink.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class MapFragment_ViewBinding implements Unbinder {
    private MapFragment target;

    public MapFragment_ViewBinding(MapFragment target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        MapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}
