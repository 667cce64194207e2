/*
 * Declares Retrofit GET calls whose full URL is passed on each call through @Url, so one interface
 * serves both the Tencent map and WeChat hosts. Each call returns an RxJava Observable of its
 * parsed response bean.
 */
package com.valdanix.westlink.mvp;

import com.valdanix.westlink.bean.LocationDetailsBean;
import com.valdanix.westlink.bean.ThirdpartyInfoEntity;
import com.valdanix.westlink.bean.TxSearchResultBean;
import com.valdanix.westlink.bean.WXAccessTokenEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The map keys become query parameters.
     */
    @GET
    Observable<LocationDetailsBean> getLocationDetails(@Url String url, @QueryMap Map<String, String> query);

    /**
     * Retrofit URL-encodes the map values. A null key or value in the map makes Retrofit throw
     * instead of sending the request.
     */
    @GET
    Observable<TxSearchResultBean> searchList(@Url String url, @QueryMap Map<String, String> query);


    @GET
    Observable<WXAccessTokenEntity> getWXAccessToken(@Url String url, @QueryMap Map<String, String> query);


    @GET
    Observable<ThirdpartyInfoEntity> getWXUserInfo(@Url String url, @QueryMap Map<String, String> query);
}
