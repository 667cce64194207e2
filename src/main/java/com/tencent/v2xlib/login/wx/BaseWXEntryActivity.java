/*
 * Activity that the WeChat SDK opens with its callback intent. It hands that intent to the shared
 * IWXAPI held by WxLoginModel, forwards each response to the model and then closes itself.
 */
package com.tencent.v2xlib.login.wx;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nordarix.ilog.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Base activity that receives the WeChat SDK callbacks and passes the responses to {@link WxLoginModel}.
 */
public class BaseWXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "BaseWXEntryActivity";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.debug(TAG,"onCreate");
        IWXAPI api = WxLoginModel.getInstance().getWxapi();
        // The API exists only after WxLoginModel.startWxAuthReq has run; without it nothing can
        // parse the intent, so the activity just closes.
        if (api!=null){
            api.handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.debug(TAG, "onResp: " + resp);
        WxLoginModel.getInstance().onWxResp(resp);
        // Closing here keeps this invisible entry screen from staying on the back stack once the
        // response has been handed over.
        finish();
    }

}
