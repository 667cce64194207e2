/*
 * Builds the query for a reverse-geocoding request to the Tencent map geocoder service and returns
 * ApiService's untyped Observable for the caller to subscribe to.
 */
package com.valdanix.westlink.model;

import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.mvp.ApiService;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述: 获取位置详情
 */

public class LoactionDetailsModel {

    public Observable getLocationDetails(double latitude, double longitude) {
        Map<String, String> map = new HashMap<>();
        // Doubles are joined as "lat,lng", e.g. 30.5 and 104.06 give "30.5,104.06".
        map.put("location", latitude + "," + longitude);
        map.put("key", TheApp.PF.getKey());
        return DevRing.httpManager().getService(ApiService.class).getLocationDetails("https://apis.map.qq.com/ws/geocoder/v1/", map);
    }

}
