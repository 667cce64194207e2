/*
 * Map screen where the user picks a place by moving the map. Each camera move asks
 * LocationDetailsViewModel2 for details of the map centre, and the LiveData observer stores and
 * shows the level-2 landmark's title, id and coordinates with the address. TencentLocationManager
 * supplies device fixes: the listener saves each good fix to TheApp.PF and passes only the first
 * to the map through the LocationSource, whose activate must have run. Pressing select sends the
 * stored place on, as an EventBus event followed by reopening the search or collection screen, or
 * through LocationHelp for other request codes. Each lifecycle call is forwarded to the MapView.
 */
package com.valdanix.westlink.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.bean.LocationDetailsBean;
import com.valdanix.westlink.bean.TxLocation;
import com.valdanix.westlink.bean.TxSearchlistBean;
import com.valdanix.westlink.mvp.LocationHelp;
import com.valdanix.westlink.viewmodel.LocationDetailsViewModel2;
import com.jalletia.devring.other.RingLog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图选点页
 */

public class TxMapSelectActivity extends BaseEventBusRootActivity {

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    protected UiSettings mapUiSettings;
    private static TencentMap tencentMap;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Stays false until the first good fix reaches the map, so later fixes update preferences but
     * never move the map again.
     */
    private Boolean isLocation = false;

