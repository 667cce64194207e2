/*
 * Drives the main map screen under Robolectric against a mock map web server started for each
 * test, covering the card of a tapped place, the layers panel, and the card when no server
 * answers. Every test builds the screen through hub(), which resets and binds the V2X host before
 * setup and creates its service only afterwards. fix() and click() run the main looper, so
 * location updates and debounced taps have landed before the next assertion. stop() shuts the
 * server and destroys the host, so each test starts from scratch. click is reused by the
 * pick-on-map tests in this package.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.viewmodel.TxSearchLocationViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.fragment.BaseMapViewFragment;
import com.valdanix.westlink.mvp.dbutils.MyCollectionUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.v2xlib.V2xHost;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.MapWebServer;

/**
 * The main screen: the map with the user's location, the card of a tapped place, the layers.
 */
@RunWith(RobolectricTestRunner.class)
public class MainNaviActivityTest {

    /**
     * The mock map server whose answers supply the distances, gates and names asserted below; the
     * last test shuts it down to see the card with no answers at all.
     */
    private MockWebServer server;

    @Before
    public void start() throws Exception {
        // Granted before any screen is built, so the location request the screen makes during
        // setup is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server = MapWebServer.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        // hub() also resets the host, but destroying it here keeps a finished test's service from
        // reaching the next one.
        V2xHost.destroy();
    }

    /** The main screen; it starts the V2X SDK, whose service Android creates after the bind. */
    static MainNaviActivity hub() throws Exception {
        // Clears host state left by an earlier build, so bind starts from nothing.
        V2xHost.reset();
        V2xHost.bind(RuntimeEnvironment.getApplication());
        MainNaviActivity hub = Robolectric.buildActivity(MainNaviActivity.class).setup().get();
        // Created after setup(), in the same order as Android creating a bound service once the
        // bind has been made.
        V2xHost.service.create();
        return hub;
    }

