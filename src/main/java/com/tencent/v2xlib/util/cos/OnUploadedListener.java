/*
 * Callback for CosServiceFactory uploads: it receives the object URL on success or an error
 * message on failure.
 */
package com.tencent.v2xlib.util.cos;

public interface OnUploadedListener {
    void OnUpload(String url);

    void OnFail(String msg);
}
