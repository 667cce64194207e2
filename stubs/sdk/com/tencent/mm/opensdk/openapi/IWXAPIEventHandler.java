/*
 * Stand-in for the WeChat OpenSDK (a sign-in service no registry serves): receives what
 * IWXAPI.handleIntent reads from the entry activity's Intent.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
