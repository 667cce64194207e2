/*
 * Builds the JSON strings sent as user-info updates and forwards an update to LoginManager. Each
 * builder sets a numeric Type for the payload kind: 1 with OpenID, 2 with Phone, or 3 with profile
 * fields. It then returns the object's text. bindingUserInfo passes such a string on and reports
 * the outcome by toast.
 */
package com.valdanix.westlink.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.valdanix.westlink.callback.RequestCallback;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;

import org.json.JSONObject;

public class UpdateUserInfoPresenter {

    public static String createPhoneData(String mobile) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("Type", 2);
            jsonObject.put("Phone", mobile);
        } catch (Exception e) {
            RingLog.e("jsonObject异常");
        }
        // jsonObject is assigned before any put, so a failing put still returns the fields added
        // so far; an empty string comes back only if construction itself throws.
        return null != jsonObject ? jsonObject.toString() : "";
    }

    public static String createWeiXinData(String openId) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("Type", 1);
            jsonObject.put("OpenID", openId);
        } catch (Exception e) {
            RingLog.e("jsonObject异常");
        }
        return null != jsonObject ? jsonObject.toString() : "";
    }

    //绑定用户信息
    public static String createUserData(String avatarUrl, String nickName, String gender, String IDNumber) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("Type", 3);
            if (!TextUtils.isEmpty(avatarUrl))
                jsonObject.put("AvatarUrl", avatarUrl);      //头像
            if (!TextUtils.isEmpty(nickName))
                jsonObject.put("NickName", nickName);   //昵称
            if (!TextUtils.isEmpty(gender))
                jsonObject.put("Gender", gender);        //性别
            if (!TextUtils.isEmpty(IDNumber))
                jsonObject.put("IDNumber", IDNumber);
        } catch (Exception e) {
            RingLog.e("jsonObject异常");
        }
        return null != jsonObject ? jsonObject.toString() : "";
    }

    //完善用户信息
    public static void bindingUserInfo(Activity activity, String openId, String typeId
            , String updateParam, RequestCallback callback) {
        // Success shows a toast and calls callback.onResponse(true); an error only shows the
        // returned message as a toast.
        LoginManager.getInstance().updateUserInfo(openId, typeId, updateParam, new LoginListener<BaseLoginRet>() {
            @Override
            public void onSuccess(BaseLoginRet baseLoginRet) {
                RingToast.show("更新信息成功");
                callback.onResponse(true);
            }

            @Override
            public void onErrorMsg(int code, String message) {
                RingToast.show(message);
            }
        });
    }
}
