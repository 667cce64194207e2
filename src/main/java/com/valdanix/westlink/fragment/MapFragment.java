/*
 * Shows a map with the device's position. After the base class inflates the layout and binds
 * mapView, onInitViews sets up the map UI, creates a location manager that uses GCJ-02
 * coordinates, and registers for updates every five seconds. The fragment is also the map's
 * LocationSource, so when the map calls activate it registers for updates again. Each successful
 * fix is copied into an android Location and handed to the map's listener. Lifecycle events are
 * forwarded to the MapView, onDestroy stops updates before releasing the view, and dragging the
 * map switches the location marker style in onTouch.
 */
package com.valdanix.westlink.fragment;

import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.valdanix.westlink.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

/**
 * 地图界面
 */
public class MapFragment extends BaseEventBusRootFragment implements LocationSource,
                                                                     TencentLocationListener,
                                                                     View.OnTouchListener {

    /**
     * Bound by MapFragment_ViewBinding inside RootFragment.onCreateView; onDestroy sets it to
     * null.
     */
    @BindView(R.id.mapView)
    MapView mMapView;
    /**
     * Taken from mMapView in initMapView, so it exists only after the view is bound.
     */
    private TencentMap mTencentMap;
    private TencentLocationManager mLocationManager;
    // 腾讯LocationSource OnLocationChangedListener事件
    private LocationSource.OnLocationChangedListener locationChangedListener;
    //腾讯地图用的，封装定位参数的bean类
    private TencentLocationRequest locationRequest;

    /**
     * Listener status callbacks with no handling here; only onLocationChanged uses fixes.
     */
    @Override
    public void onGnssInfoChanged(Object gnssInfo) {
    }

    @Override
    public void onNmeaMsgChanged(String nmea) {
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    @Override
    protected int getLayoutResId() {
        // RootFragment inflates this layout and binds mMapView before it calls onInitViews.
        return R.layout.fragment_map;
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // initMapView must run first because startLocation uses the mTencentMap it sets.
        initMapView();
        mLocationManager = TencentLocationManager.getInstance(getActivity(), null);
        // 设置坐标系为 gcj-02
        mLocationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        // initLocation prepares the request that activate uses; startLocation builds and registers
        // its own request.
        initLocation();
        startLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded so the MapView follows the fragment's state.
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location callbacks to this fragment before the map view is released and its field
        // set to null.
        stopLocation();
        mMapView.onDestroy();
        mMapView = null;
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // All later map settings and listeners go through this object.
        mTencentMap = mMapView.getMap();

        // The map's touches reach onTouch first; it returns false, so the map still handles them.
        mMapView.setOnTouchListener(this);
        UiSettings uiSettings = mTencentMap.getUiSettings();
        //设置指南针
        uiSettings.setCompassEnabled(true);
        //设置腾讯标水印logo位置
        uiSettings.setLogoPosition(1);
        //设置定位按钮是否显示
        uiSettings.setMyLocationButtonEnabled(true);
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        // 请求定位
        mLocationManager = TencentLocationManager.getInstance(getActivity(), null);
        // Stored for activate; its five-second interval matches the one used in startLocation.
        locationRequest = TencentLocationRequest.create();
        //设置请求的时间间隔
        locationRequest.setInterval(5 * 1000);
    }

    /**
     * 激活地图定位功能
     *
     * @param listener
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Saved before registering, because onLocationChanged drops fixes while this is null.
        locationChangedListener = listener;

        //腾讯SDK判断
        int error = mLocationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper(), 0);
        // Only the three listed codes show a message; any other result, including success, falls
        // through with no feedback.
        switch (error) {
            case TencentLocationManager.ERROR_DEVICE:
                Toast.makeText(getActivity(),
                        "设备缺少使用腾讯定位服务需要的基本条件",
                        Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getActivity(),
                        "manifest 中配置的 key 不正确",
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(getActivity(),
                        "自动加载libtencentloc.so失败",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void deactivate() {
        //停止腾讯地图定位
        mLocationManager.removeUpdates(this);
        // With the manager null, stopLocation in onDestroy skips removeUpdates, since updates were
        // already removed here.
        mLocationManager = null;
        locationRequest = null;
        locationChangedListener = null;
    }


    // ================= 腾讯地图定位回调 ==================

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A fix that reports an error, or one that arrives after deactivate, is dropped.
        if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
            // The fix is copied field by field into a platform Location, the type the map's
            // listener accepts; provider, coordinates, accuracy and bearing carry over, and every
            // other field keeps its Location default.
            Location location = new Location(tencentLocation.getProvider());
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            location.setBearing(tencentLocation.getBearing());
            locationChangedListener.onLocationChanged(location);
            Log.i("MapToTxFragment", "经度：" + location.getLongitude() + "，纬度：" + location.getLatitude());
        }
    }

    //开始腾讯地图定位
    private void startLocation() {
        // Without a manager, neither location updates nor the map's location layer are set up.
        if (mLocationManager != null) {
            //设定定位参数
            TencentLocationRequest request = TencentLocationRequest.create();
            //设置定位时间间隔
            request.setInterval(5 * 1000);
            //注册定位
            mLocationManager.requestLocationUpdates(request, this, 0);

            //启用路况图层
            mTencentMap.setTrafficEnabled(true);
            //腾讯地图定位监听
            mTencentMap.setLocationSource(this);
            //设置定位图层是否显示，设置此项，才能看到定位小蓝点
            mTencentMap.setMyLocationEnabled(true);
            //指南针点击监听
            mTencentMap.setOnCompassClickedListener(new TencentMap.OnCompassClickedListener() {
                @Override
                public void onCompassClicked() {
                }
            });
            //地图点击监听
            mTencentMap.setOnMapClickListener(new TencentMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                }
            });

            //创建定位图标样式
            MyLocationStyle style=new MyLocationStyle();

            //设置定位图标样式
            style.myLocationType(0);
            // Applied once at start; onTouch replaces it with a new style when the map is dragged.
            mTencentMap.setMyLocationStyle(style);
        }
    }

    //触摸事件监听
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_MOVE changes anything; down, up and other actions pass through untouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                //拖动地图时切换定位图标样式
                MyLocationStyle style=new MyLocationStyle();
                // Each move event builds and applies a new style, so a long drag sets the same
                // style many times.
                style.myLocationType(2);
                mTencentMap.setMyLocationStyle(style);
                break;
        }
        //不要拦截事件，让地图获取触屏事件
        return false;
    }

    //停止腾讯地图定位
    private void stopLocation() {
        // The null check is needed because deactivate removes updates itself and then sets the
        // manager to null.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }
}
