/*
 * Listens for Android location fixes and turns each one into a GPSInfo. Each fix then goes to
 * three places in turn. It updates the SDK's current-state and speed holders. It is queued on the
 * hub, where a full queue drops the oldest fix. It is passed to the SDK's high-precision GPS
 * listener if one is set. Status callbacks are only logged.
 */
package app.v2x;

import android.location.Location;
import android.os.Bundle;

import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.bean.CurState;
import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.bean.GSpeed;
import com.tencent.v2xlib.listener.IGPSLocationListener;
import com.tencent.v2xlib.listener.SdkListenerHolder;

/**
 * Turns each Android fix into a GPSInfo for the hub, the current state and the HGps listener.
 */
public class GpsLocationListener implements IGPSLocationListener {

    private static final String TAG = "GpsLocationListener";

    /**
     * The hub that queues fixes for the V2X processor.
     */
    private final LocationHub hub;

    public GpsLocationListener(LocationHub hub) {
        this.hub = hub;
    }

    @Override
    public void UpdateLocation(Location location) {
        GPSInfo info = new GPSInfo();
        info.lat = location.getLatitude();
        info.lon = location.getLongitude();
        info.altitude = location.getAltitude();
        // Android reports speed in metres per second and bearing in degrees.
        info.speed = location.getSpeed();
        info.heading = location.getBearing();
        // Fix time in milliseconds since the epoch, as Location gives it.
        info.timestamp = location.getTime();
        // Updated before queuing, so the current state always reflects the newest fix even if the
        // queued copy is later dropped.
        CurState.setCurState(info.lat, info.lon, info.speed);
        // km/h, as the lane locator compares it
        GSpeed.setgSpeed(info.speed * 3.6);
        hub.offer(info);
        SdkListenerHolder holder = V2XModule.getInstance().getSdkListenerHolder();
        // Both the holder and its listener may be absent; then the fix is only stored and queued.
        if (holder != null && holder.getHGpsInfoListener() != null) {
            holder.getHGpsInfoListener().onHGpsInfo(info);
        }
    }

    @Override
    public void UpdateStatus(String provider, int status, Bundle extras) {
        // Status changes do not affect the fixes; they are only logged.
        Logger.debug(TAG, "gps status " + provider + ":" + status);
    }

    @Override
    public void UpdateGPSProviderStatus(int gpsStatus) {
        Logger.debug(TAG, "gps provider status " + gpsStatus);
    }
}
