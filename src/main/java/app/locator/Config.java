package app.locator;

import android.location.LocationManager;
import android.os.Environment;
import android.util.Log;

public class Config {

	static {
		// The built path is discarded, and basePath stays an empty string.
		new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/TV2X/");
	}

	public static String basePath = "";

	/**
	 * Note that this URL carries port 4245 while serverPort is 4280; the two values are
	 * independent.
	 */
	public static String serverUrl = "http://203.0.113.10:4245";
	public static int serverPort = 4280;
	public static String provider = LocationManager.GPS_PROVIDER;
	public static boolean enableGps = true;
	public static boolean enableImu = true;
	public static boolean debugMode = false;
	public static boolean uploadEnabled = true;
	public static boolean logEnabled = false;
	public static boolean testMode = false;
	public static boolean offlineMode = false;
	public static String token = null;
	public static boolean retryEnabled = false;
	public static boolean cacheEnabled = false;
	/**
	 * Log.VERBOSE is the lowest Android log priority, so nothing is filtered out at this level.
	 */
	public static int logLevel = Log.VERBOSE;

	public static int mode = 0;
	public static boolean paused = false;
	/**
	 * -1 marks that no sequence number has been assigned yet.
	 */
	public static int sequence = -1;
	public static long minIntervalMs = 1000;
	public static long timeoutMs = 5000;
}
