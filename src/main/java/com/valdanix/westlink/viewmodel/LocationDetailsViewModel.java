/*
 * Turns a coordinate into a place name, then searches near the app's stored start point for that
 * name and publishes the search result through one LiveData. getLiveData must be called before a
 * search returns, because the search callback posts through the field directly. When a request
 * fails, nothing is posted.
 */
package com.valdanix.westlink.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.LocationDetailsBean;
import com.valdanix.westlink.bean.TxSearchResultBean;
import com.valdanix.westlink.model.LoactionDetailsModel;
import com.valdanix.westlink.model.TxSearchLocationModel;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.http.support.observer.CommonObserver;
import com.jalletia.devring.http.support.throwable.HttpThrowable;
import com.jalletia.devring.other.RingLog;

public class LocationDetailsViewModel extends ViewModel {

    /**
     * Created lazily by getLiveData; only search results are posted to it, never the details.
     */
    private MutableLiveData<TxSearchResultBean> liveData;

    public MutableLiveData<TxSearchResultBean> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    /**
     * 地址详情
     */
    public void getLocationDetails(String name, double latitude, double longitude) {
        CommonObserver<LocationDetailsBean> observer = new CommonObserver<LocationDetailsBean>() {
            @Override
            public void onResult(LocationDetailsBean data) {
                RingLog.i("地址详情：" + JSON.toJSONString(data));

                // If the response has no result, reading data.result.address_reference throws
                // inside this block. The exception is only logged, so no search is made.
                try {
                    String title = name;
                    // Without an address reference or its landmark_l2 the passed name is used.
                    if (data.result.address_reference != null
                            && data.result.address_reference.landmark_l2 != null) {
                        title = data.result.address_reference.landmark_l2.title;
                    }
                    // The search is centered on the stored start coordinates, not on the latitude
                    // and longitude just looked up.
                    searchLocation(title, TheApp.PF.getStartLatitude(), TheApp.PF.getStartLongitude());
                } catch (Exception e) {
                    RingLog.e(e.getMessage());
                }
            }

            @Override
            public void onError(HttpThrowable httpThrowable) {
            }

        };
        DevRing.httpManager()
                .commonRequest(new LoactionDetailsModel().getLocationDetails(latitude, longitude), observer, "location_details");
    }

    /**
     * 搜索附近的地址
     */
    public void searchLocation(String keyword, double latitude, double longitude) {
        CommonObserver<TxSearchResultBean> observer = new CommonObserver<TxSearchResultBean>() {
            @Override
            public void onResult(TxSearchResultBean data) {
                RingLog.i("查询地址：" + JSON.toJSONString(data));

                // postValue lets the result arrive on any thread; observers receive it on the main
                // thread.
                liveData.postValue(data);
            }

            @Override
            public void onError(HttpThrowable httpThrowable) {
            }

        };
        DevRing.httpManager()
                .commonRequest(new TxSearchLocationModel().searchLocation(keyword, latitude, longitude), observer, "location_search");
    }
}
