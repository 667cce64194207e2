/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * told what happens during navigation. onVoiceBroadcast returns 0 to leave the reading to the
 * SDK's own voice; onRecalculateRouteSuccess gives the new routes and the index of the one followed.
 */
package com.tencent.map.navi;

import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public interface TencentNaviCallback {

    void onStartNavi();

    void onStopNavi();

    void onUpdateAttachedLocation(AttachedLocation location);

    int onVoiceBroadcast(NaviTts tts);

    void onPassedWayPoint(int index);

    void onArrivedDestination();

    void onOffRoute();

    void onRecalculateRouteStarted(int type);

    void onRecalculateRouteSuccess(int routeIndex, ArrayList<RouteData> routes);

    void onRecalculateRouteSuccessInFence(int type);

    void onRecalculateRouteFailure(int errorCode, int subCode, String message);

    void onRecalculateRouteCanceled();

    void onRecalculateSuccess(CalcRouteResult result);

    void onRecalculateFailure(CalcRouteResult result);

    void onUpdateParallelRoadStatus(ParallelRoadStatus status);

    void onFollowRouteClick(String guide, ArrayList<LatLng> points);

    void onUpdateRoadType(int roadType);
}
