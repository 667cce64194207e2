package com.tencent.v2xlib.constants;

/**
 * Plain int codes, not an enum; ENABLED at 0 means an unset int field reads as enabled.
 */
public class GPSProviderStatus {
    /**
     * GPS provider enabled state
     */
    public static final int GPS_ENABLED = 0;

    /**
     * GPS provider disabled state
     */
    public static final int GPS_DISABLED = 1;

    /**
     * GPS provider occurence of an error
     */
    public static final int GPS_OUT_OF_SERVICE = 2;

    /**
     * GPS provider temporarily unavailable state
     */
    public static final int GPS_TEMPORARILY_UNAVAILABLE = 3;

    /**
     * GPS provider available state
     */
    public static final int GPS_AVAILABLE = 4;
}
