/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): told each time a
 * transfer changes state.
 */
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
