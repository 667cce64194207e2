/*
 * Runs the WeChat login as a process-wide singleton. startWxAuthReq checks that a callback is set
 * and that the WeChat app is installed, stores the app credentials, creates and registers the
 * IWXAPI, and sends an auth request. The WeChat app answers through BaseWXEntryActivity, which
 * calls onWxResp. A successful auth code is exchanged at the WeChat web API for an access token
 * and then for the user profile, and loginWx turns that profile into a UserInfo and checks it with
 * LoginManager. setWxLoginCallBack must be called first, because every outcome goes through that
 * callback.
 */
package com.tencent.v2xlib.login.wx;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nordarix.ilog.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.bean.wx.WXAccessTokenBean;
import com.tencent.v2xlib.bean.wx.WxUserInfoBean;
import com.tencent.v2xlib.constants.V2xErrorConstants;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import app.network.ApiClient;

public class WxLoginModel {
    private final static String TAG = "WxLoginModel";

    /**
     * Set by startWxAuthReq and replaced on each call, so getWxapi returns null until the first
     * request.
     */
    private IWXAPI wxapi;
    private IWxLoginCallBack iWxLoginCallBack;

    /**
     * Kept from the last startWxAuthReq so that getWxUserInfo can use them in the token exchange.
     */
    private String appId;
    private String appSec;

    /**
     * Holder idiom: the single instance is created when getInstance first touches Holder.
     */
    public static class Holder {
        public static WxLoginModel wxLoginModel = new WxLoginModel();
    }

    public static WxLoginModel getInstance() {
        return Holder.wxLoginModel;
    }

    /**
     * Scans every installed package for the WeChat package name. It returns false when the list is
     * null or holds no match.
     */
    private boolean isWxAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packageName = pinfo.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns ERROR_UNKNOWN_EXCEPTION when no callback is set, ERROR_WX_NO_INSTALL when WeChat is
     * missing, and otherwise ERROR_NONE once the request is sent. The login result itself arrives
     * later, through the callback.
     */
    public int startWxAuthReq(Context context, String appId, String appSec) {
        if (iWxLoginCallBack == null) {
            Logger.error(TAG, "iWxLoginCallBack is null");
            return V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION;
        }
        if (isWxAvailable(context)) {
            this.appId = appId;
            this.appSec = appSec;
            // A new IWXAPI replaces any earlier one, and BaseWXEntryActivity uses whichever one is
            // current.
            wxapi = WXAPIFactory.createWXAPI(context, appId, true);
            wxapi.registerApp(appId);
            SendAuth.Req req = new SendAuth.Req();
            // The userinfo scope is what lets the later profile request in getWxUserInfo succeed.
            req.scope = "snsapi_userinfo";
            req.state = "school51_wit_login";
            wxapi.sendReq(req);
            return V2xErrorConstants.ERROR_NONE;
        } else {// 微信不可用
            return V2xErrorConstants.ERROR_WX_NO_INSTALL;
        }
    }

