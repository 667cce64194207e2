/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): a request that failed on
 * the device's side, e.g. its source file is missing.
 */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
