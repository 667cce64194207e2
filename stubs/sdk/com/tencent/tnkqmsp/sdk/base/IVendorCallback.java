/*
 * Stand-in for the tnkqmsp device identifier SDK (a vendor identifier service no registry serves):
 * what a vendor identifier reports back to once it has started.
 */
package com.tencent.tnkqmsp.sdk.base;

public interface IVendorCallback {
}
