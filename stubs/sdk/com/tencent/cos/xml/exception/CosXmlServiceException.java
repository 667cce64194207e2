/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): a request the storage
 * service refused. The local bucket refuses none.
 */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
