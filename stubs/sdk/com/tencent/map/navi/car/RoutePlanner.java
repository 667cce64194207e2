/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the route engine. With no road data it drives straight from stop to stop: the first route takes
 * the straight legs; when the stops lie 1 km apart or more, two more routes bend every leg sideways
 * at its middle, left and right. A stretch of 20 km or more is a highway (80 km/h, no lights)
 * unless highways or tolls are avoided; the others are city roads (40 km/h) with a traffic light
 * where they begin and every kilometre. Roads are named by their heading. Traffic is smooth
 * everywhere, there being no traffic feed, so avoiding congestion changes nothing.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class RoutePlanner {
    private static final double EARTH_RADIUS = 6371000;
    private static final double STEP = 50;
    private static final double LIGHT_SPACING = 1000;
    private static final double HIGHWAY_LENGTH = 20000;
    private static final double ALTERNATIVES_FROM = 1000;
    private static final double BEND = 0.15;
    private static final int CITY_SPEED = 40;
    private static final int HIGHWAY_SPEED = 80;
    private static final String[] HEADINGS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private RoutePlanner() {
    }

    static ArrayList<RouteData> plan(List<LatLng> stops, CarRouteSearchOptions options) {
        double straight = 0;
        for (int i = 1; i < stops.size(); i++) {
            straight += distance(stops.get(i - 1), stops.get(i));
        }
        int[] sides = straight >= ALTERNATIVES_FROM ? new int[]{0, 1, -1} : new int[]{0};
        ArrayList<RouteData> routes = new ArrayList<>();
        for (int side : sides) {
            routes.add(route(stops, side, !options.isAvoidHighway() && !options.isAvoidToll()));
        }
        for (RouteData route : routes) {
            boolean fastest = true, shortest = true, fewestLights = true;
            for (RouteData other : routes) {
                fastest &= route.getTime() <= other.getTime();
                shortest &= route.getDistance() <= other.getDistance();
                fewestLights &= route.getTrafficLightNumber() <= other.getTrafficLightNumber();
            }
            route.setRecommendMsg(fastest ? "时间最短" : shortest ? "距离最短" : fewestLights ? "红绿灯少" : "备选方案");
        }
        return routes;
    }

    /** side 0: straight legs; 1: bent to the left; -1: bent to the right. */
    private static RouteData route(List<LatLng> stops, int side, boolean highways) {
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(stops.get(0));
        ArrayList<RouteSegment> segments = new ArrayList<>();
        ArrayList<Integer> traffic = new ArrayList<>();
        ArrayList<TrafficLight> lights = new ArrayList<>();
        ArrayList<Integer> wayPointIndexes = new ArrayList<>();
        double length = 0, seconds = 0;
        for (int leg = 1; leg < stops.size(); leg++) {
            LatLng from = stops.get(leg - 1), to = stops.get(leg);
            List<LatLng> corners = side == 0 ? Arrays.asList(from, to) : Arrays.asList(from, bend(from, to, side * BEND), to);
            for (int c = 1; c < corners.size(); c++) {
                LatLng a = corners.get(c - 1), b = corners.get(c);
                double d = distance(a, b);
                boolean highway = highways && d >= HIGHWAY_LENGTH;
                int speed = highway ? HIGHWAY_SPEED : CITY_SPEED;
                int start = points.size() - 1, steps = Math.max(1, (int) Math.ceil(d / STEP));
                for (int j = 1; j <= steps; j++) {
                    points.add(interpolate(a, b, (double) j / steps));
                }
                int end = points.size() - 1;
                String name = HEADINGS[(int) Math.round(bearing(a, b) / 45) % 8] + (highway ? "向高速" : "向道路");
                segments.add(new RouteSegment(start, end, name, speed));
                traffic.addAll(Arrays.asList(0, start, end));
                if (!highway) {
                    for (double at = start == 0 ? LIGHT_SPACING : 0; at < d; at += LIGHT_SPACING) {
                        int index = start + (int) Math.round(at / d * steps);
                        lights.add(new TrafficLight(index, points.get(index).latitude, points.get(index).longitude));
                    }
                }
                length += d;
                seconds += d / (speed / 3.6);
            }
            if (leg < stops.size() - 1) {
                wayPointIndexes.add(points.size() - 1);
            }
        }
        int minutes = (int) Math.max(1, Math.round(seconds / 60));
        return new RouteData(points, (int) Math.round(length), distanceText(length), minutes, segments, traffic, lights, wayPointIndexes);
    }

    static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + "米" : String.format(Locale.CHINA, "%.1f公里", metres / 1000);
    }

    /** The turn (NavigationData.TURN_ code) from segment s of the route onto the next one. */
    static int turn(RouteData route, int s) {
        List<RouteSegment> segments = route.getSegments();
        if (s + 1 >= segments.size()) {
            return NavigationData.TURN_NONE;
        }
        double change = ((heading(route, segments.get(s + 1)) - heading(route, segments.get(s))) % 360 + 540) % 360 - 180;
        if (Math.abs(change) < 30) {
            return NavigationData.TURN_STRAIGHT;
        }
        if (Math.abs(change) > 150) {
            return NavigationData.TURN_BACK;
        }
        return change < 0 ? NavigationData.TURN_LEFT : NavigationData.TURN_RIGHT;
    }

    static double heading(RouteData route, RouteSegment segment) {
        return bearing(route.getRoutePoints().get(segment.getStartNum()), route.getRoutePoints().get(segment.getEndNum()));
    }

    /** Haversine, in metres. */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    /** Degrees from north, clockwise. */
    static double bearing(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static LatLng interpolate(LatLng a, LatLng b, double fraction) {
        return new LatLng(a.latitude + (b.latitude - a.latitude) * fraction, a.longitude + (b.longitude - a.longitude) * fraction);
    }

    /** The middle of a-b moved sideways by fraction times its length: left of the way when positive. */
    private static LatLng bend(LatLng a, LatLng b, double fraction) {
        double offset = distance(a, b) * fraction, toward = Math.toRadians(bearing(a, b) - 90);
        LatLng middle = interpolate(a, b, 0.5);
        return new LatLng(middle.latitude + Math.toDegrees(offset * Math.cos(toward) / EARTH_RADIUS),
                middle.longitude + Math.toDegrees(offset * Math.sin(toward) / (EARTH_RADIUS * Math.cos(Math.toRadians(middle.latitude)))));
    }
}
