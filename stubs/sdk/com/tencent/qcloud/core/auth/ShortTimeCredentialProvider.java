/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): a key pair valid for a
 * number of seconds. The local bucket asks for no keys, so they are not kept.
 */
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
    }
}
