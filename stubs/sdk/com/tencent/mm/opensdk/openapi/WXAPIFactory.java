/*
 * Stand-in for the WeChat OpenSDK (a sign-in service no registry serves): WeChat grants every
 * sign-in request at once. sendReq starts the app's <package>.wxapi.WXEntryActivity, the way WeChat
 * answers, with an Intent carrying the answer (the request's state and a new one-off code);
 * handleIntent reads that Intent back into a SendAuth.Resp for the handler, when it was sent for the
 * same app id.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Locale;
import java.util.UUID;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context, appId);
    }

    /**
     * This stub ignores checkSignature. In the WeChat OpenSDK, a true value makes the handle check
     * the signature of the installed WeChat app.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context, appId);
    }

    private static class WXApi implements IWXAPI {
        private static final String EXTRA_APP_ID = "_wxapi_app_id";
        private static final String EXTRA_ERR_CODE = "_wxapi_err_code";
        private static final String EXTRA_STATE = "_wxapi_state";
        private static final String EXTRA_CODE = "_wxapi_code";
        private static final String EXTRA_LANG = "_wxapi_lang";

        private final Context context;
        private String appId;

        WXApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(SendAuth.Req req) {
            Intent intent = new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_APP_ID, appId)
                    .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
                    .putExtra(EXTRA_STATE, req.state)
                    .putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""))
                    .putExtra(EXTRA_LANG, Locale.getDefault().toString());
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_CODE)
                    || !TextUtils.equals(appId, intent.getStringExtra(EXTRA_APP_ID))) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.state = intent.getStringExtra(EXTRA_STATE);
            resp.code = intent.getStringExtra(EXTRA_CODE);
            resp.lang = intent.getStringExtra(EXTRA_LANG);
            handler.onResp(resp);
            return true;
        }
    }
}
