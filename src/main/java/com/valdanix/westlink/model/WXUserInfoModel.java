/*
 * Fetches a WeChat user's profile by sending the access token and openid as query parameters, the
 * pair that the token exchange in WXAccessTokenModel yields.
 */
package com.valdanix.westlink.model;

import com.valdanix.westlink.mvp.ApiService;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述: 获取微信用户信息
 */

public class WXUserInfoModel {

    public Observable getWXUserInfo(String accessToken, String openId) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", openId);
        map.put("access_token", accessToken);
        return DevRing.httpManager().getService(ApiService.class).getWXUserInfo("https://api.weixin.qq.com/sns/userinfo", map);
    }

}
