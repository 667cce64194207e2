/*
 * Bridges Android LocationListener callbacks to the V2X library's IGPSLocationListener. Fixes are
 * forwarded only when non-null. Raw status changes are passed through and also mapped to
 * GPSProviderStatus codes. Enabling or disabling the provider becomes a status code as well. The
 * wrapped listener is set once in the constructor and is called on every callback without a null
 * check.
 */
package app.locator;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.tencent.v2xlib.constants.GPSProviderStatus;
import com.tencent.v2xlib.listener.IGPSLocationListener;

public class GpsLocationAdapter implements LocationListener {
	
    public IGPSLocationListener listener;

	public GpsLocationAdapter(IGPSLocationListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
    	if(location != null){
    	listener.UpdateLocation(location);}
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        
        // The raw status goes out first, so the listener sees it before the mapped code; a status
        // outside the three provider constants gets only this raw call.
        listener.UpdateStatus(provider, status, extras);
        // provider status 0/1/2 is reported as 2/3/4
        switch (status) {
        case LocationProvider.OUT_OF_SERVICE: listener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_OUT_OF_SERVICE); break;
        case LocationProvider.TEMPORARILY_UNAVAILABLE: listener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_TEMPORARILY_UNAVAILABLE); break;
        case LocationProvider.AVAILABLE: listener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_AVAILABLE); break;
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        listener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_ENABLED);
    }

    @Override
    public void onProviderDisabled(String provider) {
        listener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_DISABLED);
    }
}
