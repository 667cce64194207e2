/*
 * Exposes a vendor identifier source whose OAID support flag comes from a system property read
 * through reflection and whose OAID comes from an IdentifierReader. init must run before getOaid,
 * since the reader is only created there and getOaid uses it directly.
 */
package com.tencent.tnkqmsp.sdk.identifier.vendor;

import android.content.Context;

import com.tencent.tnkqmsp.sdk.base.IVendorCallback;
import com.tencent.tnkqmsp.sdk.base.VendorIdentifier;

import java.lang.reflect.Method;

public class IdentifierProvider implements VendorIdentifier {
    IdentifierReader reader;

    public IdentifierProvider() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    private static String getSystemProperty(String key, String defaultValue) {
        String value;
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class, String.class);
            value = (String)getMethod.invoke(clazz, key, "unknown");
        } catch (Exception e) {
            e.printStackTrace();
            value = "";
        }

        return value;
    }

    @Override
    public boolean isOaidSupported() {
        // Support is reported only for the exact value "1". Any other value means false, including
        // the empty value left by a reflection failure.
        return "1".equals(getSystemProperty("persist.sys.identifierid.supported", "0"));
    }

    @Override
    public void init(Context context, IVendorCallback callback) {
        // Each init call replaces the reader. The callback is not kept, so nothing is ever
        // reported through it.
        reader = new IdentifierReader(context);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public String getAaid() {
        return null;
    }

    @Override
    public String getOaid() {

        return reader.getIdentifier(0, "");
    }

    @Override
    public void release() {
    }

}