    private LocationDetailsViewModel2 viewModel;
    /**
     * Filled only by the LiveData observer; title stays null until a response with a level-2
     * landmark arrives, and select does nothing until then.
     */
    private String title, adddress, id;
    private double lat, lng;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_map_select);
        iSystemBarPresenterCompl.setSysTextGray();
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        tvTitle.setText("地图选点");
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // The map must be fetched before initLocation, which configures it and registers the
        // camera listener that feeds the view model.
        tencentMap = mMapView.getMap();
        mapUiSettings = tencentMap.getUiSettings();
        mapUiSettings.setMyLocationButtonEnabled(true);//设置显示定位按钮
        initLocation();

        /*构造ViewModelProvider实例*/
        viewModel = new ViewModelProvider(this).get(LocationDetailsViewModel2.class);
        //观察地点详情数据并刷新UI
        viewModel.getLiveData().observe(this, locationDetailsBean -> {
            // An exception partway through, for example a null landmark location, is logged, and
            // the fields assigned before it keep their new values.
            try {
                // Responses without a level-2 landmark are ignored, so the previously shown place
                // and stored fields stay as they were.
                if (locationDetailsBean.result == null || locationDetailsBean.result.address_reference == null || locationDetailsBean.result.address_reference.landmark_l2 == null) {
                    return;
                }
                this.locationDetailsBean = locationDetailsBean;
                title = locationDetailsBean.result.address_reference.landmark_l2.title;
                id = locationDetailsBean.result.address_reference.landmark_l2.id;
                // Kept as doubles here; they are narrowed to float only when handed to
                // LocationHelp.
                lat = locationDetailsBean.result.address_reference.landmark_l2.location.lat;
                lng = locationDetailsBean.result.address_reference.landmark_l2.location.lng;
                location = locationDetailsBean.result.address_reference.landmark_l2.location;
                adddress = locationDetailsBean.result.address;
                tvName.setText(title);
                tvAddress.setText(adddress);
            } catch (Exception e) {
                RingLog.e(e.getMessage());
            }
        });
    }

    private LocationDetailsBean locationDetailsBean;
    private TxLocation location;

    @OnClick({R.id.iv_back, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select:
                if (!TextUtils.isEmpty(title)) {
                    // Defaults to 0 when the intent carries no requestCode, which falls through to
                    // the LocationHelp branch.
                    int requestCode = getIntent().getIntExtra("requestCode", 0);
                    if (requestCode == 33) {
                        // A place picked on the map is always sent with type 0 and _distance 0.
                        TxSearchlistBean txSearchlistBean = new TxSearchlistBean();
                        txSearchlistBean.id = id;
                        txSearchlistBean.title = title;
                        txSearchlistBean.type = 0;
                        txSearchlistBean.address = adddress;
                        txSearchlistBean._distance = 0;
                        txSearchlistBean.location = location;

                        EventBean<TxSearchlistBean> eventBean = new EventBean<>();
                        eventBean.setEventType("location_search_location_map_select");
                        eventBean.setData(txSearchlistBean);
                        // The event is posted before the screen is started, so it reaches only
                        // subscribers registered at this moment.
                        EventBus.getDefault().post(eventBean);

                        Intent intent = new Intent(this, TxSearchActivity.class);
                        // If a TxSearchActivity is already in the task, CLEAR_TOP with SINGLE_TOP
                        // closes this screen and any others above it. The intent then goes to that
                        // existing instance instead of creating a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else if (requestCode == TxMyCollectionActivity.REQUEST_MY_COLLECTION) {
                        TxSearchlistBean txSearchlistBean = new TxSearchlistBean();
                        txSearchlistBean.id = id;
                        txSearchlistBean.title = title;
                        txSearchlistBean.type = 0;
                        txSearchlistBean.address = adddress;
                        txSearchlistBean._distance = 0;
                        txSearchlistBean.location = location;

                        EventBean<TxSearchlistBean> eventBean = new EventBean<>();
                        eventBean.setEventType("location_my_collection_map_select");
                        eventBean.setData(txSearchlistBean);
                        EventBus.getDefault().post(eventBean);

                        Intent intent = new Intent(this, TxMyCollectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else {
                        // Any other code, including the default 0, goes to LocationHelp with the
                        // coordinates narrowed to float.
                        LocationHelp.sendLocationRoute(this, requestCode, title, (float) lat, (float) lng);
                    }
                }
                break;
        }
    }

    /**
     * Both callbacks request details, so a drag triggers requests while it moves as well as when
     * it stops; the observer shows whatever value the LiveData holds last.
     */
    TencentMap.OnCameraChangeListener onCameraChangeListener = new TencentMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            viewModel.getLocationDetails(cameraPosition.target.latitude, cameraPosition.target.longitude);
        }

        @Override
        public void onCameraChangeFinished(CameraPosition cameraPosition) {
            viewModel.getLocationDetails(cameraPosition.target.latitude, cameraPosition.target.longitude);
        }
    };

    /**
     * 初始化定位相关
     */
    private void initLocation() {
        locationManager = TencentLocationManager.getInstance(this, null);
        // The GCJ-02 coordinate type is passed through to the location SDK unchanged.
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        locationRequest = TencentLocationRequest.create();
        // 设置定位周期
        locationRequest.setInterval(60000L);

        // The traffic layer follows the stored road-condition preference.
        tencentMap.setTrafficEnabled(TheApp.PF.getIsRoadCondition());
        // The map calls activate on this source, which supplies the listener that the location
        // callback needs before any fix can reach the map.
        tencentMap.setLocationSource(locationSource);
        tencentMap.setMyLocationEnabled(true);
        tencentMap.setOnCameraChangeListener(onCameraChangeListener);
        //定位覆盖物
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        tencentMap.setMyLocationStyle(myLocationStyle);

        //注册监听
        locationManager.requestLocationUpdates(locationRequest, tencentLocationListener, Looper.myLooper(), 0);
    }

    /*停止定位*/
    private void stopLocation() {
        // locationManager may already be null if the map called deactivate, which clears it.
        if (locationManager != null) {
            locationManager.removeUpdates(tencentLocationListener);
        }
    }

    /**
     * 定位源
     */
    LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            locationChangedListener = onLocationChangedListener;
            RingLog.i("---------------onLocationChangedListener");

        }

        @Override
        public void deactivate() {
            //取消定位注册
            locationManager.removeUpdates(tencentLocationListener);
            // After deactivate, fixes stop arriving, and stopLocation skips removal because the
            // manager is null.
            locationManager = null;
            locationRequest = null;
            locationChangedListener = null;
        }
    };

    /**
     * 定位监听
     */
    TencentLocationListener tencentLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {

            // A fix with an error code, or one that arrives before activate, is dropped entirely,
            // including the preference update.
            if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
                Location location = new Location(tencentLocation.getProvider());
                //设置测位纬度
                location.setLatitude(tencentLocation.getLatitude());
                //设置测位经度
                location.setLongitude(tencentLocation.getLongitude());
                // 设置精度
                location.setAccuracy(tencentLocation.getAccuracy());
                // Each good fix overwrites the stored start point, narrowed to float.
                TheApp.PF.setStartLatitude((float) tencentLocation.getLatitude());
                TheApp.PF.setStartLongitude((float) tencentLocation.getLongitude());

                //只在第一次定位时把位置交给地图
                if (!isLocation) {
                    isLocation = true;
                    locationChangedListener.onLocationChanged(location);
                }
            }

        }


        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            // Status changes are only logged; GNSS and NMEA callbacks below do nothing.
            RingLog.i("State changed", name + "===" + desc);
        }

        @Override
        public void onGnssInfoChanged(Object gnssInfo) {

        }

        @Override
        public void onNmeaMsgChanged(String nmea) {

        }
    };

    @Override
    public void onStart() {
        super.onStart();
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
    public void onDestroy() {
        // Updates are stopped before the map is destroyed. The map fields are then nulled,
        // including the static tencentMap that all instances share.
        super.onDestroy();
        stopLocation();
        mMapView.onDestroy();
        mMapView = null;
        tencentMap = null;
    }
}
