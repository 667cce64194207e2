/*
 * Defines account operations. The request methods take a LoginListener and return an RxJava
 * Disposable that the caller can dispose when it no longer wants the result, and their outcomes
 * arrive through onSuccess or onErrorMsg. The remaining methods act on locally held login state:
 * checking whether a user is logged in, reading the token and open id, returning cached user info,
 * and clearing it.
 */
package com.tencent.v2xlib.login;

import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginCacheInfo;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.listener.LoginListener;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ILoginManager {
    /**
     * 登录
     */
    Disposable checkUserInfo(String openId, String typeId, LoginListener<BaseLoginRet<LoginUserData>> callBack);

    /**
     * 维持token心跳
     */
    Disposable checkToken(LoginListener callBack);

    Disposable roadTestCheck(LoginListener callBack);


    /**
     * 用户注册
     */
    Disposable registerUserInfo(UserInfo userInfo, LoginListener callBack);

    /**
     * 用户信息更新
     */
    Disposable updateUserInfo(UserInfo userInfo, LoginListener callBack);


    /**
     * 用户信息更新
     */
    Disposable updateUserInfo(String openId, String typeId, String updateParam, LoginListener callBack);

    /**
     * 删除用户信息
     */
    Disposable deleteUserInfo(UserInfo userInfo, LoginListener callBack);

    /**
     * 获取手机验证码
     */
    Disposable getCode(String phone, LoginListener callBack);


    Disposable roadTestStart(LoginListener callBack);

    Disposable roadTestEnd(LoginListener callBack);

    /**
     * 登录验证
     */
    Disposable checkCode(String phone, String checkCode, LoginListener<BaseLoginRet<LoginUserData>> callBack);


    /**
     * 尝试更新token，仅在需要的情况下更新
     */
    boolean updateTokenIfNeed(boolean forceUpdate);

    boolean isUserLogin();

    void cleanLocalLoginInfo();

    LoginCacheInfo getLoginUserInfo();

    String getLocalLoginOpenId();

    String getLoginUserToken();

    /**
     * 建议反馈
     */
    Disposable submitTicket(String content, LoginListener callBack);

    /**
     * 创建更新用户信息参数
     */
    String createUpdateUserParam(String avatarUrl, String nickname, String gender,String idNumber);
}
