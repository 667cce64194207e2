/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): where a transfer is.
 */
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING, IN_PROGRESS, PAUSED, COMPLETED, FAILED
}
