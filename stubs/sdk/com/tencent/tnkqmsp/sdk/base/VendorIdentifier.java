/*
 * Stand-in for the tnkqmsp device identifier SDK (a vendor identifier service no registry serves):
 * what each vendor's identifier provider offers.
 */
package com.tencent.tnkqmsp.sdk.base;

import android.content.Context;

public interface VendorIdentifier {
    boolean isSupported();

    boolean isOaidSupported();

    void init(Context context, IVendorCallback callback);

    void shutdown();

    String getAaid();

    String getOaid();

    void release();
}
