/*
 * Trades a WeChat OAuth authorization code for an access token. It sends the app ID, secret, code
 * and grant type as query parameters to the WeChat token endpoint.
 */
package com.valdanix.westlink.model;

import com.valdanix.westlink.mvp.ApiService;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述: 获取微信access_token
 */

public class WXAccessTokenModel {

    public Observable getAccessToken(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_WX_APP_ID");
        map.put("secret", "YOUR_WX_APP_SECRET");
        map.put("code", code);
        // With grant type authorization_code, a code works only once, so each token request needs
        // a new code.
        map.put("grant_type", "authorization_code");
        return DevRing.httpManager().getService(ApiService.class).getWXAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token", map);
    }

}
