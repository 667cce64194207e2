/*
 * Tests route planning opened from the main screen's place card, with routes served by the map web
 * server. Each test grants location permission and starts a fresh server. routeTo taps a point of
 * interest on the main map and builds the route screen from the intent that the route button
 * starts; fix then supplies the start point before any route assertion. Tests check the drawn
 * polylines and markers, the traffic toggle, waypoints, the route index and screen class passed to
 * navigation, replanning with highways avoided, refusal of missing, identical or invalid points,
 * and that location listeners are gone once the screen closes.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.MainNaviActivityTest.click;
import static com.valdanix.westlink.activity.MainNaviActivityTest.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.fragment.BaseMapViewFragment;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;

import okhttp3.mockwebserver.MockWebServer;
import com.tencent.v2xlib.V2xHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import servers.MapWebServer;

/**
 * Route planning, opened from the main screen's card.
 */
@RunWith(RobolectricTestRunner.class)
public class TxRouteComponentActivityTest {

    private MockWebServer server;

    @Before
    public void start() throws Exception {
        // Granted before any screen asks for location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server = MapWebServer.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        V2xHost.destroy();
    }

    /** The route screen as the card's 路线 opens it for the place tapped at (lat, lng). */
    private static TxRouteComponentActivity routeTo(String name, double lat, double lng) throws Exception {
        MainNaviActivity hub = MainNaviActivityTest.hub();
        // The tap selects the place on the main map, so the card's route button opens routing to
        // it.
        BaseMapViewFragment.getTencentMap().clickPoi(new MapPoi(name, new LatLng(lat, lng)));
        click(hub.findViewById(R.id.tv_route));
        return Robolectric.buildActivity(TxRouteComponentActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theRoutesToThePlaceAreDrawnAndNavigationOpens() throws Exception {
        TxRouteComponentActivity route = routeTo("天河公园", 23.1260, 113.3700);
        // Routes are searched from this position, so the assertions below depend on it.
        fix(23.1380, 113.3240);

        assertEquals("天河公园", ((TextView) route.findViewById(R.id.search_to)).getText().toString());
        assertEquals(View.VISIBLE, route.findViewById(R.id.route_info_layout).getVisibility());
        // Three routes, the chosen one drawn again on top.
        assertEquals(4, route.tencentMap.getPolylines().size());
        assertEquals(View.VISIBLE, route.findViewById(R.id.ll_route3).getVisibility());
        // Two markers before any waypoint; a waypoint adds a third.
        assertEquals(2, route.tencentMap.getMarkers().size());
        // Traffic is on when the screen opens, and the traffic button turns it off.
        assertTrue(route.tencentMap.isTrafficEnabled());
        click(route.findViewById(R.id.traffic));
        assertFalse(route.tencentMap.isTrafficEnabled());

        // A waypoint from the search screen: searched again through it.
        click(route.findViewById(R.id.icon_to));
        click(route.findViewById(R.id.search_pass1));
        Intent search = shadowOf(route).getNextStartedActivity();
        // requestCode 3 tells the search screen which row asked, and it comes back with the
        // result.
        assertEquals(3, search.getIntExtra("requestCode", 0));
        shadowOf(route).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra("address", "天河体育中心").putExtra("latitude", 23.1380f).putExtra("longitude", 113.3240f + 0.01f));
        // Runs the posted work so the replanned route and its markers are applied before counting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, route.tencentMap.getMarkers().size());
        // Another place for the same row replaces its waypoint.
        click(route.findViewById(R.id.search_pass1));
        shadowOf(route).receiveResult(shadowOf(route).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("address", "天河公园东").putExtra("latitude", 23.1260f).putExtra("longitude", 113.3700f - 0.01f));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Still three markers: the row's waypoint was replaced, not added.
        assertEquals(3, route.tencentMap.getMarkers().size());

        // The second route is chosen and navigated.
        click(route.findViewById(R.id.route2));
        click(route.findViewById(R.id.start_navigation));
        Intent navigation = shadowOf(route).getNextStartedActivity();
        assertEquals(TxNaviComponentActivity.class.getName(), navigation.getComponent().getClassName());
        // route2 is the second card, so the index sent is 1, counting from zero.
        assertEquals(1, navigation.getIntExtra("routeIndex", -1));
        // Theme 1, chosen in the theme chooser, navigates on its own screen.
        TxSkinActivityTest.chooseTheme(1);
        click(route.findViewById(R.id.start_navigation));
        assertEquals(TxNaviComponentActivity2.class.getName(), shadowOf(route).getNextStartedActivity().getComponent().getClassName());

        click(route.findViewById(R.id.iv_back));
        assertTrue(route.isFinishing());
    }

    /** The minutes on the first route's card. */
    private static int minutes(TxRouteComponentActivity route) {
        String text = ((TextView) route.findViewById(R.id.route1)).getText().toString();
        // (?s) lets .* cross line breaks. The number before 分钟 at the start of a line is captured,
        // so a card reading "…\n25分钟…" gives 25.
        return Integer.parseInt(text.replaceAll("(?s).*\n(\\d+)分钟.*", "$1"));
    }

    @Test
    public void avoidingHighwaysSearchesAgainWithoutThem() throws Exception {
        // A farther destination, where the server's answer without highways takes longer.
        TxRouteComponentActivity route = routeTo("从化", 23.4000, 113.3000);
        fix(23.1380, 113.3240);
        int withHighways = minutes(route);
        // tvRecommend opens the preferences. rb_BZGS sets the avoid-highway flag and replans, so
        // the first card's minutes grow.
        click(route.tvRecommend);
        click(route.findViewById(R.id.rb_BZGS));
        assertTrue(TheApp.PF.getIsAvoidHighWay());
        assertTrue(minutes(route) > withHighways);
    }

    @Test
    public void withoutDestinationOrWithABadPointNothingIsRouted() throws Exception {
        // Built without an intent, so there is no destination and no route is searched.
        TxRouteComponentActivity route = Robolectric.buildActivity(TxRouteComponentActivity.class).setup().get();
        fix(23.1380, 113.3240);
        assertEquals(View.GONE, route.findViewById(R.id.route_info_layout).getVisibility());
        click(route.findViewById(R.id.start_navigation));
        // Without both points the start button only gives a toast and starts nothing.
        assertEquals("please set begin and end point first!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(route).getNextStartedActivity());

        // The place comes as floats: a fix at those very coordinates is the same point.
        route = routeTo("天河体育中心", 23.1380, 113.3240);
        // Float literals widened to double equal the place's float coordinates exactly, whereas
        // the double 23.1380 differs slightly from 23.1380f.
        fix(23.1380f, 113.3240f);
        assertEquals("起点和终点不能相同", ShadowToast.getTextOfLatestToast());

        click(route.findViewById(R.id.search_to));
        // A latitude of 91 lies outside the valid range of -90 to 90, so planning fails with a
        // toast and nothing is drawn.
        shadowOf(route).receiveResult(shadowOf(route).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address", "?").putExtra("latitude", 91f).putExtra("longitude", 113f));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("算路失败!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(route.tencentMap.getPolylines().isEmpty());
    }

    @Test
    public void aSearchLeftWithoutAChoiceLeavesNoFixesAfterTheScreenCloses() throws Exception {
        ActivityController<TxRouteComponentActivity> screen = Robolectric.buildActivity(TxRouteComponentActivity.class).setup();
        TxRouteComponentActivity route = screen.get();
        click(route.findViewById(R.id.search_to));
        // A cancelled search with null data, leaving the screen without a destination.
        shadowOf(route).receiveResult(shadowOf(route).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // The whole lifecycle runs before the location manager's listeners are checked.
        screen.pause().stop().destroy();
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }
}
