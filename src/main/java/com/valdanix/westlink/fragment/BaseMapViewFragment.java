/*
 * Hosts a Tencent map that shows the user's position and lets a tap on a map point drop a single
 * marker. onFindViews takes the map from the bound MapView and attaches the click listeners.
 * onInitViews then starts one-minute location requests whose results are saved as start
 * coordinates in TheApp.PF, while only the first successful fix reaches the map through the
 * LocationSource callback. The map and the marker live in static fields with static getters, so
 * every instance shares them, and both are cleared when the view or the fragment is destroyed.
 */
package com.valdanix.westlink.fragment;

import android.location.Location;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.mvp.LocationHelp;
import com.jalletia.devring.other.RingLog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

public abstract class BaseMapViewFragment extends BaseEventBusRootFragment {
    @BindView(R.id.mapView)
    MapView mMapView;

    protected UiSettings mapUiSettings;
    /**
     * Static, so only one marker exists across all instances, and setMarker removes the previous
     * one before adding another.
     */
    private static Marker marker;
    /**
     * Set once the first successful fix has been passed to the map, and never reset in this class.
     */
    private Boolean isLocation = false;
    /**
     * Set in onFindViews and cleared in onDestroyView and onDestroy, so getTencentMap returns null
     * after either.
     */
    private static TencentMap tencentMap;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    /**
     * Supplied by the map through locationSource.activate; until then, location results are not
     * forwarded.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;

    public static TencentMap getTencentMap() {
        return tencentMap;
    }

    public static Marker getMarker() {
        return marker;
    }

    private TencentMap.OnMarkerClickListener markerClickListener = new TencentMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker clickedMarker) {
            // Reports the tapped marker's title and coordinates through LocationHelp; returning
            // false leaves the map's default marker-click handling in place.
            LocationHelp.sendLocationDetails(clickedMarker.getTitle(),
                    clickedMarker.getPosition().latitude, clickedMarker.getPosition().longitude);
            return false;
        }
    };

    private TencentMap.OnMapPoiClickListener onMapPoiClickListener = new TencentMap.OnMapPoiClickListener() {
        @Override
        public void onClicked(MapPoi mapPoi) {
            RingLog.i("瞄点：" + JSON.toJSONString(mapPoi));
            // A tapped point of interest replaces the current marker and centres the camera on it
            // before its name and position are reported.
            setMarker(mapPoi.getPosition());
            LocationHelp.sendLocationDetails(mapPoi.name, mapPoi.getPosition().latitude, mapPoi.getPosition().longitude);
        }
    };


    @Override
    protected void onFindViews() {
        super.onFindViews();
        tencentMap = mMapView.getMap();
        tencentMap.setOnMapPoiClickListener(onMapPoiClickListener);
        tencentMap.setOnMarkerClickListener(markerClickListener);
        mapUiSettings = tencentMap.getUiSettings();
        mapUiSettings.setMyLocationButtonEnabled(true); //显示定位层并可触发定位
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // initLocation configures tencentMap, so it relies on onFindViews having set it first.
        initLocation();
    }

    /**
     * 设置坐标点
     */
    protected void setMarker(LatLng latLng) {
        // Zoom level 15 with both remaining camera angles at zero; moveCamera jumps there without
        // animation.
        CameraPosition cameraPosition = new CameraPosition(latLng, 15f, 0f, 0f);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cameraPosition);
        tencentMap.moveCamera(cu);
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions options = new MarkerOptions().position(latLng);
        marker = tencentMap.addMarker(options);
        marker.showInfoWindow();
    }


    //    --------------------------------------定位对象---------------------------------------
    private void initLocation() {
        //获取实例，第二个参数为执行回调的Looper，若传null则为当前线程的Looper，也可以传主线程Looper
        locationManager = TencentLocationManager.getInstance(getActivity(), null);
        //设置坐标系类型
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);

        //创建定位请求对象
        locationRequest = TencentLocationRequest.create();
        //设置定位间隔，单位毫秒
        locationRequest.setInterval(60000);
        //显示实时路况
        tencentMap.setTrafficEnabled(TheApp.PF.getIsRoadCondition());
        //设置 定位源
        tencentMap.setLocationSource(locationSource);
        //显示自己位置
        tencentMap.setMyLocationEnabled(true);
        //创建定位用的Icon
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        tencentMap.setMyLocationStyle(myLocationStyle);

        //开启定位
        locationManager.requestLocationUpdates(
                locationRequest, tencentLocationListener, 0);
    }

    private void stopLocation() {
        // The null check covers the case where deactivate has already removed the updates and
        // dropped the manager.
        if (locationManager != null) {
            locationManager.removeUpdates(tencentLocationListener);
        }
    }

    //动态监听
    LocationSource locationSource = new LocationSource() {

        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            // tencentLocationListener forwards a fix only once this callback has been stored.
            locationChangedListener = onLocationChangedListener;
            RingLog.i("---------------onLocationChangedListener");
        }

        @Override
        public void deactivate() {
            // Stops the updates and drops the manager, request and callback, so a later
            // stopLocation sees null and does nothing.
            locationManager.removeUpdates(tencentLocationListener);
            locationManager = null;
            locationRequest = null;
            locationChangedListener = null;
        }
    };

    // 位置监听器
    TencentLocationListener tencentLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // Failed results, and results that arrive before activate, are ignored entirely,
            // including the saving of the start coordinates.
            if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
                // 定位成功

                Location fix = new Location(location.getProvider());
                fix.setLatitude(location.getLatitude());
                fix.setLongitude(location.getLongitude());
                fix.setAccuracy(location.getAccuracy());
                // 保存起点坐标
                TheApp.PF.setStartLatitude((float) location.getLatitude());
                // The coordinates are narrowed from double to float and are overwritten on every
                // successful update.
                TheApp.PF.setStartLongitude((float) location.getLongitude());

                // 只在第一次定位时通知地图
                if (!isLocation) {
                    // From here on, updates still refresh the saved coordinates but never move the
                    // map's own location layer.
                    isLocation = true;
                    locationChangedListener.onLocationChanged(fix);
                }
            }
        }

        /**
         * 定位状态变化
         */
        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            // Status changes are only logged.
            RingLog.i("State changed", name + "===" + desc);
        }

        @Override
        public void onGnssInfoChanged(Object gnssInfo) {

        }

        @Override
        public void onNmeaMsgChanged(String nmea) {

        }
    };

    //---------------------------------------------------------------------------------------------

    //生命周期==================================================================

    @Override
    public void onStart() {
        super.onStart();
        // MapView needs each host lifecycle call passed to it; onStart, onResume, onPause and
        // onStop each forward right after the superclass call.
        mMapView.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
        // Clearing the statics keeps getTencentMap and getMarker from returning objects of a
        // destroyed view.
        tencentMap = null;
        marker = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates are removed here, when the fragment is destroyed, rather than when its
        // view goes.
        stopLocation();
        mMapView.onDestroy();
        mMapView = null;
        tencentMap = null;
        marker = null;
    }
}
