/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the navigation view: a map with the information panel over it. While navigating, the manager
 * draws the route on its map and moves the car marker and the camera with each position (heading
 * up and tilted in MODE_3DCAR_TOWARDS_UP, north up otherwise). The auto day/night mode goes by the
 * clock: night from 18:00 to 6:00.
 */
package com.tencent.map.navi.car;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.map.navi.DayNightModeChangeCallback;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.Calendar;

/**
 * Stacks a full-size MapView under an info panel, which showNaviInfoPanel adds at the top on its
 * first call. The view draws nothing by itself: the route and the car appear only when showRoute
 * and showPosition are called. showPosition treats every navigation mode except
 * MODE_2DMAP_TOWARDS_NORTH as heading up with a 40-degree tilt at zoom 17. Day or night is worked
 * out only when setDayNightMode is called, and the callback hears of it only when the result
 * changes.
 */
public class CarNaviView extends FrameLayout {
    private static final float NAVI_ZOOM = 17f;
    private static final float TILT_3D = 40f;

    private final MapView mapView;
    private CarNaviInfoPanel naviInfoPanel;
    private boolean night;
    private DayNightModeChangeCallback dayNightModeChangeCallback;
    private NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
    private NavigationData navigationData;
    private Polyline routeLine;
    private Marker car;

    public CarNaviView(Context context) {
        this(context, null);
    }

    public CarNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TencentMap getMap() {
        return mapView.getMap();
    }

    public void onStart() {
        mapView.onStart();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onStop() {
        mapView.onStop();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void setDayNightMode(DayNightMode mode) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean isNight = mode == DayNightMode.NIGHT_MODE || (mode == DayNightMode.AUTO_MODE && (hour < 6 || hour >= 18));
        if (isNight != night) {
            night = isNight;
            if (dayNightModeChangeCallback != null) {
                dayNightModeChangeCallback.onDayNightModeChanged(isNight);
            }
        }
    }

    public void setDayNightModeChangeCallback(DayNightModeChangeCallback callback) {
        dayNightModeChangeCallback = callback;
    }

    public void setNaviMode(NaviMode mode) {
        naviMode = mode;
    }

    /** Does nothing: the camera centres the car whatever covers the map's edges. */
    public void setVisibleRegionMargin(int left, int top, int right, int bottom) {
    }

    public void setNavigationPanelVisible(boolean visible) {
        if (naviInfoPanel != null) {
            naviInfoPanel.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public CarNaviInfoPanel showNaviInfoPanel() {
        if (naviInfoPanel == null) {
            naviInfoPanel = new CarNaviInfoPanel(getContext());
            addView(naviInfoPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        naviInfoPanel.setVisibility(VISIBLE);
        return naviInfoPanel;
    }

    /** The last navigation data shown, or null. */
    public NavigationData getNavigationData() {
        return navigationData;
    }

    void showRoute(RouteData route) {
        if (routeLine != null) {
            routeLine.remove();
        }
        routeLine = getMap().addPolyline(new PolylineOptions().addAll(route.getRoutePoints()).arrow(true));
    }

    void showPosition(NavigationData data, LatLng position, float heading) {
        navigationData = data;
        if (car == null) {
            car = getMap().addMarker(new MarkerOptions(position).anchor(0.5f, 0.5f));
        } else {
            car.setPosition(position);
        }
        boolean headingUp = naviMode != NaviMode.MODE_2DMAP_TOWARDS_NORTH;
        getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(position, NAVI_ZOOM, headingUp ? TILT_3D : 0f, headingUp ? heading : 0f)));
        if (naviInfoPanel != null) {
            naviInfoPanel.showNavigationData(data);
        }
    }
}