    /** A GPS fix, as the device would give it a minute after the last one. */
    public static void fix(double latitude, double longitude) {
        // Moving the looper's clock a minute ahead first makes the time and elapsed-realtime
        // stamps set below later than those of any earlier fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Runs the looper so the simulated location reaches the map's listeners before the caller
        // asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; the debouncing click listeners take the next one after the main looper has run. */
    static void click(View view) {
        view.performClick();
        // Without this idle the debounced listener has not re-armed, and a second tap would be
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every marker on the map and returns the first with that exact title, or null when
     * there is none; tests use the null to check that a layer's markers are gone.
     */
    private static Marker markerTitled(String title) {
        for (Marker marker : BaseMapViewFragment.getTencentMap().getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    @Test
    public void aTappedPlaceFillsTheCardIsKeptAndRouted() throws Exception {
        MainNaviActivity hub = hub();
        fix(23.1380, 113.3240);
        TencentMap map = BaseMapViewFragment.getTencentMap();
        // Proves the fix reached the map before the place is tapped, since the card's distance is
        // measured from it.
        assertEquals(23.1380, map.getMyLocation().getLatitude(), 1e-9);

        // A tapped POI opens the card in place of the tab bar and puts the place marker at its
        // position.
        map.clickPoi(new MapPoi("天河公园", new LatLng(23.1260, 113.3700)));
        assertEquals(View.VISIBLE, hub.rlLocationDetail.getVisibility());
        assertEquals(View.GONE, hub.llTab.getVisibility());
        assertEquals("天河公园", hub.tvName.getText().toString());
        assertEquals(113.3700, BaseMapViewFragment.getMarker().getPosition().longitude, 1e-9);
        // The distance is filled in only after the server answers, so await polls until the text
        // is non-empty; from the fix at 23.1380,113.3240 to the park it reads "4.9公里".
        assertEquals("4.9公里", await(() -> hub.tvDistance.length() > 0 ? hub.tvDistance.getText().toString() : null));
        assertEquals("地点", hub.tvLocationType.getText().toString());

        // The gates: shown on demand, a tapped one becomes the place.
        assertEquals(View.VISIBLE, hub.cbGate.getVisibility());
        // The server's answer for this place lists three gates.
        assertEquals(3, hub.rvGate.getAdapter().getItemCount());
        click(hub.cbGate);
        assertEquals(View.VISIBLE, hub.rvGate.getVisibility());
        // A RecyclerView creates its view holders only after it is measured and laid out; without
        // these two calls findViewHolderForAdapterPosition returns null.
        hub.rvGate.measure(0, 0);
        hub.rvGate.layout(0, 0, 1000, 1000);
        // Position 1 is the second gate; the card takes its name, and its distance is fetched
        // again.
        click(hub.rvGate.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title));
        assertEquals("天河公园-南门", hub.tvName.getText().toString());
        assertEquals("4.9公里", await(() -> hub.tvDistance.length() > 0 ? hub.tvDistance.getText().toString() : null));

        // Kept as a favourite, which the favourites layer shows on the map.
        click(hub.cbLocationDetailsMyCollection);
        assertTrue(hub.cbLocationDetailsMyCollection.isChecked());
        assertNotNull(MyCollectionUtils.selectOneMyCollection(0, "4400100001"));
        // The favourite marker carries the place's name, not the gate name now shown on the card.
        assertNotNull(markerTitled("天河公园"));

        click(hub.findViewById(R.id.tv_route));
        Intent route = shadowOf(hub).getNextStartedActivity();
        assertEquals("com.valdanix.westlink.activity.TxRouteComponentActivity", route.getComponent().getClassName());
        assertEquals("天河公园-南门", route.getStringExtra("address"));
        // The route carries the gate's own latitude, 23.1228, rather than the place's 23.1260.
        assertEquals(23.1228f, route.getFloatExtra("latitude", 0), 0f);

        click(hub.findViewById(R.id.tv_close));
        assertEquals(View.GONE, hub.rlLocationDetail.getVisibility());
        assertEquals(View.VISIBLE, hub.llTab.getVisibility());
        // Closing the card removes the place marker as well as restoring the tab bar.
        assertTrue(BaseMapViewFragment.getMarker().isRemoved());
    }

    @Test
    public void theLayersPanelTurnsTrafficAndFavouritesOff() throws Exception {
        // Stored before the screen is built, so the favourites layer draws it at startup from the
        // lat/lng JSON.
        MyCollectionUtils.insertMyCollection("4400100007", 0, "广州塔", "阅江西路", 0, 0, 0, "{\"lat\":23.1065,\"lng\":113.3245}");
        MainNaviActivity hub = hub();
        TencentMap map = BaseMapViewFragment.getTencentMap();
        // Traffic is on by default, which is what the toggle below turns off.
        assertTrue(map.isTrafficEnabled());
        assertNotNull(markerTitled("广州塔"));

        click(hub.layoutMapShow);
        assertEquals(View.VISIBLE, hub.llCoverage.getVisibility());
        click(hub.rbRoadCondition);
        assertFalse(map.isTrafficEnabled());
        assertFalse(hub.rbRoadCondition.isChecked());
        click(hub.rbMyCollection);
        assertNull(markerTitled("广州塔"));
        // The favourites layer's state is kept in TheApp.PF, not only on the map.
        assertFalse(TheApp.PF.getIsMyCollection());
        click(hub.findViewById(R.id.tv_close2));
        assertEquals(View.GONE, hub.llCoverage.getVisibility());

        // A tapped favourite marker opens its card like a tapped place.
        click(hub.rbMyCollection);
        map.clickMarker(markerTitled("广州塔"));
        assertEquals("广州塔", hub.tvName.getText().toString());
    }

    @Test
    public void withoutAnAnswerTheCardKeepsTheNameAndCannotBeKept() throws Exception {
        // Shut down before the screen is built, so every request the card makes fails.
        server.shutdown();
        MainNaviActivity hub = hub();
        BaseMapViewFragment.getTencentMap().clickPoi(new MapPoi("天河公园", new LatLng(23.1260, 113.3700)));
        // Nothing changes when the request fails, so there is nothing to await; a real sleep lets
        // the failure finish off the main thread, and the idle then runs any callbacks it posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("天河公园", hub.tvName.getText().toString());
        assertEquals("", hub.tvDistance.getText().toString());
        assertEquals(View.GONE, hub.cbGate.getVisibility());
        // The favourite tap is undone and nothing is stored, because the card has no answer to
        // store.
        click(hub.cbLocationDetailsMyCollection);
        assertFalse(hub.cbLocationDetailsMyCollection.isChecked());
        assertTrue(MyCollectionUtils.selectMyCollection().isEmpty());
    }
}
