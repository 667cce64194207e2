/*
 * Stand-in for the Tencent location SDK (a device no registry serves): takes its fixes from
 * Android's GPS provider and hands each to the app's listener (error ERROR_OK) on the listener's
 * Looper, the manager's, or the main one. Addresses come from Android's Geocoder. The coordinate
 * type is kept; fixes are passed on as the provider gives them.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    /** Returned by requestLocationUpdates when the device cannot locate (no permission, no GPS). */
    public static final int ERROR_DEVICE = 1;

    private static TencentLocationManager instance;

    private final Context context;
    private final Looper looper;
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> requests = new HashMap<>();
    private int coordinateType = COORDINATE_TYPE_WGS84;
    private TencentLocation lastLocation;

    private TencentLocationManager(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One manager per application; looper (may be null) is where callbacks run by default. */
    public static synchronized TencentLocationManager getInstance(Context context, Looper looper) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new TencentLocationManager(application, looper);
        }
        return instance;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, int flags) {
        return requestLocationUpdates(request, listener, null, flags);
    }

    /**
     * Replaces an earlier request of the same listener. Returns 0, or ERROR_DEVICE. The callers all
     * pass 0 as flags, which this stand-in does not read.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper, int flags) {
        removeUpdates(listener);
        final boolean withAddress = request.getRequestLevel() > 0;
        LocationListener fixes = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lastLocation = new TencentLocation(location, withAddress ? addressOf(location) : null);
                listener.onLocationChanged(lastLocation, TencentLocation.ERROR_OK, "");
            }
        };
        Looper target = looper != null ? looper : this.looper != null ? this.looper : Looper.getMainLooper();
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, fixes, target);
        } catch (SecurityException | IllegalArgumentException e) {
            return ERROR_DEVICE;
        }
        requests.put(listener, fixes);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener fixes = requests.remove(listener);
        if (fixes != null) {
            locationManager.removeUpdates(fixes);
        }
    }

    /** The last fix handed to a listener, or null before the first. */
    public TencentLocation getLastKnownLocation() {
        return lastLocation;
    }

    private String addressOf(Location location) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0).getAddressLine(0);
        } catch (IOException e) {
            return null;
        }
    }
}
