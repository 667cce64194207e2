/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): the buckets are folders
 * on the device. Each bucket is a folder named after it under the storage folder, which is
 * setStorageDir's, or "cos" in the app's files dir when none is set. An object's access URL is the
 * file:// URL of the stored copy. The local buckets need no config or keys, so those are not kept.
 */
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlService {
    private static File storageDir;

    private final Context context;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
    }

    /**
     * Folder that holds the bucket folders; null goes back to the default.
     */
    public static void setStorageDir(File dir) {
        storageDir = dir;
    }

    public File getObjectFile(String bucket, String key) {
        File root = storageDir != null ? storageDir : new File(context.getFilesDir(), "cos");
        return new File(new File(root, bucket), key);
    }

    public String getAccessUrl(String bucket, String key) {
        return Uri.fromFile(getObjectFile(bucket, key)).toString();
    }
}
