/*
 * Searches for a keyword around a coordinate and posts the result to a lazily created LiveData. An
 * error leaves the current value unchanged.
 */
package com.valdanix.westlink.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdanix.westlink.bean.TxSearchResultBean;
import com.valdanix.westlink.model.TxSearchLocationModel;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.http.support.observer.CommonObserver;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

public class TxSearchLocationViewModel extends ViewModel {

    private MutableLiveData<TxSearchResultBean> liveData;

    /**
     * Every caller gets the same instance. Call this before searching, because onResult posts
     * through the field directly.
     */
    public MutableLiveData<TxSearchResultBean> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    /**
     * 搜索附近的地址
     */
    public void searchLocation(String keyword, double latitude, double longitude) {
        CommonObserver<TxSearchResultBean> observer = new CommonObserver<TxSearchResultBean>() {
            @Override
            public void onResult(TxSearchResultBean data) {
                // Each result replaces the previous value; when several posts come quickly, only
                // the latest may reach observers.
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
