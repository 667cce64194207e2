/*
 * Fetches location details for one coordinate and posts the whole bean to a lazily created
 * LiveData. When a request fails, nothing is posted.
 */
package com.valdanix.westlink.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdanix.westlink.bean.LocationDetailsBean;
import com.valdanix.westlink.model.LoactionDetailsModel;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.http.support.observer.CommonObserver;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

public class LocationDetailsViewModel2 extends ViewModel {

    private MutableLiveData<LocationDetailsBean> liveData;

    /**
     * Call this before a response arrives, because onResult posts to the field without creating
     * it.
     */
    public MutableLiveData<LocationDetailsBean> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    /**
     * 地址详情
     */
    public void getLocationDetails(double latitude, double longitude) {
        CommonObserver<LocationDetailsBean> observer = new CommonObserver<LocationDetailsBean>() {
            @Override
            public void onResult(LocationDetailsBean data) {
                // postValue hands the value to the main thread, so this callback may run on any
                // thread.
                liveData.postValue(data);
            }

            @Override
            public void onError(HttpThrowable httpThrowable) {

            }

        };
        DevRing.httpManager()
                .commonRequest(new LoactionDetailsModel().getLocationDetails(latitude, longitude), observer, "location_details");
    }

}
