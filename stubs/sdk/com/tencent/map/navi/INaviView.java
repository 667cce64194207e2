/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * a view that follows navigation: the route and the navigation data as they change.
 */
package com.tencent.map.navi;

import android.graphics.Bitmap;

import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public interface INaviView {

    void onUpdateNavigationData(NavigationData data);

    void onRouteDidChange(RouteData route, ArrayList<TrafficItem> traffic);

    void onUpdateTraffic(RouteTrafficStatus status);

    void onUpdateTraffic(String routeId, int totalDistance, int leftDistance, ArrayList<LatLng> points,
                         ArrayList<TrafficItem> traffic, boolean isCurrentRoute);

    void onShowEnlargedIntersection(Bitmap image);

    void onHideEnlargedIntersection();

    void onShowGuidedLane(Bitmap image);

    void onShowGuidedLaneInfo(GuidedLaneInfo info);

    void onHideGuidedLane();

    void onAddBackupRoutes(ArrayList<RouteData> routes);

    void onDeleteBackupRoutes(ArrayList<String> routeIds);

    void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> status);

    void onGpsWeakNotify();

    void onGpsStrongNotify();

    void onGpsRssiChanged(int rssi);

    void onSmartLocStart();

    void onSmartLocEnd();
}
