/*
 * Adds MapFragment to a bare FragmentActivity with fine location granted, then checks that its map
 * shows traffic and the user's location, that GPS updates are requested every 5000 ms, and that a
 * fix from MainNaviActivityTest.fix moves both the map's location and its camera.
 */
package com.valdanix.westlink.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;

import com.valdanix.westlink.activity.MainNaviActivityTest;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The map tab (MainTabhostActivity adds it the same way).
 */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    @Test
    public void theMapTabFollowsLocationEveryFiveSecondsWithTraffic() {
        // Granted before the fragment is added, since the checks below expect location to be on at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapFragment mapFragment = new MapFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mapFragment).commitNow();

        TencentMap map = mapFragment.mMapView.getMap();
        assertTrue(map.isTrafficEnabled());
        assertTrue(map.isMyLocationEnabled());
        LocationManager locationManager = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(5000, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());

        // A fix at 23.1380, 113.3240; the map's location and the camera target must both reach
        // that longitude.
        MainNaviActivityTest.fix(23.1380, 113.3240);
        assertEquals(113.3240, map.getMyLocation().getLongitude(), 1e-9);
        assertEquals(113.3240, map.getCameraPosition().target.longitude, 1e-9);
    }
}
