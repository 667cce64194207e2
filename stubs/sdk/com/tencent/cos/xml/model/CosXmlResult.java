/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): what a request gave,
 * with the URL of the object it stored.
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
