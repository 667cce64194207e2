/*
 * Stand-in for the Tencent COS SDK (a storage service no registry serves): one upload, a copy of the
 * source file into the bucket folder under its key, reporting the bytes copied, its states and its
 * result (the stored object's access URL) or its failure.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask implements Runnable {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlService cosXmlService;
    private final CosXmlRequest request;
    private final String srcPath;
    private volatile TransferState taskState = TransferState.WAITING;
    private volatile TransferStateListener transferStateListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;

    COSXMLUploadTask(CosXmlService cosXmlService, String bucket, String cosPath, String srcPath) {
        this.cosXmlService = cosXmlService;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public TransferState getTaskState() {
        return taskState;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        transferStateListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    @Override
    public void run() {
        setState(TransferState.IN_PROGRESS);
        File src = new File(srcPath);
        File dest = cosXmlService.getObjectFile(request.bucket, request.cosPath);
        try {
            if (!src.isFile()) {
                throw new IOException("source file not found: " + srcPath);
            }
            dest.getParentFile().mkdirs();
            long target = src.length();
            long complete = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    complete += n;
                    if (progressListener != null) {
                        progressListener.onProgress(complete, target);
                    }
                }
            }
        } catch (IOException e) {
            setState(TransferState.FAILED);
            if (resultListener != null) {
                resultListener.onFail(request, new CosXmlClientException(e.getMessage(), e), null);
            }
            return;
        }
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.accessUrl = cosXmlService.getAccessUrl(request.bucket, request.cosPath);
        setState(TransferState.COMPLETED);
        if (resultListener != null) {
            resultListener.onSuccess(request, result);
        }
    }

    private void setState(TransferState state) {
        taskState = state;
        if (transferStateListener != null) {
            transferStateListener.onStateChanged(state);
        }
    }
}
