/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): a request on one object
 * of a bucket.
 */
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
