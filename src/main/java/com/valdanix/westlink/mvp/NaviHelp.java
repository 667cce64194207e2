/*
 * Keeps the traffic lights of the active route and pushes navigation guidance to the V2X module as
 * a JSON string. setNavigation stores the chosen route's light list in static state, and
 * updateNextTraffic uses that list and the car's current route point to pick the upcoming light.
 * sendNaviCarInfo then copies guidance fields and that light's position into a NaviCarBean before
 * handing it on. The light fields are static and shared by all callers, so the calls are meant to
 * run in that order; removeNaviUploadData sends null to clear what was sent.
 */
package com.valdanix.westlink.mvp;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.bean.LatLngBean;
import com.valdanix.westlink.bean.NaviCarBean;
import com.nordarix.ilog.Logger;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.v2xlib.V2XModule;

import java.util.ArrayList;

public class NaviHelp {
    /**
     * Lights of the route chosen in setNavigation; null when no route is set.
     */
    private static ArrayList<TrafficLight> trafficLights;
    /**
     * Light picked by updateNextTraffic; null when none lies ahead or no light list is stored.
     */
    private static TrafficLight nextTrafficLight;


    private static final String TAG_NAVI_UPLOAD = "navigationUpload";//上行导航数据
    private static final String TAG_NAVI_UPDATE = "onUpdateNavigationData";//导航中数据更新
    private static final String TAG_NAVI_ROUTE_SEARCH = "onRouteSearchSuccess";//导航路由数据

    /**
     * @param allData    导航数据
     * @param nextRoadName 下个道路名称
     */
    public static void sendNaviCarInfo(NavigationData allData, String nextRoadName) {
        // Any exception, including one from a null allData, is logged and nothing is sent.
        try {
            NaviCarBean carInfo = new NaviCarBean();

            //导航引导信息上传
            carInfo.rDis = allData.getDistanceToNextRoad();//离下个路口的距离
            carInfo.exitAction = nextRoadName;//下个道路的名称
            carInfo.turnDirection = allData.getTurnDirection();//道路当前转向action
            carInfo.nextNextTurnDirection = allData.getNextNextTurnDirection();//下下个道路的转向action
            carInfo.mLimitSpeed = allData.getLimitSpeed();//当前道路限速
            carInfo.mLeftDistance = allData.getLeftDistance();//到目的地的距离
            // When no next light is known, the bean's light field is left unset.
            if (nextTrafficLight != null) {
                carInfo.nextTrafficLight = new LatLngBean(nextTrafficLight.getLatitude(), nextTrafficLight.getLongitude());
            }
            //上传
            Logger.debug(TAG_NAVI_UPDATE, carInfo.toString());
            setNaviCarInfo(carInfo);
        } catch (Exception e) {
            Logger.error(TAG_NAVI_UPDATE, e.getMessage());
        }
    }

    /**
     * 记录当前导航线路的红绿灯
     *
     * @param allRoutes  所有线路
     * @param routeIndex 当前导航线路
     */
    public static void setNavigation(ArrayList<RouteData> allRoutes, int routeIndex) {
        // A null list or a routeIndex at or past the end clears the lights, so the next
        // updateNextTraffic call clears the next light too.
        if (allRoutes != null && allRoutes.size() > routeIndex) {
            trafficLights = allRoutes.get(routeIndex).getTrafficLights();
        } else {
            trafficLights = null;
        }
    }

    // 更新下个红绿灯信息
    public static void updateNextTraffic(int routePointIndex) {
        if (trafficLights == null) {
            nextTrafficLight = null;
            return;
        }
        // Counts lights already passed. With lights at points 10, 20 and 30: point 5 stops at once
        // and keeps 10; point 15 or 20 stops at the second light and keeps 20; point 35 runs off
        // the end, and index 3 gives null.
        int nextLightIndex = 0;
        for (int i = 0; i < trafficLights.size(); i++) {
            if (trafficLights.get(0).getPointIndex() >= routePointIndex) {//第一个灯还没到，取第一个灯
                break;
            } else {
                if (i > 0) {
                    //当前灯的点序号不小于当前点，且前一个灯已经过去，这个灯就是下个灯
                    if (trafficLights.get(i).getPointIndex() >= routePointIndex) {
                        if (trafficLights.get(i - 1).getPointIndex() < routePointIndex) {
                            break;
                        }
                    }
                }
            }
            nextLightIndex++;
        }
        // An empty list also reaches here with index 0 and yields null.
        if (nextLightIndex < trafficLights.size()) {
            nextTrafficLight = trafficLights.get(nextLightIndex);
        } else {
            nextTrafficLight = null;
        }
    }

    /**
     * 清除上传的导航数据
     */
    public static void removeNaviUploadData() {
        setNaviCarInfo(null);
    }


    /**
     * 调用该协议：设置导航+自车车辆数据
     * @param carInfo data 可为空
     */
    private static void setNaviCarInfo(NaviCarBean carInfo) {
        // A null bean is passed on as null instead of being serialized, which is how
        // removeNaviUploadData clears the upload.
        if (carInfo != null) {
            V2XModule.getInstance().setNavCarInfo(JSON.toJSONString(carInfo));
        } else {
            V2XModule.getInstance().setNavCarInfo(null);
        }
    }
}
