/*
 * Butter Knife binding that looks up the map view by id into mMapView when constructed and clears
 * it on unbind. findRequiredViewAsType fails if the view is absent or of another type.
 */
package com.valdanix.westlink.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class BaseMapViewFragment_ViewBinding implements Unbinder {
  private BaseMapViewFragment target;

  public BaseMapViewFragment_ViewBinding(BaseMapViewFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    BaseMapViewFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
