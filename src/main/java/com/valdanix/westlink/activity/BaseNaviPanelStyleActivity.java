/*
 * Hosts the car navigation map and keeps its day/night style and map orientation in step with
 * stored preferences, radio buttons and status-bar text color. onFindViews applies the stored
 * modes first, then attaches radio listeners that write the preference and re-apply it. The
 * customView callback stores the latest NavigationData and forwards it through NaviHelp. The same
 * data is resent when a V2XWebSocketInfo event arrives. The intersection and lane callbacks share
 * the isEnlarged and isShowGuidedLane flags to choose how far down setLTrafficLightText places the
 * traffic-light panel.
 */
package com.valdanix.westlink.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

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

public class BaseNaviPanelStyleActivity extends BaseNaviCallbackActivity {

    protected TencentCarNaviManager mTencentCarNaviManager;
    protected TencentMap mTencentMap;

    /**
     * Read only by onShowEnlargedIntersection here: when both this and curVido are 0, an enlarged
     * intersection only sets isEnlarged and leaves the panel and overlays where they are.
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
    RelativeLayout llTrafficLight;
    @BindView( R.id.cl_root )
    ConstraintLayout clRoot;
    @BindView( R.id.cl_warn )
    ConstraintLayout clWarn;

    @BindView( R.id.rl_adver )
    CardView rlAdver;
    @BindView( R.id.video_adver )
    TxShowPushView videoAdver;

    /**
     * Together with isShowGuidedLane, picks the panel's top margin outside the priority-warning
     * case: neither shown gives 0 dp, lane only gives 60 dp, and an enlarged intersection gives
     * 250 dp whether or not the lane is shown.
     */
    protected volatile Boolean isEnlarged = false;
    protected volatile Boolean isShowGuidedLane = false;


