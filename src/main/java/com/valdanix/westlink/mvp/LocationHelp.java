/*
 * Posts app-wide EventBus events for picked places, routes, collection changes and login, and
 * brings the main or route screen to the front. saveUser copies a login response into TheApp.PF
 * through its setters. Event types are plain string literals, so renaming one here breaks its link
 * to any handler keyed on the old text.
 */
package com.valdanix.westlink.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.activity.MainNaviActivity;
import com.valdanix.westlink.activity.TxRouteComponentActivity;
import com.valdanix.westlink.bean.AimingBean;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.bean.TxLocation;
import com.valdanix.westlink.bean.TxMyCollectionBean;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.v2xlib.bean.login.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 位置帮助类
 */

public class LocationHelp {

    /**
     * Runs three steps in order. It posts "location_detail" with the place through the overload
     * below, posts "location_detail_marker" with a LatLng, and then starts MainNaviActivity.
     * CLEAR_TOP with SINGLE_TOP reuses an existing MainNaviActivity and closes the screens above
     * it, instead of stacking a new copy.
     */
    public static void sendLocationDetails(Context activity, String name, double latitude, double longitude) {
        sendLocationDetails(name, latitude, longitude);
        EventBean<LatLng> event = new EventBean<>();
        event.setEventType("location_detail_marker");
        event.setData(new LatLng(latitude, longitude));
        EventBus.getDefault().post(event);
        Intent intent = new Intent(activity, MainNaviActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Posts only the destination event and opens no screen. name is not checked, so null passes
     * through into the AimingBean.
     */
    public static void sendLocationDetails(String name, double latitude, double longitude) {
        AimingBean aimingBean = new AimingBean();
        aimingBean.name = name;
        aimingBean.destLatitude = latitude;
        aimingBean.destLongitude = longitude;

        EventBean<AimingBean> event = new EventBean<>();
        event.setEventType("location_detail");
        event.setData(aimingBean);
        EventBus.getDefault().post(event);
    }

    /**
     * Latitude and longitude are cut to float, which keeps about 7 significant digits, e.g.
     * 104.0612345 becomes about 104.06123. A route screen already open takes the event; one that
     * this starts has no subscriber yet, so the place also goes in the intent, which a new route
     * screen reads as its destination.
     */
    public static void sendLocationRoute(Context activity, int type, String title, double latitude, double longitude) {
        EventBean<TxMyCollectionBean> event = new EventBean<>();
        event.setEventType("location_route");
        TxMyCollectionBean bean = new TxMyCollectionBean();
        bean.title = title;
        bean.location = new TxLocation();
        bean.location.lat = (float) latitude;
        bean.location.lng = (float) longitude;
        bean.type = type;
        event.setData(bean);
        EventBus.getDefault().post(event);
        Intent intent = new Intent(activity, TxRouteComponentActivity.class);
        intent.putExtra("address", title);
        intent.putExtra("latitude", bean.location.lat);
        intent.putExtra("longitude", bean.location.lng);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Posts an event with no data set; only its type string carries meaning.
     */
    public static void updateCollection() {
        EventBean<String> event = new EventBean<>();
        event.setEventType("location_marker_update_collection");
        EventBus.getDefault().post(event);
    }

    /**
     * Has the same dataless shape as updateCollection, with the type "login_success".
     */
    public static void loginSuccess() {
        EventBean<String> event = new EventBean<>();
        event.setEventType("login_success");
        EventBus.getDefault().post(event);
    }

    /**
     * Uses the same flags as sendLocationDetails, so an existing main screen is reused and the
     * screens above it are closed.
     */
    public static void goMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainNaviActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * A null response stores nothing. The account is OpenID, or Phone when OpenID is null or
     * empty, since TextUtils.isEmpty covers both. For example, an empty OpenID stores the phone.
     * IDNumber is written twice, through setIdCard and through setIdNumber.
     */
    public static void saveUser(Activity activity, UserInfo response) {
        if (response == null)
            return;
        String account = response.OpenID;
        if (TextUtils.isEmpty(account)) {
            account = response.Phone;
        }
        TheApp.PF.setCarID(response.CarID);
        TheApp.PF.setCarOpenId(account);
        TheApp.PF.setCarTypeId(response.TypeID);
        TheApp.PF.setCarKind(response.CarKind);
        TheApp.PF.setCarType(response.CarType);
        TheApp.PF.setCarFacePhotoUrl(response.CarFacePhotoUrl);
        TheApp.PF.setCarBrand(response.CarBrand);
        TheApp.PF.setCarModel(response.CarModel);
        TheApp.PF.setIdCard(response.IDNumber);
        TheApp.PF.setNickName(response.NickName);
        TheApp.PF.setAvatarUrl(response.AvatarUrl);
        TheApp.PF.setGender(response.Gender);
        TheApp.PF.setIdNumber(response.IDNumber);
        TheApp.PF.setPhone(response.Phone);
    }
}