    /**
     * Chains two WeChat web calls: the auth code gives an access token and openid, then the token
     * and openid give the user profile. Each call gets ApiClient's schedulers, and every outcome
     * reaches iWxLoginCallBack.
     */
    private Disposable getWxUserInfo(String wechatLoginCode) {
        Logger.debug(TAG, "getWxUserInfo");
        ApiClient apiClient = ApiClient.getInstance();
        Logger.debug("f", "wxAccessToken appid:" + appId + " code:" + wechatLoginCode);
        return apiClient.loginApi.getWxAccessToken("https://api.weixin.qq.com", appId, appSec, wechatLoginCode, "authorization_code")
                .compose(apiClient.applySchedulers())
                .flatMap(new Function<WXAccessTokenBean, ObservableSource<WxUserInfoBean>>() {
                    @Override
                    public ObservableSource<WxUserInfoBean> apply(WXAccessTokenBean wxAccessTokenBean) throws Exception {
                        // Only errcode 0 moves on to the profile request. Any other code becomes
                        // an error carrying errmsg, and that error is handled by the error
                        // consumer below.
                        if (wxAccessTokenBean != null && wxAccessTokenBean.getErrcode() == 0) {
                            ApiClient client = ApiClient.getInstance();
                            Logger.debug("f", "wxSnsUserinfo openid: " + wxAccessTokenBean.getOpenid());
                            return client.loginApi.getWxUserInfo("https://api.weixin.qq.com", wxAccessTokenBean.getOpenid(), wxAccessTokenBean.getAccess_token())
                                    .compose(client.applySchedulers());
                        }
                        return Observable.error(new Throwable(wxAccessTokenBean.getErrmsg()));
                    }
                })
                .subscribe(new Consumer<WxUserInfoBean>() {
                    @Override
                    public void accept(WxUserInfoBean wxUserInfoBean) throws Exception {
                        // The profile has its own errcode. A non-zero value is reported with that
                        // code, and a null profile is reported as ERROR_UNKNOWN_EXCEPTION with no
                        // message.
                        if (wxUserInfoBean != null && wxUserInfoBean.getErrcode() == 0) {
                            loginWx(wxUserInfoBean);
                        } else {
                            int errCode = wxUserInfoBean != null ? wxUserInfoBean.getErrcode() : V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION;
                            String errMsg = wxUserInfoBean != null ? wxUserInfoBean.getErrmsg() : null;
                            iWxLoginCallBack.onWxLoginFailed(errCode, errMsg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors and the token-step error both end here, always as
                        // ERROR_UNKNOWN_EXCEPTION with the throwable's message.
                        Logger.error(TAG, "getWxUserInfo :" + throwable.toString());
                        iWxLoginCallBack.onWxLoginFailed(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, throwable.getMessage());
                    }
                });
    }

    /**
     * Copies the WeChat profile into a UserInfo with TypeID "weixin" and asks LoginManager whether
     * this openid already has an account.
     */
    private void loginWx(WxUserInfoBean wxUserInfoBean) {
        Logger.debug(TAG, "loginWx Openid:" + wxUserInfoBean.getOpenid());
        final UserInfo user = new UserInfo();
        user.OpenID = wxUserInfoBean.getOpenid();
        user.TypeID = "weixin";
        user.NickName = wxUserInfoBean.getNickname();
        user.AvatarUrl = wxUserInfoBean.getHeadimgurl();
        // A sex value of 1 maps to the first label; every other value maps to the second.
        user.Gender = wxUserInfoBean.getSex() == 1 ? "男" : "女";
        user.Country = wxUserInfoBean.getCountry();
        user.Province = wxUserInfoBean.getProvince();
        user.City = wxUserInfoBean.getCity();
        user.Language = wxUserInfoBean.getLang();

        LoginManager.getInstance().checkUserInfo(user.OpenID, user.TypeID, new LoginListener<BaseLoginRet<LoginUserData>>() {
            @Override
            public void onErrorMsg(int code, String msg) {
                Logger.error(TAG, "loginWx checkUserInfo onErrorMsg code:" + code + " msg:" + msg);
                // These two codes are taken to mean that no account exists for this openid. The
                // caller then gets the prepared UserInfo to register with, instead of a failure.
                if (code == V2xErrorConstants.ERROR_REQUEST_PARAMETERS_INVALID || code == V2xErrorConstants.ERROR_BUSINESS) {
                    iWxLoginCallBack.onNeedRegister(user);
                } else {
                    iWxLoginCallBack.onWxLoginFailed(code, msg);
                }
            }
            @Override
            public void onSuccess(BaseLoginRet<LoginUserData> o) {
                Logger.debug(TAG, "loginWx checkUserInfo surrcess ! code:" + o.code);
                // Success needs the success flag, non-null data and a User inside it. If any of
                // these is missing, the server's code and msg are reported as a failure.
                if (o.isSuccess() && o.data != null && o.data.User != null) {
                    iWxLoginCallBack.onWxLoginSuccess(o.data);
                } else {
                    iWxLoginCallBack.onWxLoginFailed(o.code, o.msg);
                }
            }
        });
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    /**
     * Acts only on SendAuth responses. ERR_OK starts the token exchange with the returned code,
     * and any other errCode, such as a cancel or denial, is reported as a failure. Other response
     * types are ignored. The response's errCode is returned in every case.
     */
    public int onWxResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp rsp = (SendAuth.Resp) resp;

            String wechatLoginCode = rsp.code;
            getWxUserInfo(wechatLoginCode);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Cancelled or denied in WeChat: the login ends with that code.
            iWxLoginCallBack.onWxLoginFailed(resp.errCode, null);
        }
        return resp.errCode;
    }

    /**
     * Must be called before startWxAuthReq, which refuses to run while this is null.
     */
    public void setWxLoginCallBack(IWxLoginCallBack wxLoginCallBack) {
        this.iWxLoginCallBack = wxLoginCallBack;
    }


}
