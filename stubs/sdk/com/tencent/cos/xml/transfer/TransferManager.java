/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): starts transfers. An
 * upload starts once the calling main-thread step is over, so the listeners set on the returned task
 * right after are in place, and runs on a worker thread.
 */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferManager {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final CosXmlService cosXmlService;

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
        this.cosXmlService = cosXmlService;
    }

    /**
     * uploadId resumes an earlier multipart upload; a local copy has none to resume.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        final COSXMLUploadTask task = new COSXMLUploadTask(cosXmlService, bucket, cosPath, srcPath);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                executor.execute(task);
            }
        });
        return task;
    }
}
