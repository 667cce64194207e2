/*
 * Builds COS storage clients and uploads one local file at a time to a fixed bucket. Clients are
 * cached per region in a static map that all instances share, and init always rebuilds the
 * default-region client and wraps it in a TransferManager. uploadImg starts one upload task. Its
 * result callback clears the task field and reports either the object URL or the error text to the
 * OnUploadedListener.
 */
package com.tencent.v2xlib.util.cos;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CosServiceFactory {

    /**
     * Static, so a client built by one instance is reused by others for the same region unless
     * isSpecialRegion forces a rebuild.
     */
    private static Map<String, CosXmlService> cosXmlServiceMap = new HashMap<>();

    public static final String COS_APP_ID = "YOUR_COS_APP_ID";

    private CosXmlService cosXmlService;
    private TransferManager transferManager;
    /**
     * Non-null while an upload is in flight; uploadImg ignores new paths until a result callback
     * clears it.
     */
    private COSXMLUploadTask cosxmlTask;
    private Context context;
    private OnUploadedListener listener;
    /**
     * The bucket name is the prefix followed by the app id constant.
     */
    private static final String bucketName = "v2x-" + COS_APP_ID;

    private static final String defaultRegion = "ap-beijing";

    public CosServiceFactory(Context context) {
        init(context);
    }

    /**
     * init runs before the listener is set, but init starts no upload, so no result can be missed.
     */
    public CosServiceFactory(Context context, OnUploadedListener listener) {
        init(context);
        this.listener = listener;
    }

    private CosXmlServiceConfig getCosXmlServiceConfig(String region) {
        return new CosXmlServiceConfig.Builder()
                .setRegion(region) // region 参数代表您对应 COS 存储桶的地域
                .setDebuggable(true)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
    }

    private QCloudCredentialProvider getCredentialProviderWithIdAndKey(String secretId, String secretKey) {
        // The provider signs requests with credentials that are valid for 300 seconds at a time.
        return new ShortTimeCredentialProvider(
                secretId,
                secretKey,
                300
        );
    }

    private void init(Context context) {

        this.context = context;

        String secretId = "YOUR_SECRET_ID";
        String secretKey = "YOUR_SECRET_KEY";
        // Passing true drops any cached default-region client, so each new instance replaces the
        // shared entry.
        cosXmlService = getCosXmlService(context, secretId, secretKey, true);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    public CosXmlService getCosXmlService(Context context, String region, String secretId, String secretKey, boolean isSpecialRegion) {
        // Removing the entry first makes the lookup below miss, so a new client replaces the
        // cached one.
        if (isSpecialRegion) {
            cosXmlServiceMap.remove(region);
        }
        CosXmlService cosXmlServiceTmp = cosXmlServiceMap.get(region);
        // The first call for "ap-beijing" misses, builds a client and caches it; a later call with
        // isSpecialRegion false gets that same client back even if it passes other credentials.
        if (cosXmlServiceTmp == null) {
            CosXmlServiceConfig serviceConfig = this.getCosXmlServiceConfig(region);
            QCloudCredentialProvider credentialProvider = this.getCredentialProviderWithIdAndKey(secretId, secretKey);

            cosXmlServiceTmp = new CosXmlService(context, serviceConfig, credentialProvider);
            cosXmlServiceMap.put(region, cosXmlServiceTmp);
        }
        return cosXmlServiceTmp;
    }

    public CosXmlService getCosXmlService(Context context, String secretId, String secretKey, boolean isSpecialRegion) {
        return getCosXmlService(context, defaultRegion, secretId, secretKey, isSpecialRegion);
    }

    public void setListener(OnUploadedListener listener) {
        this.listener = listener;
    }

    /**
     * 上传图片
     */
    public void uploadImg(String srcPhotoPath) {
        if (TextUtils.isEmpty(srcPhotoPath)) {
            return;
        }
        if (cosxmlTask == null) {
            File srcFile = new File(srcPhotoPath);
            // Only the file name is kept, so files with the same name in different folders map to
            // the same object key in the bucket.
            String cosPath = srcFile.getName(); // 注意使用相对路径，指在 bucket 中的路径
            // A null uploadId starts a new upload instead of resuming an earlier one.
            cosxmlTask = transferManager.upload(bucketName, cosPath, srcPhotoPath, null);
            //设置任务状态回调
            cosxmlTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                }
            });

            cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                }
            });

            //设置返回结果回调
            cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // Without a listener the result is not reported.
                    if (listener != null) {
                        // accessUrl is the object's URL as the SDK reports it in the result.
                        listener.OnUpload(result.accessUrl);
                    }
                    // Clearing the field lets the next uploadImg call start a new upload.
                    cosxmlTask = null;
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    // 进行状态清理
                    if (cosxmlTask.getTaskState() != TransferState.PAUSED) {
                        cosxmlTask = null;
                    }

                    if (listener != null) {
                        // Uses the client exception's message when there is one, otherwise the
                        // service exception's message.
                        listener.OnFail(exception == null ? serviceException.getMessage() : exception.getMessage());
                    }
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                    if (serviceException != null) {
                        serviceException.printStackTrace();
                    }
                }
            });
        }
    }

}
