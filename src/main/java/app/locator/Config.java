/*
 * Global mutable settings kept in static fields: server address and port, GPS provider, feature
 * and mode switches, protocol version and collision type from the V2X library, car type and timing
 * intervals. Any code can read or overwrite them at runtime, and nothing here synchronizes access.
 */
package app.locator;

import android.location.LocationManager;
import android.os.Environment;

import com.tencent.v2xlib.constants.V2xConstants;

public class Config {

	static {
		// The built path is discarded, and testServerUrl stays an empty string.
		new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/TV2X/");
	}

	public static String testServerUrl = "";

	public static String serverUrl = "http://203.0.113.10:4245";
	public static int serverPort = 4280;
	/**
	 * Defaults to the platform GPS provider name from LocationManager.
	 */
	public static String provider = LocationManager.GPS_PROVIDER;
	public static boolean laneLocationEnabled = true;
	public static boolean showToast = true;
	public static boolean debugMode = false;
	public static boolean loggingEnabled = true;
	public static boolean simulatorMode = false;
	public static boolean testMode = false;
	public static boolean offlineMode = false;
	public static String localObuTestUrl = null;
	public static boolean useCustomGps = false;
	public static boolean postTypeWgs84 = false;
	public static int serverVerCode = V2xConstants.SERVER_VER_CODE_2;

	public static int collisionType = V2xConstants.WS_TYPE_NORMAL_COLLISION;
	public static boolean sendGcj02 = false;
	/**
	 * -1 marks that no car type has been set yet.
	 */
	public static int carType = -1;
	public static long minIntervalMs = 1000;
	public static long updateServerIntervalMs = 5000;
}
