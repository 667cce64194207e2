/*
 * Account screen that shows the app version and the stored nickname and avatar, and routes taps to
 * logout, car info, settings and about screens. Saving the server fields stores the control and
 * test URLs and then logs in again with the stored WeChat data. autoLogin parses that data, login
 * maps it to a UserInfo, and checkUserInfo asks LoginManager for the user on the saved control
 * server. saveUser then stores the returned user and relaunches the app after one second. If no
 * WeChat data is stored, the user is sent to LoginActivity instead.
 */
package com.valdanix.westlink.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.ThirdpartyInfoEntity;
import com.valdanix.westlink.tools.AppInfoUtil;
import com.valdanix.westlink.tools.IntentUtil;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.image.support.LoadOption;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;

public class MineActiviy extends BaseEventBusRootActivity {
    @BindView(R.id.tv_version)
    TextView versionTv;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_testService)
    EditText edtTestService;
    @BindView(R.id.edt_controlService)
    EditText edtControlService;
    @BindView(R.id.ll_testService)
    LinearLayout llTestService;
    @BindView(R.id.edt_loginService)
    EditText edtLoginService;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_mine);
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        versionTv.setText("版本号:" + AppInfoUtil.getVerName(MineActiviy.this));
        // The server-entry block starts hidden, so the edit fields and btn_save can only be
        // reached if something else makes it visible.
        llTestService.setVisibility(View.GONE);
        tvName.setText(TheApp.PF.getNickName());

        LoadOption option = new LoadOption();
        option.setIsCircle(true);
        // A null or empty stored avatar URL falls back to the bundled head image; the option draws
        // either one as a circle.
        if (!TextUtils.isEmpty(TheApp.PF.getAvatarUrl())){
            DevRing.imageManager().loadNet(TheApp.PF.getAvatarUrl(), ivUser, option);
        }else {
            DevRing.imageManager().loadRes(R.mipmap.head, ivUser, option);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_exit, R.id.tv_carinfo, R.id.tv_account, R.id.tv_set, R.id.btn_save, R.id.ll_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_about:
                IntentUtil.redirect(this, TxAboutAppActivity.class, false, null);
                break;
            case R.id.tv_exit:
                // Clearing the car open id makes the next mine tap in MainTabhostActivity go to
                // LoginActivity.
                LoginManager.getInstance().cleanLocalLoginInfo();
                TheApp.PF.setCarOpenId("");
                finish();
                break;
            case R.id.tv_account:
                RingToast.show("开发中...");
                break;
            case R.id.tv_carinfo:
                IntentUtil.redirect(this, GxxCarInfoActivity.class, false, null);
                break;
            case R.id.tv_set:
                IntentUtil.redirect(this, WarnSettingActivity.class, false, null);
                break;
            case R.id.btn_save:
                String controlService = edtControlService.getText().toString().trim();
                String loginService = edtLoginService.getText().toString().trim();
                String testService = edtTestService.getText().toString().trim();
                // checkUserInfo later passes the control URL stored here to V2XConfig before it
                // logs in.
                TheApp.PF.setServerUrl(controlService);
                TheApp.PF.setServerUrlTest(testService);
                autoLogin();
                break;
        }
    }

    private void autoLogin() {
        //微信登录信息
        String weixinLoginData = TheApp.PF.getLoginWeiXinData();
        //是否已经登录
        if (!TextUtils.isEmpty(weixinLoginData)) {
            // The stored string is JSON that fastjson parses into the WeChat profile fields that
            // login reads.
            ThirdpartyInfoEntity entity = JSON.parseObject(weixinLoginData, ThirdpartyInfoEntity.class);
            login(entity);
        } else {
            // With no stored WeChat data, the car open id is cleared so that the user counts as
            // logged out.
            TheApp.PF.setCarOpenId("");
            IntentUtil.redirect(this, LoginActivity.class, true, null);
        }
    }

    private void login(ThirdpartyInfoEntity entity) {
        UserInfo userInfo = new UserInfo();
        userInfo.IDNumber = "000000000000000000";
        userInfo.OpenID = entity.getOpenid();
        userInfo.TypeID = "weixin";//微信
        userInfo.NickName = entity.getNickname();
        userInfo.AvatarUrl = entity.getHeadimgurl();
        // Only a sex value of 1 gets the first label; 0, 2 or any other value gets the second.
        userInfo.Gender = entity.getSex() == 1 ? "男" : "女";
        userInfo.Country = entity.getCountry();
        userInfo.Province = entity.getProvince();
        userInfo.City = entity.getCity();
        userInfo.Language = entity.getLang();
        // Logs the whole request as JSON before it is sent.
        RingLog.i("登录参数：" + JSON.toJSONString(userInfo));
        checkUserInfo(userInfo);
    }

    /**
     * Points the SDK at the saved control server and logs the user in there; a known user is
     * stored and the app restarts.
     */
    private void checkUserInfo(UserInfo userInfo) {
        // Set before the request so the lookup goes to the URL that was just saved rather than an
        // earlier one.
        V2XConfig.setControlServerURL(TheApp.PF.getServerUrl());
        LoginManager.getInstance().checkUserInfo(userInfo.OpenID, userInfo.TypeID, new LoginListener<BaseLoginRet<LoginUserData>>() {
            @Override
            public void onSuccess(BaseLoginRet<LoginUserData> ret) {
                // The user stored is the server's copy from data.User, not the UserInfo built
                // locally in login.
                saveUser(ret.data.User);
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                // On failure nothing is stored and the app is not relaunched; only the server's
                // message is shown.
                RingToast.show("登录失败：" + msg);
            }
        });
    }

    private void saveUser(UserInfo userInfo) {
        // These preference values, including the car open id that MainTabhostActivity checks, are
        // what the relaunched app reads.
        TheApp.PF.setCarID(userInfo.CarID);
        TheApp.PF.setCarKind(userInfo.CarKind);
        TheApp.PF.setCarType(userInfo.CarType);
        TheApp.PF.setCarOpenId(userInfo.OpenID);
        TheApp.PF.setCarTypeId(userInfo.TypeID);
        TheApp.PF.setCarFacePhotoUrl(userInfo.CarFacePhotoUrl);
        TheApp.PF.setCarBrand(userInfo.CarBrand);
        TheApp.PF.setCarModel(userInfo.CarModel);
        TheApp.PF.setNickName(userInfo.NickName);
        TheApp.PF.setAvatarUrl(userInfo.AvatarUrl);

        //延时一秒重启应用
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the 1000 ms delay and restarts the whole app, so it starts
                        // again with the new server and user values.
                        AppUtils.relaunchApp(true);
                    }
                }, 1000);
            }
        });
    }
}
