/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): where the service's
 * keys come from.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
