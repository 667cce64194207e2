/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): the buckets are folders
 * on the device. Each bucket is a folder named after it under the storage folder, which is
 * setStorageDir's, or "cos" in the app's files dir when none is set. An object's access URL is
 * setAccessUrlBase's base followed by the object key, or the file:// URL of the stored copy when no
 * base is set.
 */
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlService {
    private static File storageDir;
    private static String accessUrlBase;

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /**
     * Folder that holds the bucket folders; null goes back to the default.
     */
    public static void setStorageDir(File dir) {
        storageDir = dir;
    }

    /**
     * Base the object key is appended to for the access URL, e.g. the address a server gives the
     * bucket folder; null goes back to file:// URLs.
     */
    public static void setAccessUrlBase(String base) {
        accessUrlBase = base;
    }

    public File getObjectFile(String bucket, String key) {
        File root = storageDir != null ? storageDir : new File(context.getFilesDir(), "cos");
        return new File(new File(root, bucket), key);
    }

    public String getAccessUrl(String bucket, String key) {
        return accessUrlBase != null ? accessUrlBase + key : Uri.fromFile(getObjectFile(bucket, key)).toString();
    }
}
