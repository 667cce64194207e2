/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the navigation manager. searchRoute plans routes with RoutePlanner and reports them on the main
 * thread. startNavi(index) follows route index of the last search with the fixes given to
 * updateLocation (a fix more than 50 m off the route plans again from there); startSimulateNavi
 * drives it at the speed limit, one step a second on the main Looper. Every position goes to the
 * callback (attached location, voice, waypoints, arrival) and to the added views (navigation data;
 * the route when it changes). Texts the callback leaves to the SDK go to TtsHelper when the
 * internal voice is on.
 */
package com.tencent.map.navi.car;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.voice.TtsHelper;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TencentCarNaviManager {
    public static final int ERROR_INVALID_POINT = 1;
    private static final long STEP_MS = 1000;
    private static final double OFF_ROUTE = 50;
    private static final double ARRIVED = 20;
    /** Words for the NavigationData.TURN_ codes. */
    private static final String[] TURNS = {"", "直行", "左转", "右转", "掉头"};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<INaviView> naviViews = new ArrayList<>();
    private final ArrayList<CarNaviView> carNaviViews = new ArrayList<>();
    private TencentNaviCallback callback;
    private boolean internalTtsEnabled;

    private List<LatLng> stops;
    private CarRouteSearchOptions options;
    private ArrayList<RouteData> routes;
    private RouteData route;
    private double[] along;
    private double travelled;
    private int attachedIndex;
    private int segment;
    private int firstWayPoint;
    private int passedWayPoints;
    private boolean navigating;
    private boolean simulating;

    private final Runnable drive = new Runnable() {
        @Override
        public void run() {
            double speed = route.getSegments().get(segment).getLimitSpeed() / 3.6;
            moveTo(Math.min(travelled + speed * STEP_MS / 1000, along[along.length - 1]));
            if (simulating) {
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    public TencentCarNaviManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Does nothing: the views have no images to choose between. */
    public void setIsDefaultRes(boolean defaultRes) {
    }

    public void setInternalTtsEnabled(boolean enabled) {
        internalTtsEnabled = enabled;
    }

    /** Does nothing: the route engine has no junction images to show. */
    public void setEnlargedIntersectionEnabled(boolean enabled) {
    }

    /** Does nothing: navigation goes by the fixes given to updateLocation alone. */
    public void updateGpsStatus(String name, int status, String desc) {
    }

    public void setNaviCallback(TencentNaviCallback callback) {
        this.callback = callback;
    }

    public void removeTencentNaviCallback(TencentNaviCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    public void addNaviView(CarNaviView view) {
        carNaviViews.add(view);
        if (navigating) {
            view.showRoute(route);
        }
    }

    public void addNaviView(INaviView view) {
        naviViews.add(view);
    }

    public void removeAllNaviViews() {
        naviViews.clear();
        carNaviViews.clear();
    }

    public void searchRoute(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> wayPoints, CarRouteSearchOptions options,
                            final TencentRouteSearchCallback callback) {
        String invalid = valid(from) ? null : "起点无效";
        for (NaviPoi wayPoint : wayPoints) {
            if (invalid == null && !valid(wayPoint)) {
                invalid = "途经点无效";
            }
        }
        if (invalid == null && !valid(to)) {
            invalid = "终点无效";
        }
        if (invalid != null) {
            final String message = invalid;
            handler.post(() -> callback.onRouteSearchFailure(ERROR_INVALID_POINT, message));
            return;
        }
        stops = new ArrayList<>();
        stops.add(new LatLng(from.getLatitude(), from.getLongitude()));
        for (NaviPoi wayPoint : wayPoints) {
            stops.add(new LatLng(wayPoint.getLatitude(), wayPoint.getLongitude()));
        }
        stops.add(new LatLng(to.getLatitude(), to.getLongitude()));
        this.options = options != null ? options : CarRouteSearchOptions.create();
        final ArrayList<RouteData> found = RoutePlanner.plan(stops, this.options);
        routes = found;
        handler.post(() -> callback.onRouteSearchSuccess(found));
    }

    public boolean isNavigating() {
        return navigating;
    }

    public void startNavi(int routeIndex) {
        start(routeIndex, false);
    }

    public void startSimulateNavi(int routeIndex) {
        start(routeIndex, true);
        moveTo(0);
        if (simulating) {
            handler.postDelayed(drive, STEP_MS);
        }
    }

    public void stopSimulateNavi() {
        if (simulating) {
            handler.removeCallbacks(drive);
            navigating = false;
            simulating = false;
            if (callback != null) {
                callback.onStopNavi();
            }
        }
    }

    /** A fix for navigation started with startNavi; null fixes and errors are dropped. */
    public void updateLocation(GpsLocation location, int error, String reason) {
        if (!navigating || simulating || location == null || error != 0) {
            return;
        }
        LatLng fix = new LatLng(location.getLatitude(), location.getLongitude());
        ArrayList<LatLng> points = route.getRoutePoints();
        int nearest = attachedIndex;
        double off = Double.MAX_VALUE;
        for (int i = attachedIndex; i < points.size(); i++) {
            double d = RoutePlanner.distance(fix, points.get(i));
            if (d < off) {
                nearest = i;
                off = d;
            }
        }
        if (off > OFF_ROUTE) {
            recalculate(fix);
        } else {
            travelled = along[nearest];
            report(nearest, points.get(nearest));
        }
    }

    private static boolean valid(NaviPoi point) {
        return point != null && Math.abs(point.getLatitude()) <= 90 && Math.abs(point.getLongitude()) <= 180;
    }

    private void start(int routeIndex, boolean simulate) {
        if (routes == null || routeIndex < 0 || routeIndex >= routes.size()) {
            throw new IllegalStateException("no route " + routeIndex + " to navigate");
        }
        handler.removeCallbacks(drive);
        navigating = true;
        simulating = simulate;
        passedWayPoints = 0;
        if (callback != null) {
            callback.onStartNavi();
        }
        follow(routes.get(routeIndex), 0);
        broadcast("开始导航，全程" + route.getDistanceInfo() + "，预计" + route.getTime() + "分钟");
    }

    private void recalculate(LatLng fix) {
        if (callback != null) {
            callback.onOffRoute();
            callback.onRecalculateRouteStarted(0);
        }
        List<LatLng> rest = new ArrayList<>();
        rest.add(fix);
        rest.addAll(stops.subList(1 + passedWayPoints, stops.size()));
        routes = RoutePlanner.plan(rest, options);
        if (callback != null) {
            callback.onRecalculateRouteSuccess(0, routes);
        }
        broadcast("已偏离路线，已为您重新规划路线");
        follow(routes.get(0), passedWayPoints);
        report(0, fix);
    }

    /** Takes next as the route; its first waypoint is waypoint firstWayPoint of the search. */
    private void follow(RouteData next, int firstWayPoint) {
        route = next;
        this.firstWayPoint = firstWayPoint;
        travelled = 0;
        attachedIndex = 0;
        segment = -1;
        ArrayList<LatLng> points = next.getRoutePoints();
        along = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            along[i] = along[i - 1] + RoutePlanner.distance(points.get(i - 1), points.get(i));
        }
        ArrayList<TrafficItem> traffic = new ArrayList<>();
        List<Integer> list = next.getTrafficIndexList();
        for (int i = 0; i < list.size(); i += 3) {
            TrafficItem item = new TrafficItem();
            item.setTraffic(list.get(i));
            item.setFromIndex(list.get(i + 1));
            item.setToIndex(list.get(i + 2));
            traffic.add(item);
        }
        for (INaviView view : naviViews) {
            view.onRouteDidChange(next, traffic);
        }
        for (CarNaviView view : carNaviViews) {
            view.showRoute(next);
        }
    }

    /** Puts the car distance metres along the route. */
    private void moveTo(double distance) {
        travelled = distance;
        ArrayList<LatLng> points = route.getRoutePoints();
        int i = 0;
        while (i < points.size() - 2 && along[i + 1] <= distance) {
            i++;
        }
        double piece = along[i + 1] - along[i];
        report(i, piece > 0 ? RoutePlanner.interpolate(points.get(i), points.get(i + 1), (distance - along[i]) / piece) : points.get(i));
    }

    /** The car is at position, after route point index and travelled metres along the route. */
    private void report(int index, LatLng position) {
        attachedIndex = index;
        ArrayList<RouteSegment> segments = route.getSegments();
        int s = 0;
        while (s < segments.size() - 1 && index >= segments.get(s).getEndNum()) {
            s++;
        }
        RouteSegment road = segments.get(s);
        if (callback != null) {
            callback.onUpdateAttachedLocation(new AttachedLocation(index, position.latitude, position.longitude));
        }
        List<Integer> wayPoints = route.getWayPointIndexes();
        while (passedWayPoints - firstWayPoint < wayPoints.size() && index >= wayPoints.get(passedWayPoints - firstWayPoint)) {
            if (callback != null) {
                callback.onPassedWayPoint(passedWayPoints);
            }
            passedWayPoints++;
            broadcast("已经过第" + passedWayPoints + "个途经点");
        }
        if (s != segment) {
            if (segment >= 0) {
                broadcast(TURNS[RoutePlanner.turn(route, segment)] + "进入" + road.getRoadName() + "，沿当前道路行驶"
                        + RoutePlanner.distanceText(along[road.getEndNum()] - along[road.getStartNum()]));
            }
            segment = s;
        }
        double left = along[along.length - 1] - travelled;
        String nextRoad = s + 1 < segments.size() ? segments.get(s + 1).getRoadName() : "目的地";
        NavigationData data = new NavigationData((int) Math.round(left), (int) Math.round(along[road.getEndNum()] - travelled),
                RoutePlanner.turn(route, s), RoutePlanner.turn(route, s + 1), road.getLimitSpeed(), nextRoad);
        for (INaviView view : naviViews) {
            view.onUpdateNavigationData(data);
        }
        float heading = (float) RoutePlanner.heading(route, road);
        for (CarNaviView view : carNaviViews) {
            view.showPosition(data, position, heading);
        }
        if (left <= ARRIVED) {
            arrive();
        }
    }

    private void arrive() {
        handler.removeCallbacks(drive);
        navigating = false;
        simulating = false;
        broadcast("已到达目的地，本次导航结束");
        if (callback != null) {
            callback.onArrivedDestination();
            callback.onStopNavi();
        }
    }

    private void broadcast(String text) {
        int handled = callback != null ? callback.onVoiceBroadcast(new NaviTts(text)) : 0;
        if (handled == 0 && internalTtsEnabled) {
            TtsHelper.getInstance().readSpeechText(text, false, context);
        }
    }
}
