/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): how transfers are split.
 * A local copy is never split, so there is nothing to choose.
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
