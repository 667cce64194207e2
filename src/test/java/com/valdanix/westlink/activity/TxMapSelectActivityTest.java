/*
 * Tests the pick-on-map screen against the mock map server. Dragging the camera makes the screen
 * look up the place under the centre, and the select button hands that place to a screen chosen by
 * the requestCode extra. pickNearTheParkFor builds the screen for a code and waits for the name.
 * The codes covered are 33 from search, which returns to search; the favourites constant; and 2,
 * which opens the route screen.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.MainNaviActivityTest.click;
import static com.valdanix.westlink.viewmodel.TxSearchLocationViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valdanix.westlink.R;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servers.MapWebServer;

/**
 * Pick on map: the place under the map's centre, handed back by the caller's request code.
 */
@RunWith(RobolectricTestRunner.class)
public class TxMapSelectActivityTest {

    private MockWebServer server;

    @Before
    public void start() throws Exception {
        server = MapWebServer.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Opens the screen for requestCode and drags the map to the park's east gate. */
    private static TxMapSelectActivity pickNearTheParkFor(int requestCode) throws Exception {
        TxMapSelectActivity select = Robolectric.buildActivity(TxMapSelectActivity.class,
                new Intent().putExtra("requestCode", requestCode)).setup().get();
        // A simulated drag ending at this point; the lookup finishes later, so await polls until
        // tvName is filled and returns true rather than null to end the wait.
        select.mMapView.getMap().dragCamera(new LatLng(23.1262, 113.3745));
        await(() -> select.tvName.length() > 0 ? true : null);
        return select;
    }

    @Test
    public void aCameraMoveNamesTheCentreWhichSearchThenShows() throws Exception {
        TxSearchActivity search = Robolectric.buildActivity(TxSearchActivity.class).setup().get();
        click(search.findViewById(R.id.tv_map_select));
        Intent open = shadowOf(search).getNextStartedActivity();
        // The search screen opens the picker with requestCode 33.
        assertEquals(33, open.getIntExtra("requestCode", 0));

        TxMapSelectActivity select = Robolectric.buildActivity(TxMapSelectActivity.class, open).setup().get();
        click(select.findViewById(R.id.tv_select));
        // Before any drag no place has been chosen, so select starts nothing.
        assertNull(shadowOf(select).getNextStartedActivity());

        select.mMapView.getMap().dragCamera(new LatLng(23.1262, 113.3745));
        assertEquals("天河公园", await(() -> select.tvName.length() > 0 ? select.tvName.getText().toString() : null));
        // Both name and address come from the server's answer for the centre point.
        assertEquals("广东省广州市天河区员村二横路", select.tvAddress.getText().toString());

        click(select.findViewById(R.id.tv_select));
        assertEquals(TxSearchActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // The search screen got the place and shows its details on the main screen.
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(MainNaviActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void otherRequestCodesHandThePlaceToFavouritesOrTheRouteScreen() throws Exception {
        TxMapSelectActivity select = pickNearTheParkFor(TxMyCollectionActivity.REQUEST_MY_COLLECTION);
        click(select.findViewById(R.id.tv_select));
        assertEquals(TxMyCollectionActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen for code 2, reusing the variable.
        select = pickNearTheParkFor(2);
        click(select.findViewById(R.id.tv_select));
        Intent route = shadowOf(select).getNextStartedActivity();
        assertEquals("com.valdanix.westlink.activity.TxRouteComponentActivity", route.getComponent().getClassName());
        assertEquals("天河公园", route.getStringExtra("address"));
        // 113.37 is the park's longitude, not the dragged centre's 113.3745, so the route gets the
        // found place's position.
        assertEquals(113.37f, route.getFloatExtra("longitude", 0), 0f);
    }
}
