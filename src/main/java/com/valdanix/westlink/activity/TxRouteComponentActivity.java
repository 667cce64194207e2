/*
 * Plans a car route on a map screen. The start, the destination and up to three waypoints arrive
 * from a search screen, an app event or the launching intent. startRoute stores them in shared
 * NaviPoi fields, and calculateRoute passes them, with search options built from preferences, to
 * the navigation manager. The search callback caches the returned routes, draws each one as a
 * traffic-coloured polyline with road names, fills the route info panels, places markers and fits
 * the camera to the selected route. Location updates run between onResume and onPause, except
 * while a search screen opened from here is showing. The first successful fix routes to the
 * destination from the launching intent, and any side marked as the current location takes the
 * last known fix before every search.
 */
package com.valdanix.westlink.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.bean.TxMyCollectionBean;
import com.valdanix.westlink.mvp.NaviHelp;
import com.valdanix.westlink.tools.DisplayUtil;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 算路
 */
public class TxRouteComponentActivity extends BaseMapViewActivity {

    private static final String TAG = "navisdk";

    @BindView(R.id.layout_route_setting)
    LinearLayout layoutRouteSetting;
    @BindView(R.id.layout_navi_setting)
    LinearLayout llNaviSetting;
    @BindView(R.id.rg_dayOrNightMode)
    RadioGroup rgDayOrNightMode;
    @BindView(R.id.rg_navigation)
    RadioGroup rgNavigation;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_sure_location)
    TextView tvSureLocation;

    /**
     * Looked up in onFindViews rather than bound. The from and to texts show the chosen place
     * names and are swapped by the exchange button.
     */
    private TextView mSearchViewFrom = null;
    private TextView mSearchViewTo = null;
    private ImageView mBtnChange = null;
    private ImageView mBtnTraffic = null;
    private TextView mBtnSimulate = null;

    /**
     * When a flag is true, that endpoint is refilled from the last known location right before
     * each search, in startRoute and on exchange. Choosing a place for that side sets its flag to
     * false. The start begins as the current location and the destination does not.
     */
    private boolean mFromCurrentLocation = true;
    private boolean mToCurrentLocation = false;

    /**
     * Intent extra key that tells the search screen which slot it fills. The same code comes back
     * as the request code in onActivityResult.
     */
    public static final String REQUEST_CODE = "requestCode";
    /**
     * Slot codes used both as activity request codes and as the switch keys of startRoute.
     * REQUEST_SETTING never launches a screen: onRecommendClick uses it to rebuild the search
     * options and search again.
     */
    private static final int REQUEST_FROM = 1;
    private static final int REQUEST_TO = 2;
    private static final int REQUEST_PASS1 = 3;
    private static final int REQUEST_PASS2 = 4;
    private static final int REQUEST_PASS3 = 5;
    private static final int REQUEST_SETTING = 6;

    private boolean mShowNaviPanel = true;
    private DayNightMode mDayNightMode = DayNightMode.AUTO_MODE;
    private NaviMode mNaviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;

    /**
     * Static and shared through getTencentNaviManager, which creates it lazily. onDestroy sets it
     * to null, so the next caller gets a fresh instance.
     */
    private static TencentCarNaviManager mTencentCarNaviManager = null;
    /**
     * Assigned in enableGps, which onResume calls. The exchange button and startRoute read its
     * last known location to fill sides that mean the current location.
     */
    private TencentLocationManager locationManager = null;
    /*
     * 算路成功的回调中需要缓存routeDatas使用
     */
    private ArrayList<RouteData> mRouteDatas = new ArrayList<>();

    //查找路线返回的多条路线
    private ArrayList<RouteData> routesList;

    //起始点
    private String mFromAddress;
    //目的点
    private String mToAddress;
    /**
     * Mutated in place and never replaced. A point at exactly (0, 0) counts as not set for
     * calculateRoute and for the start-navigation button.
     */
    private NaviPoi startPoint = new NaviPoi(0, 0);
    private NaviPoi destPoint = new NaviPoi(0, 0);
    /**
     * Waypoints in the order they are passed to the route search. Each NaviPoi is also kept as the
     * tag of its waypoint text view, so the slot can later replace or remove it. The exchange
     * button reverses this list.
     */
    private ArrayList<NaviPoi> wayPoints = new ArrayList<>();
    /**
     * Built from the stored preferences in onInitViews, so the first search already uses them. It
     * is rebuilt by startRoute on REQUEST_SETTING.
     */
    private CarRouteSearchOptions mCarSearchOptions = null;

    /**
     * 当前选择路线的index
     */
    private int mSelectedIndex = 0;
    //路线集合
    private ArrayList<Polyline> mRoutes = new ArrayList<Polyline>();

    //从搜索页面切换到该页面时，不需要关闭gps上传
    private boolean mAllowDisableGps = true;


    /**
     * 返回当前位置的回调接口
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;

    //point marker
    private Marker markerStart = null;
    /**
     * Holds the current destination marker so that the next addMarkerDestination, or a click on
     * it, can remove it.
     */
    private Marker markerDestination = null;
    /**
     * Recreated after every successful search by addMarkerPass, one marker per waypoint.
     */
    private ArrayList<Marker> markerWayPoints = new ArrayList<>();

    //用于记录起点、终点的marker的id
    private String strStartMarkerId = "";
    /**
     * Ids recorded by the marker add methods so the click listener can recognise the start and
     * destination markers. The ids start empty, and a marker id is compared with equals against
     * these strings.
     */
    private String strDestiMarkerId = "";

    /**
     * Receives location updates registered in enableGps. Fixes whose error is not ERROR_OK are
     * ignored.
     */
    TencentLocationListener tencentLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(final TencentLocation tencentLocation, int error, String reason) {
            if (error == TencentLocation.ERROR_OK) {
                // The flag is set before startRoute and is never reset, so only the first good fix
                // of this activity instance routes to the intent's destination. The float extras
                // default to 0 when absent. With the start still marked as the current location,
                // startRoute fills it from the last known fix.
                if (!isStartLocation) {
                    isStartLocation = true;
                    // Kept in the fields like a place from an event, so that a change of the route
                    // settings searches it again.
                    address = getIntent().getStringExtra("address");
                    latitude = getIntent().getFloatExtra("latitude", 0);
                    longitude = getIntent().getFloatExtra("longitude", 0);
                    startRoute(REQUEST_TO, address, latitude, longitude);
                }
                // The fix is copied into a platform Location only so it can be logged as JSON. It
                // is not stored or passed on.
                Location location = new Location(tencentLocation.getProvider());
                location.setLatitude(tencentLocation.getLatitude());
                location.setLongitude(tencentLocation.getLongitude());
                location.setAccuracy(tencentLocation.getAccuracy());
                Log.i("定位：", new Gson().toJson(location));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }

        @Override
        public void onStatusUpdate(String provider, int status, String desc) {
            // Provider status changes are only logged.
            Log.v("State changed", provider + "===" + desc);
        }

        // 新接口，通过实现该接口来获取定位的原始数据
        @Override
        public void onGnssInfoChanged(Object gnssInfo) {

        }

        @Override
        public void onNmeaMsgChanged(String msg) {

        }
    };

    //点击起点/终点marker时移除该marker
    private TencentMap.OnMarkerClickListener listener = new TencentMap.OnMarkerClickListener() {
        // Returns true in every case, so the map never handles a marker click further. A marker is
        // matched by the ids recorded in addMarkerStart and addMarkerDestination. Only the start
        // or the destination marker is removed, and its field is set to null so the next add finds
        // nothing to remove.
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker == null) {
                return true;
            }
            if (strDestiMarkerId.equals(marker.getId())) {
                marker.getPosition();
                if (markerDestination != null) {
                    markerDestination.remove();
                    markerDestination = null;
                }
                return true;
            }
            if (strStartMarkerId.equals(marker.getId())) {
                LatLng position = marker.getPosition();
                GpsLocation location = new GpsLocation();
                location.setLatitude(position.latitude);
                location.setLongitude(position.longitude);
                if (markerStart != null) {
                    markerStart.remove();
                    markerStart = null;
                }
            }
            return true;
        }
    };

    /**
     * Returns the shared static manager, creating it from the given context on the first call or
     * after onDestroy has set it to null.
     */
    public static TencentCarNaviManager getTencentNaviManager(Context context) {
        if (mTencentCarNaviManager == null) {
            mTencentCarNaviManager = new TencentCarNaviManager(context);
        }
        return mTencentCarNaviManager;
    }

    @Override
    protected void onInit() {
        // setContentView runs after super.onInit, and the system bar text is then set to gray
        // through the base class presenter.
        super.onInit();
        super.setContentView(R.layout.activity_route_component);
        iSystemBarPresenterCompl.setSysTextGray();
    }

    @Override
    protected void onFindViews() {
        // Finds the from and to texts and the traffic and simulate buttons. It marks the start as
        // the current location, then syncs both radio groups with the stored preferences.
        super.onFindViews();

        //从搜索页面返回的起始点
        mSearchViewFrom = findViewById(R.id.search_from);
        //从搜索页面返回的目的点
        mSearchViewTo = findViewById(R.id.search_to);
        mBtnChange = findViewById(R.id.exchange_btn);
        mBtnTraffic = findViewById(R.id.traffic);
        // The selected state stands for traffic being shown. Starting selected means the first tap
        // on the traffic button turns traffic off.
        mBtnTraffic.setSelected(true);
        mBtnSimulate = findViewById(R.id.simulate);


        mSearchViewFrom.setText("我的位置");
        mFromCurrentLocation = true;

        // The group is checked from preferences before its listener is attached, so this initial
        // check does not write the preference back. Later taps store the new mode and then re-sync
        // the check from the stored value.
        setDayNightModeStyle();
        rgDayOrNightMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dayMode:
                        TheApp.PF.setDayNightMode(DayNightMode.DAY_MODE);
                        break;
                    case R.id.rb_nightMode:
                        TheApp.PF.setDayNightMode(DayNightMode.NIGHT_MODE);
                        break;
                    case R.id.rb_autoMode:
                        TheApp.PF.setDayNightMode(DayNightMode.AUTO_MODE);
                        break;
                }
                setDayNightModeStyle();
            }
        });

        // Same pattern for the navigation mode. Only the 3D car-up and 2D north-up modes map to
        // buttons, and any other stored mode leaves the group as it is.
        setNaviMode();
        rgNavigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_north_up_to:
                        TheApp.PF.setNaviMode(NaviMode.MODE_2DMAP_TOWARDS_NORTH);
                        break;
                    case R.id.rb_up_to:
                        TheApp.PF.setNaviMode(NaviMode.MODE_3DCAR_TOWARDS_UP);
                        break;
                }
                setNaviMode();

            }
        });
    }

    @Override
    protected void onInitViews() {
        // Creates the shared navigation manager and builds the route search options from the
        // avoid-jam, avoid-highway and no-toll preferences.
        super.onInitViews();
        mTencentCarNaviManager = getTencentNaviManager(this);
        mTencentCarNaviManager.setIsDefaultRes(true);

        mCarSearchOptions = CarRouteSearchOptions.create()
                .avoidCongestion(TheApp.PF.getIsAvoidJam())     // 尽量/正常避免拥堵 -> ture/false
                .avoidHighway(TheApp.PF.getIsAvoidHighWay())        // 不走高速 -> true/false
                .avoidToll(TheApp.PF.getIsNoTolls());
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
        if (mAllowDisableGps) {
            enableGps(this);
        }
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause");
        if (mAllowDisableGps) {
            disableGps();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mTencentCarNaviManager = null;
        super.onDestroy();
    }


    /**
     * The last place applied through an event, the launching intent or a search result.
     * onRecommendClick reuses it to search again after the route settings change. The coordinates
     * are kept as float.
     */
    String address;//.title
    float latitude;//.location.lat
    float longitude;//.location.lng

    @Override
    public void onGetEvent(EventBean event) {
        super.onGetEvent(event);
        if ("location_route".equals(event.getEventType())){
            TxMyCollectionBean bean = (TxMyCollectionBean) event.getData();
            address = bean.title;
            latitude = bean.location.lat;
            longitude = bean.location.lng;
            startRoute(bean.type, address, latitude, longitude);
        }
    }

    @Override
    protected void onRecommendClick(int recommendType) {
        super.onRecommendClick(recommendType);
        if (!TextUtils.isEmpty(address)) {
            startRoute(REQUEST_SETTING, address, latitude, longitude);
        }
    }

    /**
     * Checks the radio button that matches the stored day or night mode. If the stored mode
     * matches none of them, the group is left unchanged.
     */
    private void setDayNightModeStyle() {
        DayNightMode mode = TheApp.PF.getDayNightMode();
        if (DayNightMode.DAY_MODE.equals(mode)) {
            rgDayOrNightMode.check(R.id.rb_dayMode);
        } else if (DayNightMode.NIGHT_MODE.equals(mode)) {
            rgDayOrNightMode.check(R.id.rb_nightMode);
        } else if (DayNightMode.AUTO_MODE.equals(mode)) {
            rgDayOrNightMode.check(R.id.rb_autoMode);
        }
    }

    private void setNaviMode() {
        NaviMode mode = TheApp.PF.getNaviMode();
        if (NaviMode.MODE_3DCAR_TOWARDS_UP.equals(mode)) {
            rgNavigation.check(R.id.rb_up_to);
        } else if (NaviMode.MODE_2DMAP_TOWARDS_NORTH.equals(mode)) {
            rgNavigation.check(R.id.rb_north_up_to);
        }
    }

    @Override
    @OnClick({R.id.exchange_btn, R.id.icon_from, R.id.icon_to, R.id.icon_pass1, R.id.icon_pass2, R.id.icon_pass3,
            R.id.search_from, R.id.search_to, R.id.search_pass3, R.id.search_pass1, R.id.search_pass2,
            R.id.simulate, R.id.traffic, R.id.start_navigation,
            R.id.route1, R.id.route2, R.id.route3,
            R.id.tv_recommend, R.id.tv_close, R.id.tv_tn_close, R.id.tv_sure_location, R.id.iv_back})
    public void onClick(View v) {
        super.onClick(v);
        // The three route panels set the selected index and then refresh in order. Info colours
        // come first, then the polylines are redrawn with the selected one on top, then the camera
        // is fitted. Indexes 1 and 2 only have visible panels when the search returned that many
        // routes.
        switch (v.getId()) {
            case R.id.route1:
                mSelectedIndex = 0;
                addRouteInfos();
                addRoutes();
                zoomToRoute();
                break;

            case R.id.route2:
                mSelectedIndex = 1;
                addRouteInfos();
                addRoutes();
                zoomToRoute();
                break;

            case R.id.route3:
                mSelectedIndex = 2;
                addRouteInfos();
                addRoutes();
                zoomToRoute();
                break;

            // Swaps the texts, the coordinates and the current-location flags of both sides. For
            // example, with the start as the current location and the destination at place P, the
            // start becomes P and the destination is refilled from the last known fix, because its
            // flag is now true.
            case R.id.exchange_btn: {
                //交换起点和目的地地址
                String address = mSearchViewFrom.getText().toString();
                String text = mSearchViewTo.getText().toString();
                mSearchViewFrom.setText(text);
                mSearchViewTo.setText(address);

                //交换起点和目的地经纬度
                double latitude = startPoint.getLatitude();
                double longitude = startPoint.getLongitude();
                startPoint.setLatitude(destPoint.getLatitude());
                startPoint.setLongitude(destPoint.getLongitude());
                destPoint.setLatitude(latitude);
                destPoint.setLongitude(longitude);

                boolean tmp = mFromCurrentLocation;
                mFromCurrentLocation = mToCurrentLocation;
                mToCurrentLocation = tmp;

                TencentLocation location = locationManager.getLastKnownLocation();
                if (location == null && (mFromCurrentLocation || mToCurrentLocation)) {
                    Log.e(TAG, "onClick exchange_btn, can not get location!!!");
                    Toast.makeText(this, "can not get location!!!", Toast.LENGTH_LONG).show();
                    // Without a fix for a side that means my location, the swap has already been
                    // applied to texts and points, but no new route is searched.
                    return;
                }

                // Whichever side now means the current location is overwritten with the latest
                // fix, replacing the coordinates it got from the swap.
                if (mFromCurrentLocation) {
                    startPoint.setLatitude(location.getLatitude());
                    startPoint.setLongitude(location.getLongitude());
                }

                if (mToCurrentLocation) {
                    destPoint.setLatitude(location.getLatitude());
                    destPoint.setLongitude(location.getLongitude());
                }

                //路径点反序
                if (wayPoints != null && !wayPoints.isEmpty()) {
                    // Reversed so the stops are visited in the opposite order on the reversed
                    // trip.
                    Collections.reverse(wayPoints);
                }

                calculateRoute();
            }
            break;

            case R.id.icon_from: {
                // The from icon closes the screen, removing the drawn routes from the map first.
                for (Polyline route : mRoutes) {
                    route.remove();
                }
                mRoutes.clear();
                finish();
            }
            break;

            case R.id.icon_to: {
                // Reveals the next hidden waypoint row, in the order first, second, third, one per
                // tap. It shows the confirm button and hides the waypoint summary. isShown also
                // needs every ancestor visible, which holds for rows inside the visible panel.
                View pass1Air = findViewById(R.id.pass1);
                View pass1Icon = findViewById(R.id.ll_icon_pass1);

                View pass2Air = findViewById(R.id.pass2);
                View pass2Icon = findViewById(R.id.ll_icon_pass2);

                View pass3Air = findViewById(R.id.pass3);
                View pass3Icon = findViewById(R.id.ll_icon_pass3);
                tvSureLocation.setVisibility(View.VISIBLE);

                TextView tvPass = findViewById(R.id.tv_pass);
                tvPass.setVisibility(View.GONE);

                if (!pass1Air.isShown()) {
                    pass1Air.setVisibility(View.VISIBLE);
                    pass1Icon.setVisibility(View.VISIBLE);
                } else if (!pass2Air.isShown()) {
                    pass2Air.setVisibility(View.VISIBLE);
                    pass2Icon.setVisibility(View.VISIBLE);
                } else if (!pass3Air.isShown()) {
                    pass3Air.setVisibility(View.VISIBLE);
                    pass3Icon.setVisibility(View.VISIBLE);
                }

                // Once all three rows are showing, the add icon is hidden because no free slot is
                // left. Removing any row shows it again.
                if (pass1Air.isShown() && pass2Air.isShown() && pass3Air.isShown()) {
                    findViewById(R.id.icon_to).setVisibility(View.INVISIBLE);
                }
            }
            break;

            case R.id.icon_pass1: {
                // Hides the first waypoint row and clears its text. If the slot held a point, that
                // point is removed from wayPoints and the route is searched again. An empty slot
                // triggers no search.
                View pass1Air = findViewById(R.id.pass1);
                View pass1Icon = findViewById(R.id.ll_icon_pass1);
                pass1Air.setVisibility(View.GONE);
                pass1Icon.setVisibility(View.GONE);
                tvSureLocation.setVisibility(View.GONE);

                TextView textView = findViewById(R.id.search_pass1);
                textView.setText("");
                NaviPoi wayPoint = (NaviPoi) textView.getTag();
                if (wayPoint != null) {
                    wayPoints.remove(wayPoint);
                    calculateRoute();
                }
                findViewById(R.id.icon_to).setVisibility(View.VISIBLE);
            }
            break;

            case R.id.icon_pass2: {
                // Same as the first waypoint row, for the second slot.
                View pass2Air = findViewById(R.id.pass2);
                View pass2Icon = findViewById(R.id.ll_icon_pass2);
                pass2Air.setVisibility(View.GONE);
                pass2Icon.setVisibility(View.GONE);
                tvSureLocation.setVisibility(View.GONE);

                TextView textView = findViewById(R.id.search_pass2);
                textView.setText("");
                NaviPoi wayPoint = (NaviPoi) textView.getTag();
                if (wayPoint != null) {
                    wayPoints.remove(wayPoint);
                    calculateRoute();
                }
                findViewById(R.id.icon_to).setVisibility(View.VISIBLE);
            }
            break;

            case R.id.icon_pass3: {
                // Same as the first waypoint row, for the third slot.
                View pass3Air = findViewById(R.id.pass3);
                View pass3Icon = findViewById(R.id.ll_icon_pass3);
                pass3Air.setVisibility(View.GONE);
                pass3Icon.setVisibility(View.GONE);
                tvSureLocation.setVisibility(View.GONE);

                TextView textView = findViewById(R.id.search_pass3);
                textView.setText("");
                NaviPoi wayPoint = (NaviPoi) textView.getTag();
                if (wayPoint != null) {
                    wayPoints.remove(wayPoint);
                    calculateRoute();
                }
                findViewById(R.id.icon_to).setVisibility(View.VISIBLE);
            }
            break;

            case R.id.search_from: {
                // Opens the place search for the start. The slot code goes both as an extra and as
                // the request code, so onActivityResult knows where to put the result.
                Intent intent = new Intent(getBaseContext(), TxLocationSearchActivity.class);
                intent.putExtra(BaseSearchActivity.SEARCH_TYPE, BaseSearchActivity.SEARCH_ROUTE_COMPONENT);
                intent.putExtra(REQUEST_CODE, REQUEST_FROM);
                startActivityForResult(intent, REQUEST_FROM);
                // GPS is kept on while the search screen is shown. onActivityResult sets the flag
                // back when it returns.
                mAllowDisableGps = false;
            }
            break;

            case R.id.search_to: {
                // Opens the place search for the destination and keeps location updates running
                // until it returns.
                Intent intent = new Intent(getBaseContext(), TxLocationSearchActivity.class);
                intent.putExtra(BaseSearchActivity.SEARCH_TYPE, BaseSearchActivity.SEARCH_ROUTE_COMPONENT);
                intent.putExtra(REQUEST_CODE, REQUEST_TO);
                startActivityForResult(intent, REQUEST_TO);
                mAllowDisableGps = false;
            }
            break;

            case R.id.search_pass1: {
                // Opens the place search for the first waypoint slot. The other two waypoint cases
                // differ only in their code.
                Intent intent = new Intent(getBaseContext(), TxLocationSearchActivity.class);
                intent.putExtra(BaseSearchActivity.SEARCH_TYPE, BaseSearchActivity.SEARCH_ROUTE_COMPONENT);
                intent.putExtra(REQUEST_CODE, REQUEST_PASS1);
                startActivityForResult(intent, REQUEST_PASS1);
                mAllowDisableGps = false;
            }
            break;

            case R.id.search_pass2: {
                Intent intent = new Intent(getBaseContext(), TxLocationSearchActivity.class);
                intent.putExtra(BaseSearchActivity.SEARCH_TYPE, BaseSearchActivity.SEARCH_ROUTE_COMPONENT);
                intent.putExtra(REQUEST_CODE, REQUEST_PASS2);
                startActivityForResult(intent, REQUEST_PASS2);
                mAllowDisableGps = false;
            }
            break;

            case R.id.search_pass3: {
                Intent intent = new Intent(getBaseContext(), TxLocationSearchActivity.class);
                intent.putExtra(BaseSearchActivity.SEARCH_TYPE, BaseSearchActivity.SEARCH_ROUTE_COMPONENT);
                intent.putExtra(REQUEST_CODE, REQUEST_PASS3);
                startActivityForResult(intent, REQUEST_PASS3);
                mAllowDisableGps = false;
            }
            break;

            case R.id.traffic: {
                // Toggles traffic on the map, using the button's selected state as the current on
                // or off value.
                boolean on = mBtnTraffic.isSelected();
                tencentMap.setTrafficEnabled(!on);
                mBtnTraffic.setSelected(!on);
            }
            break;

            case R.id.simulate: {
                // Shows the navigation settings panel that holds the day/night and orientation
                // radio groups.
                llNaviSetting.setVisibility(View.VISIBLE);
            }
            break;

            case R.id.start_navigation: {
                // Refuses to navigate while either endpoint is still at (0, 0). Otherwise it hands
                // over the list from the last search and the panel the user selected.
                if ((startPoint.getLatitude() == 0 && startPoint.getLongitude() == 0)
                        || (destPoint.getLatitude() == 0 && destPoint.getLongitude() == 0)) {
                    Log.e(TAG, "onClick start navigation error, please set begin and end point first!!!");
                    Toast.makeText(this, "please set begin and end point first!!!", Toast.LENGTH_LONG).show();
                    return;
                }
                startNavigation(this, routesList, false, mSelectedIndex);
            }
            break;
            case R.id.tv_recommend: {
                // Shows the route settings panel. tv_close hides it again.
                layoutRouteSetting.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.tv_close: {
                layoutRouteSetting.setVisibility(View.GONE);
            }
            break;
            case R.id.tv_tn_close: {
                llNaviSetting.setVisibility(View.GONE);
            }
            break;
            case R.id.tv_sure_location: {
                // Collapses all three waypoint rows and shows the stop names as one summary line.
                // The names are joined with no separator, and the count prefix is added only for
                // two or more. For example, slot 1 "A" and slot 3 "C" give the prefix with 2 and
                // then "AC". A single stop shows just its name, and with none the summary is
                // hidden.
                tvSureLocation.setVisibility(View.GONE);
                View pass1Air = findViewById(R.id.pass1);
                View pass1Icon = findViewById(R.id.ll_icon_pass1);

                View pass2Air = findViewById(R.id.pass2);
                View pass2Icon = findViewById(R.id.ll_icon_pass2);

                View pass3Air = findViewById(R.id.pass3);
                View pass3Icon = findViewById(R.id.ll_icon_pass3);
                pass1Air.setVisibility(View.GONE);
                pass1Icon.setVisibility(View.GONE);
                pass2Air.setVisibility(View.GONE);
                pass2Icon.setVisibility(View.GONE);
                pass3Air.setVisibility(View.GONE);
                pass3Icon.setVisibility(View.GONE);

                TextView tvPass = findViewById(R.id.tv_pass);
                TextView searchPass1 = findViewById(R.id.search_pass1);
                TextView searchPass2 = findViewById(R.id.search_pass2);
                TextView searchPass3 = findViewById(R.id.search_pass3);

                String pass1 = searchPass1.getText().toString();
                String pass2 = searchPass2.getText().toString();
                String pass3 = searchPass3.getText().toString();

                StringBuilder stringBuilder = new StringBuilder();
                List<String> passList = new ArrayList<>();
                if (!TextUtils.isEmpty(pass1)) {
                    passList.add(pass1);
                }
                if (!TextUtils.isEmpty(pass2)) {
                    passList.add(pass2);
                }
                if (!TextUtils.isEmpty(pass3)) {
                    passList.add(pass3);
                }
                if (passList.size() > 1)
                    stringBuilder.append("途径" + passList.size() + "地：");
                for (String s : passList) {
                    stringBuilder.append(s);
                }
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    tvPass.setVisibility(View.VISIBLE);
                    tvPass.setText(stringBuilder.toString());
                } else {
                    tvPass.setVisibility(View.GONE);
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from a search, chosen or not: location updates follow this screen's pause again.
        mAllowDisableGps = true;
        // A cancelled or empty result changes nothing more. The coordinates come as float extras
        // that default to 0, and the request code chooses the slot in startRoute.
        if (resultCode == RESULT_OK && data != null) {
            address = data.getStringExtra("address");
            latitude = data.getFloatExtra("latitude", 0);
            longitude = data.getFloatExtra("longitude", 0);
            startRoute(requestCode, address, latitude, longitude);
        }
    }

    /**
     * Central entry for every place change. It applies the place to the slot named by the code,
     * fills any side marked as the current location from the last known fix, stops if both
     * endpoints are equal, and otherwise starts the search.
     */
    private void startRoute(int requestCode, String address, float latitude, float longitude) {
        switch (requestCode) {
            case REQUEST_FROM:
                mFromCurrentLocation = false;
                mSearchViewFrom.setText(address);
                startPoint.setLatitude(latitude);
                startPoint.setLongitude(longitude);
                mFromAddress = address;
                break;
            case REQUEST_TO:
                mToCurrentLocation = false;
                mSearchViewTo.setText(address);
                destPoint.setLatitude(latitude);
                destPoint.setLongitude(longitude);
                mToAddress = address;
                break;

            case REQUEST_PASS1: {
                // The new point is appended first, then the point previously tagged on this slot
                // is removed, so a replaced stop moves to the end. For example, [A in slot 1, B in
                // slot 2] with C chosen for slot 1 becomes [B, C]. On first use the tag is null
                // and nothing is removed.
                NaviPoi wayPoint = new NaviPoi(latitude, longitude);
                wayPoints.add(wayPoint);
                TextView textView = findViewById(R.id.search_pass1);
                wayPoints.remove(textView.getTag());
                textView.setText(address);
                textView.setTag(wayPoint);
            }
            break;
            case REQUEST_PASS2: {
                NaviPoi wayPoint = new NaviPoi(latitude, longitude);
                wayPoints.add(wayPoint);
                TextView textView = findViewById(R.id.search_pass2);
                wayPoints.remove(textView.getTag());
                textView.setText(address);
                textView.setTag(wayPoint);
            }
            break;
            case REQUEST_PASS3: {
                NaviPoi wayPoint = new NaviPoi(latitude, longitude);
                wayPoints.add(wayPoint);
                TextView textView = findViewById(R.id.search_pass3);
                wayPoints.remove(textView.getTag());
                textView.setText(address);
                textView.setTag(wayPoint);
            }
            break;
            case REQUEST_SETTING:
                // Only rebuilds the search options from the current preferences. The endpoints and
                // waypoints stay as they are.
                mCarSearchOptions = CarRouteSearchOptions.create()
                        .avoidCongestion(TheApp.PF.getIsAvoidJam())     // 尽量/正常避免拥堵 -> ture/false
                        .avoidHighway(TheApp.PF.getIsAvoidHighWay())        // 不走高速 -> true/false
                        .avoidToll(TheApp.PF.getIsNoTolls());
                break;
            default:
                break;
        }

        // With no fix available, a toast is shown and no search is made. The place applied above
        // stays stored.
        if (mFromCurrentLocation || mToCurrentLocation) {
            TencentLocation location = locationManager.getLastKnownLocation();
            if (location == null) {
                Log.e(TAG, "onActivityResult can not get location!!!");
                Toast.makeText(this, "onActivityResult can not get location!!!", Toast.LENGTH_LONG).show();
                return;
            }

            if (mFromCurrentLocation) {
                startPoint.setLatitude(location.getLatitude());
                startPoint.setLongitude(location.getLongitude());
                mFromAddress = location.getAddress();
            }

            if (mToCurrentLocation) {
                destPoint.setLatitude(location.getLatitude());
                destPoint.setLongitude(location.getLongitude());
                mToAddress = location.getAddress();
            }
        }

        // Compares the doubles exactly. Two endpoints that are both still (0, 0) also stop here
        // with the same message, before calculateRoute could reject them.
        if (startPoint.getLatitude() == destPoint.getLatitude() && startPoint.getLongitude() == destPoint.getLongitude()) {
            RingToast.show("起点和终点不能相同");
            return;
        }
        calculateRoute();
        mAllowDisableGps = true;
    }

    /**
     * Set by the first successful fix and never cleared for this instance.
     */
    private Boolean isStartLocation = false;
    private int enableGps(Context context) {
        // Asks for updates every 1000 ms with request level 1 on the listener above. The manager
        // comes from getInstance on every call, and the result code of requestLocationUpdates is
        // logged and returned.
        TencentLocationRequest tencentLocationRequest = TencentLocationRequest.create();
        tencentLocationRequest.setInterval(1000);
        tencentLocationRequest.setRequestLevel(1);
        locationManager = TencentLocationManager.getInstance(this, null);
        int error = locationManager.requestLocationUpdates(tencentLocationRequest, tencentLocationListener, 0);
        Log.e(TAG, "enableGps error: " + error);
        return error;
    }

    private void disableGps() {
        // Removes the listener registered in enableGps. It does nothing when enableGps has not run
        // yet.
        if (locationManager != null) {
            locationManager.removeUpdates(tencentLocationListener);
        }
    }

    private void addMarkerStart(double latitude, double longitude) {
        // Replaces any earlier start marker. The (0.5, 1.0) anchor puts the bottom centre of the
        // icon on the point, and the info window is disabled so a tap only reaches the click
        // listener.
        if (markerStart != null) {
            markerStart.remove();
            markerStart = null;
        }
        LatLng center = new LatLng(latitude, longitude);

        markerStart = tencentMap.addMarker(new MarkerOptions(center)
                .icon(BitmapDescriptorFactory.fromAsset("navi_marker_start.png"))
                .anchor(0.5f, 1.0f));
        markerStart.setInfoWindowEnable(false);

        //记录存储的id
        strStartMarkerId = markerStart.getId();
    }

    private void addMarkerDestination(double latitude, double longitude) {
        // Same as addMarkerStart, with the end icon, and records the id the click listener
        // compares against.
        if (markerDestination != null) {
            markerDestination.remove();
            markerDestination = null;
        }
        LatLng center = new LatLng(latitude, longitude);

        markerDestination = tencentMap.addMarker(new MarkerOptions(center)
                .icon(BitmapDescriptorFactory.fromAsset("navi_marker_end.png"))
                .anchor(0.5f, 1.0f));
        markerDestination.setInfoWindowEnable(false);

        //记录存储的id
        strDestiMarkerId = markerDestination.getId();
    }

    private void addMarkerPass(ArrayList<NaviPoi> passPoints) {
        // Removes every old waypoint marker, then adds one per point in list order, so the markers
        // always match the waypoints just searched.
        for (Marker marker : markerWayPoints) {
            if (marker != null) {
                marker.remove();
            }
        }
        markerWayPoints.clear();

        for (NaviPoi poi : passPoints) {
            LatLng center = new LatLng(poi.getLatitude(), poi.getLongitude());

            Marker marker = tencentMap.addMarker((new MarkerOptions(center)
                    .icon(BitmapDescriptorFactory.fromAsset("navi_marker_pass.png"))
                    .anchor(0.5f, 1.0f)));
            marker.setInfoWindowEnable(false);
            markerWayPoints.add(marker);
        }
    }

    private void calculateRoute() {
        // An endpoint counts as set when either of its coordinates is non-zero, so (0, 116.3)
        // passes. The result arrives later on mTencentSearchCallback, not as a return value.
        if ((startPoint.getLatitude() != 0 || startPoint.getLongitude() != 0)
                && (destPoint.getLatitude() != 0 || destPoint.getLongitude() != 0)) {
            try {
                // An exception from searchRoute is reported as a failed search. Without both
                // endpoints set, no search is made and only the error is logged.
                getTencentNaviManager(this).searchRoute(startPoint, destPoint, wayPoints, mCarSearchOptions, mTencentSearchCallback);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "鉴权异常" + e.getLocalizedMessage());
                mTencentSearchCallback.onRouteSearchFailure(-1, e.getLocalizedMessage());
            }

        } else {
            Log.e(TAG, "params error!!!");
        }
    }

    /**
     * Handles search results. A failure only shows a toast and logs, so routes from an earlier
     * search stay on the map and in mRouteDatas.
     */
    private TencentRouteSearchCallback mTencentSearchCallback = new TencentRouteSearchCallback() {
        @Override
        public void onRouteSearchFailure(int errorCode, String message) {
            Toast.makeText(getApplicationContext(), "算路失败!!!", Toast.LENGTH_SHORT).show();

            Log.e(TAG, "算路失败回调:errorCode=" + errorCode + "  errorMessage=" + message);
        }

        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> routeDatas) {
            // routesList, which the start button passes to startNavigation, takes the new result
            // even when it is null or empty. startNavigation only uses it when the index fits.
            routesList = routeDatas;
            if (routeDatas == null || routeDatas.size() <= 0) {
                RingLog.e("failed to search");
                return;
            }
            RingLog.e("finish searching route, size = " + routeDatas.size());
            for (int i = 0; i < routeDatas.size(); i++) {
                RouteData routeData = routeDatas.get(i);
                RingLog.e("算路成功回调-推荐路线理由: " + routeData.getRecommendMsg());
                RingLog.e("算路成功回调-距离信息: " + routeData.getDistanceInfo());
                RingLog.e("算路成功回调-时间信息: " + routeData.getTime());
                RingLog.e("算路成功回调-点串长度: " + routeData.getRoutePoints().size());
            }
            // Old polylines are removed before mRouteDatas is replaced, because each redraw builds
            // its lines from mRouteDatas.
            for (Polyline route : mRoutes) {
                route.remove();
            }
            mRoutes.clear();

            mRouteDatas.clear();
            mRouteDatas.addAll(routeDatas);

            // Reset to 0 because the new list may have fewer routes than the old index. addRoutes,
            // addRouteInfos and zoomToRoute all index mRouteDatas with it.
            mSelectedIndex = 0;
            addRoutes();
            addRouteInfos();

            addMarkerStart(startPoint.getLatitude(), startPoint.getLongitude());
            addMarkerDestination(destPoint.getLatitude(), destPoint.getLongitude());
            addMarkerPass(wayPoints);
            zoomToRoute();
        }

        @Override
        public void onCalcRouteSuccess(CalcRouteResult result) {

        }

        @Override
        public void onCalcRouteFailure(CalcRouteResult result) {

        }
    };

    /**
     * Message, a '|' marker, then minutes. addRouteInfos finds the first '|' to split the styles
     * and then turns it into a line break.
     */
    private static final String FORMAT_ROUTE_INFO = "%s|%d分钟";

    /**
     * Stores the routes through NaviHelp only when routeIndex is inside the list. The screen class
     * is chosen by the theme preference, where value 1 picks the second class. The panel,
     * day/night and orientation extras are fixed values.
     */
    public static void startNavigation(Activity activity, ArrayList<RouteData> routesList, boolean simulateNavi, int routeIndex) {
        if (routesList != null && routesList.size() > routeIndex) {
            NaviHelp.setNavigation(routesList, routeIndex);
        }
        Intent intent = new Intent(activity, TxNaviComponentActivity.class);
        if (TheApp.PF.getThemeWarn() == 1) {
            intent = new Intent(activity, TxNaviComponentActivity2.class);
        }
        intent.putExtra("routeIndex", routeIndex);
        intent.putExtra("showNaviPanel", true);
        intent.putExtra("dayNightMode", DayNightMode.AUTO_MODE);
        intent.putExtra("naviMode", NaviMode.MODE_3DCAR_TOWARDS_UP);
        intent.putExtra("simulateNavi", simulateNavi);
        activity.startActivity(intent);
    }

    /**
     * 地图自适应路线，展示完整路线
     */
    private void zoomToRoute() {
        // Posted to the info layout, which addRouteInfos has just made visible, so it runs after
        // the pending layout. The bounds cover the selected route's points, with padding from four
        // dimension resources passed in the left, right, top, bottom order.
        findViewById(R.id.route_info_layout).post(() -> {
            int mapPaddingLeftWidth = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_left);
            int mapPaddingTopHeight = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_top);
            int mapPaddingRightWidth = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_right);
            int mapPaddingBottomHeight = getResources().getDimensionPixelSize(R.dimen.navigation_line_margin_bottom);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            // mRouteDatas must hold a route at mSelectedIndex, or get throws.
            builder.include(mRouteDatas.get(mSelectedIndex).getRoutePoints());

            LatLngBounds latLngBounds = builder.build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(latLngBounds,
                    mapPaddingLeftWidth, mapPaddingRightWidth, mapPaddingTopHeight, mapPaddingBottomHeight);

            tencentMap.moveCamera(cameraUpdate);
        });
    }

    //处理路线信息
    private void addRouteInfos() {
        // Three parallel view tables, one entry per route panel. Route i uses entry i of each.
        int[] resOfRoutes = {
                R.id.ll_route1, R.id.ll_route2, R.id.ll_route3,
        };
        int[] resOfInfos = {
                R.id.route1, R.id.route2, R.id.route3,
        };
        int[] resOfDis = {
                R.id.tv_route1_dis, R.id.tv_route2_dis, R.id.tv_route3_dis,
        };
        int[] resOfImg = {
                R.id.iv_route1_light, R.id.iv_route2_light, R.id.iv_route3_light,
        };
        int[] resOfLightNumber = {
                R.id.tv_route1_trafficLightNumber, R.id.tv_route2_trafficLightNumber, R.id.tv_route3_trafficLightNumber,
        };

        for (int i = 0; i < mRouteDatas.size(); ++i) {
            RouteData routeData = mRouteDatas.get(i);
            String trafficLightNumber = String.valueOf(routeData.getTrafficLightNumber());
            String recommendMsg = routeData.getRecommendMsg();
            String disInfo = routeData.getDistanceInfo();
            int time = routeData.getTime();

            // Worked example: message "Fast" and time 25 give "Fast|25分钟". statePosition is 4 and
            // length is 9. The first span range [0,4) gets 12sp normal text, and [4,9) gets the
            // break and the minutes at 22sp bold. The third range [9,9) is empty because replace
            // keeps the length.
            String infoText = String.format(Locale.getDefault(), FORMAT_ROUTE_INFO, recommendMsg, time);
            int color;
            int statePosition = infoText.indexOf("|");
            int length = infoText.length();
            String infoTextFinal = infoText.replace("|", "\n");
            // The selected route is drawn in blue and the other routes in gray. The same colour is
            // reused below for the light count and the distance.
            if (i == mSelectedIndex) {
                color = Color.parseColor("#3E8DF7");
            } else {
                color = Color.parseColor("#3E454F");
            }
            SpannableString spannableInfoText = new SpannableString(infoTextFinal);
            spannableInfoText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, statePosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new AbsoluteSizeSpan(12, true), 0, statePosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new ForegroundColorSpan(color), 0, statePosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new StyleSpan(Typeface.NORMAL), 0, statePosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), statePosition, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new AbsoluteSizeSpan(22, true), statePosition, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new ForegroundColorSpan(color), statePosition, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new StyleSpan(Typeface.BOLD), statePosition, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), length, infoTextFinal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new AbsoluteSizeSpan(12, true), length, infoTextFinal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new ForegroundColorSpan(color), length, infoTextFinal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfoText.setSpan(new StyleSpan(Typeface.NORMAL), length, infoTextFinal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // 显示路线
            findViewById(resOfRoutes[i]).setVisibility(View.VISIBLE);
            TextView tv = findViewById(resOfInfos[i]);
            tv.setText(spannableInfoText);
            tv.setVisibility(View.VISIBLE);

            //显示红绿灯数量
            int lightNumberLength = trafficLightNumber.length();
            SpannableString spannableTrafficLightNumber = new SpannableString(trafficLightNumber);
            spannableTrafficLightNumber.setSpan(new AbsoluteSizeSpan(12, true), 0, lightNumberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTrafficLightNumber.setSpan(new ForegroundColorSpan(color), 0, lightNumberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvTrafficLightNumber = findViewById(resOfLightNumber[i]);
            tvTrafficLightNumber.setText(spannableTrafficLightNumber);

            //显示那个路况灯
            ImageView iv = findViewById(resOfImg[i]);
            // The light icon's drawable gets level 2 when its route is selected and level 1
            // otherwise.
            int level = i == mSelectedIndex ? 2 : 1;
            iv.getDrawable().setLevel(level);
            // Routes without traffic lights hide both the count and the icon; others show them.
            if (routeData.getTrafficLightNumber() <= 0) {
                tvTrafficLightNumber.setVisibility(View.GONE);
                iv.setVisibility(View.GONE);
            } else {
                tvTrafficLightNumber.setVisibility(View.VISIBLE);
                iv.setVisibility(View.VISIBLE);
            }

            //设置距离
            int disInfoLength = disInfo.length();
            SpannableString spannableDisInfo = new SpannableString(disInfo);
            spannableDisInfo.setSpan(new AbsoluteSizeSpan(12, true), 0, disInfoLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableDisInfo.setSpan(new ForegroundColorSpan(color), 0, disInfoLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvDis = findViewById(resOfDis[i]);
            tvDis.setText(spannableDisInfo);
        }

        //隐藏不用的
        for (int i = mRouteDatas.size(); i < 3; ++i) {
            findViewById(resOfRoutes[i]).setVisibility(View.GONE);
        }
        // Shows the info layout and the recommend button once a result has been shown.
        findViewById(R.id.route_info_layout).setVisibility(View.VISIBLE);
        tvRecommend.setVisibility(View.VISIBLE);
    }

    //画路线
    private void addRoutes() {
        //清除之前的
        for (Polyline route : mRoutes) {
            route.remove();
        }
        mRoutes.clear();

        //画不选中的路线（后面，置底）
        for (int i = 0; i < mRouteDatas.size(); ++i) {
            addRoutes(i, mRouteDatas.get(i));
        }
        //画选中的路线(前面，置顶)
        RouteData routeData = mRouteDatas.get(mSelectedIndex);
        addRoutes(mSelectedIndex, routeData);

    }

    /**
     * Builds one polyline per call with a colour for each point from the traffic data. Colours
     * depend on whether index is the selected route, and the road-name text comes from the
     * segments.
     */
    private void addRoutes(int index, RouteData routeData) {
        ArrayList<TrafficItem> routeTraffic = getTrafficItemsFromList(routeData.getTrafficIndexList());
        int pointsSize = routeData.getRoutePoints().size();
        int trafficSize = routeTraffic.size();
        ArrayList<RouteSegment> routeSegments = routeData.getSegments();

        int[] colorValues = new int[pointsSize];
        int[] colorIndexes = new int[pointsSize];

        int colorPosition = 0;
        int colorIndex = 0;
        int trafficPosition = 0;
        //根据路况信息填充分段上色颜色值
        while (trafficPosition < trafficSize) {
            //每一项对应的起始位置
            int start = routeTraffic.get(trafficPosition).getFromIndex();
            // colorIndex jumps forward to an item's start but never moves back.
            if (start >= colorIndex) {
                colorIndex = start;
            }

            //每一项对应的结束位置
            int end = routeTraffic.get(trafficPosition).getToIndex();
            //每一项对应颜色Code
            int colorCode = routeTraffic.get(trafficPosition).getTraffic();
            //每一项对应颜色值
            int colorValue = getTrafficColorByCode(index, colorCode);
            //循环生成每一段对应的颜色
            while (colorIndex < end || colorIndex == pointsSize - 1) {
                colorValues[colorPosition] = colorValue;
                colorIndexes[colorPosition] = colorPosition;
                colorPosition++;
                colorIndex++;
            }
            trafficPosition++;
            colorIndex = end;
        }

        // Lines are 10dp wide with direction arrows and z-index 10. The colours and road-name text
        // are set from the arrays and segments built above.
        PolylineOptions options = new PolylineOptions()
                .addAll(routeData.getRoutePoints())
                .width(DisplayUtil.dp2px(this, 10))
                .arrow(true)
                .colors(colorValues, colorIndexes)
                .zIndex(10)
                .text(generateText(routeSegments));

        Polyline line = tencentMap.addPolyline(options);
        // The text style is read back from the added line, set to high priority, 12dp and black,
        // and written back to the line.
        PolylineOptions.Text polylineText = line.getText();
        polylineText.setPriority(PolylineOptions.TextPriority.HIGH);
        polylineText.setTextSize(DisplayUtil.dip2px(this, 12.0f));
        polylineText.setTextColor(Color.BLACK);
        line.setText(polylineText);
        mRoutes.add(line);
    }

    /**
     * 根据路线分段数据创建路线文字类
     *
     * @param routeSegments 路线分段数据
     * @return SegmentText 集合类型，由一个或多个 SegmentText 类组成
     */
    private PolylineOptions.Text generateText(ArrayList<RouteSegment> routeSegments) {
        // One label per segment, in segment order, covering that segment's start and end point
        // numbers and carrying its road name.
        List<PolylineOptions.SegmentText> segmentTexts = new ArrayList<>();
        for (RouteSegment routeSegment : routeSegments) {
            segmentTexts.add(new PolylineOptions.SegmentText(routeSegment.getStartNum(), routeSegment.getEndNum(), routeSegment.getRoadName()));
        }
        return new PolylineOptions.Text.Builder(segmentTexts).build();
    }

    //把路径状况List转化位集合对象，每3个值对应一项：路况、起始点下标、结束点下标
    private ArrayList<TrafficItem> getTrafficItemsFromList(ArrayList<Integer> trafficList) {
        // Reads the flat list as triples of traffic code, from index and to index. For example,
        // [0,0,12,2,12,30] gives two items. A size that is not a multiple of three throws
        // IndexOutOfBoundsException on the partial last triple.
        ArrayList<TrafficItem> routeTraffic = new ArrayList<>();
        for (int i = 0; i < trafficList.size(); i += 3) {
            TrafficItem trafficItem = new TrafficItem();
            trafficItem.setTraffic(trafficList.get(i));
            trafficItem.setFromIndex(trafficList.get(i + 1));
            trafficItem.setToIndex(trafficList.get(i + 2));
            routeTraffic.add(trafficItem);
        }
        return routeTraffic;
    }

    //返回不同颜色Code对应的颜色值
    private int getTrafficColorByCode(int index, int colorCode) {
        // The selected route gets the saturated colour for each code, and the other routes get a
        // lighter tone. For unselected routes, code 3 reuses the code 0 tone and code 4 reuses the
        // code 2 tone. Unknown codes return -1, which as an ARGB int is opaque white.
        int color;

        switch (colorCode) {
            case 0: // 绿色
                if (index == mSelectedIndex) {
                    color = 0xFF00CC66;
                } else {
                    color = Color.parseColor("#AAE0BC");
                }
                break;

            case 1: // 黄色
                if (index == mSelectedIndex) {
                    color = 0xFFF5CC00;
                } else {
                    color = Color.parseColor("#F7D28B");
                }
                break;

            case 2: // 红色
                if (index == mSelectedIndex) {
                    color = 0xFFF24854;
                } else {
                    color = Color.parseColor("#DEADA6");
                }
                break;

            case 3: // 蓝色
                if (index == mSelectedIndex) {
                    color = 0xFF4E8CFF;
                } else {
                    color = Color.parseColor("#AAE0BC");
                }
                break;

            case 4: // 深红
                if (index == mSelectedIndex) {
                    color = 0xFF992529;
                } else {
                    color = Color.parseColor("#DEADA6");
                }
                break;

            default:
                color = -1;
        }

        return color;
    }
}
