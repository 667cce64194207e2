/*
 * Runs WeChat sign-in as two chained requests. An authorization code is exchanged for an access
 * token and openid, and those fetch the user's profile, which is tagged and published as a
 * third-party login result. Nothing is published when the token is empty or when either request
 * fails.
 */
package com.valdanix.westlink.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.bean.ThirdpartyInfoEntity;
import com.valdanix.westlink.bean.WXAccessTokenEntity;
import com.valdanix.westlink.model.WXAccessTokenModel;
import com.valdanix.westlink.model.WXUserInfoModel;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.http.support.observer.CommonObserver;
import com.jalletia.devring.http.support.throwable.HttpThrowable;
import com.jalletia.devring.other.RingLog;

/**
 * 第三方登录
 */
public class WXAccessTokenViewModel extends ViewModel {
    /**
     * Holds the finished profile; getLiveData must be called before sign-in completes.
     */
    private MutableLiveData<ThirdpartyInfoEntity> liveData;

    public MutableLiveData<ThirdpartyInfoEntity> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    /**
     * 获取微信登录access_token
     */
    public void getWXAccessToken(String code, String lang) {
        CommonObserver<WXAccessTokenEntity> observer = new CommonObserver<WXAccessTokenEntity>() {
            @Override
            public void onResult(WXAccessTokenEntity data) {
                RingLog.i("微信第三方登录获取access_token，openid：" + data.getOpenid());
                // An empty or null token stops the chain here, and observers are not notified.
                if (!TextUtils.isEmpty(data.getAccess_token())) {
                    getWXUserInfo(data.getAccess_token(), data.getOpenid(), lang);
                }
            }

            @Override
            public void onError(HttpThrowable httpThrowable) {

            }

        };
        DevRing.httpManager()
                .commonRequest(new WXAccessTokenModel().getAccessToken(code), observer, "wx_access_token");
    }

    /**
     * 获取微信登录用户信息
     */
    private void getWXUserInfo(String accessToken, String openId, String lang) {
        CommonObserver<ThirdpartyInfoEntity> observer = new CommonObserver<ThirdpartyInfoEntity>() {
            @Override
            public void onResult(ThirdpartyInfoEntity data) {
                RingLog.i("微信第三方登录用户信息：" + JSON.toJSONString(data));

                // The openid doubles as the uuid, and the source "wechat_open" matches the event
                // type that WXEntryActivity posts.
                data.setUuid(data.getOpenid());
                data.setSource("wechat_open");
                data.setLang(lang);
                // setValue delivers at once but must run on the main thread, unlike the postValue
                // used by the location view models.
                liveData.setValue(data);
            }

            @Override
            public void onError(HttpThrowable httpThrowable) {
                RingLog.i("微信第三方登录用户信息异常：" + httpThrowable.getMessage());
            }

        };
        DevRing.httpManager()
                .commonRequest(new WXUserInfoModel().getWXUserInfo(accessToken, openId), observer, "wx_user_info");
    }

}
