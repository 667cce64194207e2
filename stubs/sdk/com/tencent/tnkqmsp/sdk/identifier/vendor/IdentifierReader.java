/*
 * Stand-in for the tnkqmsp device identifier SDK (a vendor identifier service no registry serves):
 * reads what the device's identifier service hands out. Type 0 is the OAID, here a UUID made from the
 * device's ANDROID_ID (null when the device has none); the other types are not offered and give
 * null.
 */
package com.tencent.tnkqmsp.sdk.identifier.vendor;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class IdentifierReader {
    private static final int TYPE_OAID = 0;

    private final Context context;

    public IdentifierReader(Context context) {
        this.context = context;
    }

    public String getIdentifier(int type, String appId) {
        if (type != TYPE_OAID) {
            return null;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? null
                : UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
