/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * one route found: its points, length (metres, and as text), time (minutes), roads, traffic
 * (triples of traffic, first point, last point), traffic lights, the route points where it passes
 * each waypoint, and why it is offered.
 */
package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    private final ArrayList<LatLng> routePoints;
    private final int distance;
    private final String distanceInfo;
    private final int time;
    private final ArrayList<RouteSegment> segments;
    private final ArrayList<Integer> trafficIndexList;
    private final ArrayList<TrafficLight> trafficLights;
    private final ArrayList<Integer> wayPointIndexes;
    private String recommendMsg;

    public RouteData(ArrayList<LatLng> routePoints, int distance, String distanceInfo, int time,
                     ArrayList<RouteSegment> segments, ArrayList<Integer> trafficIndexList,
                     ArrayList<TrafficLight> trafficLights, ArrayList<Integer> wayPointIndexes) {
        this.routePoints = routePoints;
        this.distance = distance;
        this.distanceInfo = distanceInfo;
        this.time = time;
        this.segments = segments;
        this.trafficIndexList = trafficIndexList;
        this.trafficLights = trafficLights;
        this.wayPointIndexes = wayPointIndexes;
    }

    public ArrayList<LatLng> getRoutePoints() {
        return routePoints;
    }

    public int getDistance() {
        return distance;
    }

    public String getDistanceInfo() {
        return distanceInfo;
    }

    public int getTime() {
        return time;
    }

    public ArrayList<RouteSegment> getSegments() {
        return segments;
    }

    public ArrayList<Integer> getTrafficIndexList() {
        return trafficIndexList;
    }

    public ArrayList<TrafficLight> getTrafficLights() {
        return trafficLights;
    }

    public int getTrafficLightNumber() {
        return trafficLights.size();
    }

    public ArrayList<Integer> getWayPointIndexes() {
        return wayPointIndexes;
    }

    public String getRecommendMsg() {
        return recommendMsg;
    }

    public void setRecommendMsg(String recommendMsg) {
        this.recommendMsg = recommendMsg;
    }
}
