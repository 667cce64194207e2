/*
 * Receives the three outcomes of a WeChat login run by WxLoginModel: success, registration needed,
 * or failure.
 */
package com.tencent.v2xlib.login.wx;

import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;

public interface IWxLoginCallBack {
	void onWxLoginSuccess(LoginUserData data);

	void onNeedRegister(UserInfo userInfo);

	void onWxLoginFailed(int code, String errorMsg);
}
