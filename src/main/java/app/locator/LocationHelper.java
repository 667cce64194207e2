/*
 * Keeps a weakly held context and, while that context is still alive, the system LocationManager;
 * gpsAdapter is left unset.
 */
package app.locator;

import android.content.Context;
import android.location.LocationManager;

import java.lang.ref.WeakReference;

public class LocationHelper {
	public static LocationHelper instance;
	public LocationManager locationManager;
	public boolean initialized;
	public WeakReference<Context> contextRef;
	public GpsLocationAdapter gpsAdapter;
	public static Object lock = new Object();

	public LocationHelper(Context context) {
		initContext(context);
	}

	public final void initContext(Context context) {
		contextRef = new WeakReference<Context>(context);
		if (contextRef.get() != null){
			//获取位置提供者
			locationManager = (LocationManager) contextRef.get().getSystemService(Context.LOCATION_SERVICE);
		}
		// Cleared even when the manager was obtained, so a new helper always starts uninitialized.
		initialized = false;
	}

}
