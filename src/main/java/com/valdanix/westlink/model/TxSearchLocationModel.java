/*
 * Asks the Tencent map suggestion service for places matching a keyword near a point, and returns
 * ApiService's untyped Observable. The request runs only when the caller subscribes.
 */
package com.valdanix.westlink.model;

import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.mvp.ApiService;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class TxSearchLocationModel {

    public Observable searchLocation(String keyword, double latitude, double longitude) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("location", latitude + "," + longitude);
        // The query map holds only strings, so the flag is sent as "1". The key comes from
        // TheApp.PF, as in LoactionDetailsModel.
        map.put("get_subpois", "1");
        map.put("key", TheApp.PF.getKey());
        return DevRing.httpManager().getService(ApiService.class).searchList("https://apis.map.qq.com/ws/place/v1/suggestion/", map);
    }

}
