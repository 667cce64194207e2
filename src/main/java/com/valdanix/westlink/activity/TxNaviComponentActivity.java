/*
 * Runs car navigation on a chosen route, either simulated or driven by live positioning. onInit
 * sets the layout and copies the route index, navigation mode and simulation flag from the
 * launching Intent into fields that onResume reads. On resume, unless navigation is already
 * running, the activity applies the app's day/night setting and the mode to the navigation view.
 * It then starts simulated navigation, or registers a one-second location listener and starts real
 * navigation. The listener converts each fix and passes it, with positioning status, to the
 * navigation manager inherited from the base class, and onDestroy unregisters it.
 */
package com.valdanix.westlink.activity;

import android.content.Context;
import android.content.Intent;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.GpsLocation;

/**
 * 腾讯SDK导航Activity（模拟导航或GPS导航）
 */
public class TxNaviComponentActivity extends BaseNaviActivity {
    /**
     * Set only by enableGps, so it stays null in simulated mode. onDestroy checks for that before
     * unregistering.
     */
    private TencentLocationManager locationManager=null;   // 位置管理器
    private int mRouteIndex;
    private NaviMode mNaviMode;//导航模式
    private boolean mSimulateNavi;//true-模拟导航；false-GPS导航
    @Override
    protected void onInit() {
        super.onInit();
        super.setContentView(R.layout.tencent_navigation);
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Prevents a second session from starting when the activity resumes while navigation is
        // still running.
        if (!mTencentCarNaviManager.isNavigating()) {
            /**
             * 传入APP内设置的日夜模式
             * */
            mCarNaviView.setDayNightMode(TheApp.PF.getDayNightMode());
            /**
             * 设置导航界面模式
             * */
            mCarNaviView.setNaviMode(mNaviMode);

            if (mSimulateNavi) {
                try {
                    /**
                     * 模拟导航
                     * */
                    mTencentCarNaviManager.startSimulateNavi(mRouteIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                    RingToast.show("导航异常");
                    // A failure to start simulated navigation shows the toast and then ends the
                    // activity.
                    finish();
                }
            } else {
                //开启位置监听，位置更新时交给导航管理器
                int ret = enableGps(this);
                // A nonzero code is only logged. Navigation still starts below, but this listener
                // then feeds it no fixes.
                if (ret != 0) {
                    // 定位启动失败
                    RingLog.e("can't start gps!!!");
                }
                try {
                    mTencentCarNaviManager.startNavi(mRouteIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                    RingLog.e("导航异常："+e.getMessage());
                    RingToast.show("导航异常");
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(mTencentLocationListener);
        }
        mTencentLocationListener = null;
    }

    /**
     * Requests a fix every 1000 ms at request level 1 and registers the listener field. It returns
     * the manager's code, and onResume treats only 0 as success.
     */
    private int enableGps(Context appContext) {
        TencentLocationRequest request = TencentLocationRequest.create();
        //设置定位周期为1秒
        request.setInterval(1000);
        //设置定位级别
        request.setRequestLevel(1);
        //注册位置信息回调
        //调用requestLocationUpdates()触发定位
        locationManager = TencentLocationManager.getInstance(this, null);
        int error = locationManager.requestLocationUpdates(request, mTencentLocationListener, 0);
        RingLog.e("enableGps error: " + error);
        return error;
    }

    private TencentLocationListener mTencentLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation gpsLocation, int error, String reason) {
            // Both forwarding callbacks skip work when the manager is null. A null fix reaches
            // updateLocation as null, together with its error and reason.
            if (mTencentCarNaviManager != null) {
                /**
                 * 更新位置信息
                 * 详见{@link #convertToGpsLocation}
                 * */
                mTencentCarNaviManager.updateLocation(convertToGpsLocation(gpsLocation), error, reason);
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) { //GPS状态变化的回调
            if (mTencentCarNaviManager != null) {
                /**
                 * 更新定位状态
                 * */
                mTencentCarNaviManager.updateGpsStatus(name, status, desc);
            }

        }

        // NMEA sentences and GNSS info are received but not passed on to navigation.
        @Override
        public void onNmeaMsgChanged(String nmea) {

        }

        @Override
        public void onGnssInfoChanged(Object gnssInfo) {

        }
    };

    /**
     * Copies the fix field by field: bearing becomes direction and speed becomes velocity, while
     * the other fields keep their names. A null input returns null.
     */
    public GpsLocation convertToGpsLocation(TencentLocation tencentLocation) {
        if (tencentLocation == null) return null;
        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setDirection(tencentLocation.getBearing());
        gpsLocation.setAccuracy(tencentLocation.getAccuracy());
        gpsLocation.setLatitude(tencentLocation.getLatitude());
        gpsLocation.setLongitude(tencentLocation.getLongitude());
        gpsLocation.setAltitude(tencentLocation.getAltitude());
        gpsLocation.setProvider(tencentLocation.getProvider());
        gpsLocation.setVelocity(tencentLocation.getSpeed());
        gpsLocation.setTime(tencentLocation.getTime());
        return gpsLocation;
    }

    private void initDatas() {
        Intent intent = getIntent();
        if (intent != null) {
            // Absent extras give route 0, a null mode and GPS rather than simulated navigation. If
            // the Intent itself is null, the fields keep their defaults, which are the same
            // values.
            mRouteIndex = intent.getIntExtra("routeIndex", 0);
            mNaviMode = (NaviMode) intent.getSerializableExtra("naviMode");
            mSimulateNavi = intent.getBooleanExtra("simulateNavi", false);
        }
    }
}
