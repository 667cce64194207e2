/*
 * Same navigation map host as the first panel style: stored day/night and orientation preferences
 * drive the radio buttons, the map and the status-bar text, with Gray5 instead of Gray4 for day.
 * The customView callback keeps the latest NavigationData and forwards it through NaviHelp,
 * resending it on a V2XWebSocketInfo event. The isEnlarged and isShowGuidedLane flags set the
 * traffic-light panel's top margin to 30, 90 or 280 dp. The panel has a fixed 200 dp width and a
 * content-sized height.
 */
package com.valdanix.westlink.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.config.AppConfig;
import com.valdanix.westlink.mvp.NaviHelp;
import com.valdanix.westlink.tools.DisplayUtil;
import com.valdanix.westlink.view.TxShowPushView;
import com.jalletia.devring.other.RingLog;
import com.tencent.map.navi.DayNightModeChangeCallback;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class BaseNaviPanelStyleActivity2 extends BaseNaviCallbackActivity {
    protected TencentCarNaviManager mTencentCarNaviManager;
    protected TencentMap mTencentMap;

    /**
     * Read only by onShowEnlargedIntersection here: with both this and curVido at 0, an enlarged
     * intersection only sets isEnlarged and moves nothing.
     */
    protected int curAppWarmType = 0;
    protected int curVido = 0;

    @BindView( R.id.car_navi_view )
    CarNaviView mCarNaviView;
    @BindView( R.id.layout_navi_setting )
    LinearLayout llNaviSetting;
    @BindView( R.id.rg_dayOrNightMode )
    RadioGroup rgDayOrNightMode;
    @BindView( R.id.rg_navigation )
    RadioGroup rgNavigation;
    @BindView( R.id.ll_traffic )
    LinearLayout llTrafficLight;
    @BindView( R.id.cl_root )
    ConstraintLayout clRoot;
    @BindView( R.id.cl_warn )
    ConstraintLayout clWarn;

    @BindView( R.id.rl_adver )
    CardView rlAdver;
    @BindView( R.id.video_adver )
    TxShowPushView videoAdver;

    /**
     * Together with isShowGuidedLane, picks the top margin outside the priority-warning case:
     * neither shown gives 30 dp, lane only gives 90 dp, and an enlarged intersection gives 280 dp.
     */
    protected volatile Boolean isEnlarged = false;
    protected volatile Boolean isShowGuidedLane = false;


    @Override
    public void onGetEvent(EventBean eventBean) {
        super.onGetEvent(eventBean);
        String eventType = eventBean.getEventType();
        // Resends only the stored navigation data; before any onUpdateNavigationData call it is
        // null and nothing is sent.
        if ("V2XWebSocketInfo".equals(eventType)) {
            RingLog.i("接收到webSocket连接成功标志");
            if(null != navigationData){
                NaviHelp.sendNaviCarInfo(navigationData,ttsText);
            }
        }
    }


    @Override
    protected void onFindViews() {
        super.onFindViews();

        // Day-style status-bar text applied first; setDayNightModeStyle switches it to Gray3 for
        // night, and in auto mode it waits for the map callback.
        iSystemBarPresenterCompl.setSysTextGray5();

        // Registered before the mode is applied so that map-driven switches in auto mode also
        // update the status-bar text.
        mCarNaviView.setDayNightModeChangeCallback(mDayNightModeChangeCallback);
        // Runs before the listener exists, so checking the stored button here does not write the
        // preference back.
        setDayNightModeStyle();
        rgDayOrNightMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_autoMode:
                        TheApp.PF.setDayNightMode(DayNightMode.AUTO_MODE);
                        break;
                    case R.id.rb_dayMode:
                        TheApp.PF.setDayNightMode(DayNightMode.DAY_MODE);
                        break;
                    case R.id.rb_nightMode:
                        TheApp.PF.setDayNightMode(DayNightMode.NIGHT_MODE);
                        break;
                }
                // Re-applies from the preference, not from checkedId, keeping the button, status
                // bar and map consistent with what was stored.
                setDayNightModeStyle();
            }
        });

        setNaviMode();
        rgNavigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_up_to:
                        TheApp.PF.setNaviMode(NaviMode.MODE_3DCAR_TOWARDS_UP);
                        break;
                    case R.id.rb_north_up_to:
                        TheApp.PF.setNaviMode(NaviMode.MODE_2DMAP_TOWARDS_NORTH);
                        break;
                }
                // Same re-read as the day/night listener; an unlisted id leaves the stored
                // orientation unchanged.
                setNaviMode();
            }
        });
    }


    /**
     * Latest data from onUpdateNavigationData, kept for resending when the socket connection event
     * arrives.
     */
    private NavigationData navigationData = null;

    protected INaviView customView = new INaviView() {
        @Override
        public void onUpdateTraffic(RouteTrafficStatus routeTrafficStatus) {

        }

        @Override
        public void onUpdateNavigationData(NavigationData navigationData) {
            BaseNaviPanelStyleActivity2.this.navigationData = navigationData;
            NaviHelp.sendNaviCarInfo(navigationData,ttsText);
        }

        @Override
        public void onShowEnlargedIntersection(Bitmap bitmap) {
            isEnlarged = true;
            // Both values at 0 skip the rearrangement, leaving margin and overlays untouched while
            // isEnlarged is still set.
            if (curAppWarmType != 0 || curVido != 0) {
                // When priorityWarn returns true, the warning stays shown and the panel sits just
                // below the lane view (90 or 30 dp). Otherwise the warning, ad and video are
                // hidden and the panel drops to 280 dp below the enlarged image.
                if (AppConfig.priorityWarn(curAppWarmType)) {
                    setLTrafficLightText(isShowGuidedLane ? 90 : 30);
                    clRoot.setVisibility(View.VISIBLE);
                } else {
                    clWarn.setVisibility(View.GONE);
                    rlAdver.setVisibility(View.GONE);
                    videoAdver.setVisibility(View.GONE);
                    setLTrafficLightText(280);
                }
            }
        }

        @Override
        public void onHideEnlargedIntersection() {
            // Uses only the lane flag because isEnlarged is cleared afterwards: lane shown gives
            // 90 dp, otherwise 30 dp.
            setLTrafficLightText(isShowGuidedLane ? 90 : 30);
            RingLog.i("隐藏路口放大图：onHideEnlargedIntersection");
            isEnlarged = false;
        }

        @Override
        public void onShowGuidedLane(Bitmap bitmap) {
            RingLog.i("--------onShowGuidedLane");
            isShowGuidedLane = true;
            // An enlarged intersection already holds the panel at 280 dp; with none, showing the
            // lane moves it from 30 to 90 dp.
            setLTrafficLightText(isEnlarged ? 280 : 90);
        }

        @Override
        public void onShowGuidedLaneInfo(GuidedLaneInfo guidedLaneInfo) {

        }

        @Override
        public void onHideGuidedLane() {
            RingLog.i("-------onHideGuidedLane");
            isShowGuidedLane = false;
            // Hiding the lane while enlarged keeps 280 dp; otherwise the panel returns to 30 dp.
            setLTrafficLightText(isEnlarged ? 280 : 30);
        }

        @Override
        public void onAddBackupRoutes(ArrayList<RouteData> routes) {

        }

        @Override
        public void onDeleteBackupRoutes(ArrayList<String> routeIds) {

        }

        @Override
        public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> status) {

        }

        @Override
        public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> traffic) {

        }

        @Override
        public void onGpsWeakNotify() {

        }

        @Override
        public void onGpsStrongNotify() {

        }

        @Override
        public void onSmartLocStart() {

        }

        @Override
        public void onSmartLocEnd() {

        }

        @Override
        public void onUpdateTraffic(String routeId, int totalDistance, int leftDistance, ArrayList<LatLng> points, ArrayList<TrafficItem> traffic, boolean isCurrentRoute) {

        }

        @Override
        public void onGpsRssiChanged(int rssi) {

        }
    };


    private DayNightModeChangeCallback mDayNightModeChangeCallback = new DayNightModeChangeCallback() {
        @Override
        public void onDayNightModeChanged(boolean isNight) {
            // Fires for map-reported changes: night gives Gray3 text and day gives Gray5, matching
            // setDayNightModeStyle's fixed modes.
            if (isNight) {
                iSystemBarPresenterCompl.setSysTextGray3();
            } else {
                iSystemBarPresenterCompl.setSysTextGray5();
            }
        }
    };


    //地图模式
    private void setDayNightModeStyle() {
        DayNightMode dayNightMode = TheApp.PF.getDayNightMode();
        // Auto mode checks its button but leaves the status-bar color to
        // mDayNightModeChangeCallback. An unmatched stored value checks nothing yet still reaches
        // the map.
        if (DayNightMode.DAY_MODE.equals(dayNightMode)) {
            rgDayOrNightMode.check(R.id.rb_dayMode);
            iSystemBarPresenterCompl.setSysTextGray5();
        } else if (DayNightMode.NIGHT_MODE.equals(dayNightMode)) {
            rgDayOrNightMode.check(R.id.rb_nightMode);
            iSystemBarPresenterCompl.setSysTextGray3();
        } else if (DayNightMode.AUTO_MODE.equals(dayNightMode)) {
            rgDayOrNightMode.check(R.id.rb_autoMode);
        }
        mCarNaviView.setDayNightMode(TheApp.PF.getDayNightMode());
    }


    //导航模式
    private void setNaviMode() {
        // Only the two orientations have buttons; any other stored mode checks none but is still
        // applied to the map.
        NaviMode naviMode = TheApp.PF.getNaviMode();
        if (NaviMode.MODE_3DCAR_TOWARDS_UP.equals(naviMode)) {
            rgNavigation.check(R.id.rb_up_to);
        } else if (NaviMode.MODE_2DMAP_TOWARDS_NORTH.equals(naviMode)) {
            rgNavigation.check(R.id.rb_north_up_to);
        }
        mCarNaviView.setNaviMode(TheApp.PF.getNaviMode());
    }


    @Override
    @OnClick({R.id.tv_tn_close, R.id.ll_bottom})
    public void onClick(View view) {
        // The base class handles the click first; only the two ids bound by @OnClick are handled
        // here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_tn_close:
                llNaviSetting.setVisibility(View.GONE);
                break;
            case R.id.ll_bottom:
                RingLog.i("--------关闭预警");
                // Hides the cl_root container, which this class shows again only in the
                // priority-warning branch of onShowEnlargedIntersection.
                clRoot.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Replaces llTrafficLight's layout params on each call with a fixed width and WRAP_CONTENT
     * height, so only the top margin varies. For example, 90 becomes 90 dp in pixels.
     */
    protected void setLTrafficLightText(int marginTop) {
        int width = DisplayUtil.dip2px(this, 200F);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding both start and end to cl_root centers the 200 dp panel; the top anchor makes
        // topMargin measure from cl_root's top edge.
        layoutParams.startToStart = R.id.cl_root;
        layoutParams.endToEnd = R.id.cl_root;
        layoutParams.topToTop = R.id.cl_root;
        layoutParams.topMargin = DisplayUtil.dip2px(this, marginTop);
        llTrafficLight.setLayoutParams(layoutParams);
    }
}
