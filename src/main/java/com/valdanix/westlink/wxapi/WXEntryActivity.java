/*
 * Receives WeChat SDK callbacks when the activity opens. A successful response of any type other
 * than 19 is forwarded to the app as a "wechat_open" EventBus event, and errors -1 and -2 each
 * show a toast. The activity then finishes in every case.
 */
package com.valdanix.westlink.wxapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.westlink.activity.BaseEventBusRootActivity;
import com.valdanix.westlink.bean.EventBean;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseEventBusRootActivity implements IWXAPIEventHandler {

    @Override
    protected void onInit() {
        super.onInit();

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent dispatches the incoming intent to onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        RingLog.i("微信请求响应onReq:" + JSON.toJSONString(baseReq));
    }

    /**
     * 微信响应
     */
    @Override
    public void onResp(BaseResp resp) {
        RingLog.i("微信请求onResp:" + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The response is round-tripped through JSON so that its fields, including type,
                // can be read by name and posted as a JSONObject.
                JSONObject result = JSON.parseObject(JSON.toJSONString(resp));
                int type = result.getInteger("type");
                if (type != 19) {// 登录验证
                    RingLog.i("第三方登录返回");
                    //发广播通知页面
                    EventBean bean = new EventBean<JSONObject>();
                    bean.setEventType("wechat_open");
                    bean.setData(result);
                    // Posted on the default bus, so every registered subscriber receives the whole
                    // response as data.
                    EventBus.getDefault().post(bean);
                }
                break;
            case -1:
                //用户拒绝授权
                RingToast.show("用户拒绝授权！");
                break;
            case -2:
                //用户取消
                RingToast.show("用户取消授权！");
                break;
            default:
                break;
        }

        // This runs for every errCode, so the activity closes right after any response.
        finish();
    }
}
