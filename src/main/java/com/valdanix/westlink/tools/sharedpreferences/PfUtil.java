/*
 * Keeps one SharedPreferences file in a singleton. init must run before any get or put, since sp
 * stays null until then. Writes use apply, which updates the in-memory value at once and saves to
 * disk in the background.
 */
package com.valdanix.westlink.tools.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one SharedPreferences file that BasePfConfig reads and writes, opened by init.
 */
public class PfUtil {

    private static final PfUtil INSTANCE = new PfUtil();

    private SharedPreferences sp;

    public static PfUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String pfName) {
        // The application context lets init be called from any component without holding on to it.
        sp = context.getApplicationContext().getSharedPreferences(pfName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * The boxed Boolean is unboxed here, so a null value throws NullPointerException.
     */
    public void putBoolean(String key, Boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public float getFloat(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