    @Override
    public void onGetEvent(EventBean eventBean) {
        super.onGetEvent(eventBean);
        String eventType = eventBean.getEventType();
        // Resends only the last stored navigation data; before the first onUpdateNavigationData
        // call navigationData is null and nothing is sent.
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

        // Sets the day-style status-bar text before the stored mode is read; setDayNightModeStyle
        // overrides it for night mode, and in auto mode it stays until the map reports a change.
        iSystemBarPresenterCompl.setSysTextGray4();

        // Registered before the mode is applied so that in auto mode the map's own day/night
        // switches update the status-bar text through mDayNightModeChangeCallback.
        mCarNaviView.setDayNightModeChangeCallback(mDayNightModeChangeCallback);
        // Applied before the listener is attached, so the initial check() of the stored mode's
        // button does not write back to the preference.
        setDayNightModeStyle();
        rgDayOrNightMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id outside the three cases writes nothing, and the already stored mode is
                // simply re-applied.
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
                // Re-reads the preference rather than using checkedId, so the radio state, status bar and
                // map stay consistent with what was stored.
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
                // Re-reads the stored mode, so the checked button and the map always follow the
                // preference rather than checkedId.
                setNaviMode();
            }
        });
    }

    /**
     * When non-empty, setLTrafficLightText uses the taller 258 dp panel with the text background;
     * when empty, the 178 dp panel with the plain one.
     */
    protected String advice = "";
    /**
     * Last data from onUpdateNavigationData, kept so onGetEvent can resend it once the socket
     * connection event arrives.
     */
    private NavigationData navigationData = null;

    protected INaviView customView = new INaviView() {
        @Override
        public void onUpdateTraffic(RouteTrafficStatus routeTrafficStatus) {

        }

        @Override
        public void onUpdateNavigationData(NavigationData navigationData) {
            // Stored before sending so a later V2XWebSocketInfo event resends this same data.
            BaseNaviPanelStyleActivity.this.navigationData = navigationData;
            NaviHelp.sendNaviCarInfo(navigationData,ttsText);
        }

        @Override
        public void onShowEnlargedIntersection(Bitmap bitmap) {
            isEnlarged = true;
            // With both curAppWarmType and curVido at 0, nothing below runs and the panel keeps
            // its current margin.
            if (curAppWarmType != 0 || curVido != 0) {
                // When priorityWarn returns true, the warning stays visible and the panel sits
                // only below the lane view (60 or 0 dp). Otherwise the warning, ad card and video
                // are hidden and the panel moves down to 250 dp, below the enlarged image.
                if (AppConfig.priorityWarn(curAppWarmType)) {
                    setLTrafficLightText(isShowGuidedLane ? 60 : 0);
                    clRoot.setVisibility(View.VISIBLE);
                } else {
                    clWarn.setVisibility(View.GONE);
                    rlAdver.setVisibility(View.GONE);
                    videoAdver.setVisibility(View.GONE);
                    setLTrafficLightText(250);
                }
            }
        }

        @Override
        public void onHideEnlargedIntersection() {
            // The margin is set before isEnlarged is cleared and depends only on the lane flag,
            // e.g. lane still shown gives 60 dp, otherwise 0 dp.
            setLTrafficLightText(isShowGuidedLane ? 60 : 0);
            RingLog.i("隐藏路口放大图：onHideEnlargedIntersection");
            isEnlarged = false;
        }

        @Override
        public void onShowGuidedLane(Bitmap bitmap) {
            RingLog.i("--------onShowGuidedLane");
            isShowGuidedLane = true;
            // While an intersection is enlarged, the 250 dp position already clears both views, so
            // showing the lane only moves the panel from 0 to 60 dp when nothing is enlarged.
            setLTrafficLightText(isEnlarged ? 250 : 60);
        }

        @Override
        public void onShowGuidedLaneInfo(GuidedLaneInfo guidedLaneInfo) {

        }

        @Override
        public void onHideGuidedLane() {
            RingLog.i("-------onHideGuidedLane");
            isShowGuidedLane = false;
            // Hiding the lane while enlarged keeps 250 dp; otherwise the panel drops back to 0 dp.
            setLTrafficLightText(isEnlarged ? 250 : 0);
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
            // Only map-reported changes reach here: night gives Gray3 text and day gives Gray4,
            // matching the fixed modes in setDayNightModeStyle.
            if (isNight) {
                iSystemBarPresenterCompl.setSysTextGray3();
            } else {
                iSystemBarPresenterCompl.setSysTextGray4();
            }
        }
    };


    //地图模式
    private void setDayNightModeStyle() {
        DayNightMode dayNightMode = TheApp.PF.getDayNightMode();
        // Auto mode checks its button but leaves the status-bar text to
        // mDayNightModeChangeCallback. A stored value matching none of the three checks no button
        // but is still passed to the map.
        if (DayNightMode.DAY_MODE.equals(dayNightMode)) {
            rgDayOrNightMode.check(R.id.rb_dayMode);
            iSystemBarPresenterCompl.setSysTextGray4();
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
        // The base class handles the click first; the switch here only reacts to the two ids bound
        // by @OnClick on this method.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_tn_close:
                llNaviSetting.setVisibility(View.GONE);
                break;
            case R.id.ll_bottom:
                RingLog.i("--------关闭预警");
                // Hides the whole cl_root container, which this class makes visible again only in
                // the priority-warning branch of onShowEnlargedIntersection.
                clRoot.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Builds fresh layout params on each call, replacing any earlier ones on llTrafficLight.
     * marginTop is in dp and converted with dip2px, so 250 becomes 250 dp in pixels for the screen
     * density.
     */
    protected void setLTrafficLightText(int marginTop) {
        ConstraintLayout.LayoutParams layoutParams;
        if (!TextUtils.isEmpty(advice)) {
            layoutParams = new ConstraintLayout.LayoutParams(DisplayUtil.dip2px(this, 260F), DisplayUtil.dip2px(this, 258F));
            llTrafficLight.setBackgroundResource(R.drawable.tx_traffic_light_bg_text);
        } else {
            layoutParams = new ConstraintLayout.LayoutParams(DisplayUtil.dip2px(this, 260F), DisplayUtil.dip2px(this, 178F));
            llTrafficLight.setBackgroundResource(R.drawable.tx_traffic_light_bg);
        }
        // Binding both start and end to cl_root centers the 260 dp panel horizontally; the top
        // anchor makes topMargin measure down from cl_root's top edge.
        layoutParams.startToStart = R.id.cl_root;
        layoutParams.endToEnd = R.id.cl_root;
        layoutParams.topToTop = R.id.cl_root;
        layoutParams.topMargin = DisplayUtil.dip2px(this, marginTop);
        llTrafficLight.setLayoutParams(layoutParams);
    }

}
