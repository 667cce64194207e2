package com.valdanix.westlink.activity;

import android.view.View;

import com.valdanix.westlink.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

/**
 * 地图页基类: the layout's mapView and its map, with the route preferences of
 * BaseRouteSettingActivity. The subclass binds the clicks and hands them here first.
 */
public class BaseMapViewActivity extends BaseRouteSettingActivity {

    protected MapView mMapView;
    protected TencentMap tencentMap;

    @Override
    protected void onFindViews() {
        super.onFindViews();
        // onFindViews runs after the subclass's onInit has set the layout, so mapView must be in
        // it.
        mMapView = findViewById(R.id.mapView);
        tencentMap = mMapView.getMap();
        // 显示实时路况: the subclass's traffic button starts selected.
        tencentMap.setTrafficEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // The route screen's handling runs before back closes the screen.
        super.onClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step is passed on after super's, so the map starts, pauses, stops and is
        // destroyed with the activity.
        mMapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
