/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): bytes sent so far out of
 * the whole.
 */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
