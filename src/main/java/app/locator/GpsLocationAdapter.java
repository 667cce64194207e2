package app.locator;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.tencent.v2xlib.listener.IGPSLocationListener;

public class GpsLocationAdapter implements LocationListener {
	
    public IGPSLocationListener listener;

	public GpsLocationAdapter(IGPSLocationListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
    	// Null fixes are dropped here so the listener never receives a null location.
    	if(location != null){
    	listener.UpdateLocation(location);}
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        
        // The raw status is forwarded first, and then mapped to a provider code.
        listener.UpdateStatus(provider, status, extras);
        // provider status 0/1/2 is reported as 2/3/4
        switch (status) {
        // Provider codes used by this adapter are 0 enabled, 1 disabled, and 2 to 4 for statuses 0
        // to 2. Any other status is not mapped.
        case 0: listener.UpdateGPSProviderStatus(2); break;
        case 1: listener.UpdateGPSProviderStatus(3); break;
        case 2: listener.UpdateGPSProviderStatus(4); break;
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        listener.UpdateGPSProviderStatus(0);
    }

    @Override
    public void onProviderDisabled(String provider) {
        listener.UpdateGPSProviderStatus(1);
    }
}
