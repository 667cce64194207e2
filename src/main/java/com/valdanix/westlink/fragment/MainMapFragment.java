/*
 * Draws two kinds of markers on the home map: one for a place sent in through onGetEvent, and,
 * while the favourites setting is on, one for each saved favourite. The favourite markers are kept
 * in a list so that each refresh removes the old set before drawing the new one.
 */
package com.valdanix.westlink.fragment;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.bean.TxLocation;
import com.valdanix.westlink.db.MyCollection;
import com.valdanix.westlink.mvp.dbutils.MyCollectionUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页地图: the map of MainNaviActivity. It marks the place chosen elsewhere and, while the
 * favourites layer is on, every favourite; a tapped marker opens its details like a tapped place.
 */
public class MainMapFragment extends BaseMapViewFragment {

    /**
     * Holds the favourite markers now on the map, so that the next refresh can remove them.
     */
    private List<Marker> collectionMarkers = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        showCollections();
    }

    @Override
    public void onGetEvent(EventBean event) {
        super.onGetEvent(event);
        // This event carries a LatLng, which the base class's setMarker places.
        if ("location_detail_marker".equals(event.getEventType())) {
            setMarker((LatLng) event.getData());
        } else if ("location_marker_update_collection".equals(event.getEventType())) {
            // A change to the favourites redraws the whole layer from the database.
            showCollections();
        }
    }

    /**
     * 收藏图层
     */
    private void showCollections() {
        // Removing first means every call redraws from scratch, and turning the setting off leaves
        // no favourite on the map.
        for (Marker marker : collectionMarkers) {
            marker.remove();
        }
        collectionMarkers.clear();
        if (!TheApp.PF.getIsMyCollection()) {
            return;
        }
        for (MyCollection collection : MyCollectionUtils.selectMyCollection()) {
            // A favourite's location is stored as JSON text and parsed into a TxLocation for its
            // lat and lng.
            TxLocation location = JSON.parseObject(collection.location, TxLocation.class);
            collectionMarkers.add(getTencentMap().addMarker(new MarkerOptions(new LatLng(location.lat, location.lng))
                    .title(collection.title)));
        }
    }
}
