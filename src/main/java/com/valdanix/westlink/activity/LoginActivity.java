/*
 * Logs the user in with WeChat. A tap on the WeChat row sends an authorization request to the
 * WeChat app. The returned code arrives as a "wechat_open" event, and the view model exchanges it
 * for user details that its LiveData delivers. Those details are stored in preferences, turned
 * into a UserInfo and checked with LoginManager. A known user's car and profile are saved and the
 * screen closes, while an unknown user goes to TxCarInfoActivity to register.
 */
package com.valdanix.westlink.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.bean.ThirdpartyInfoEntity;
import com.valdanix.westlink.tools.ThirdpartyUtils;
import com.valdanix.westlink.viewmodel.WXAccessTokenViewModel;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;

public class LoginActivity extends BaseEventBusRootActivity {

    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    /**
     * Created in init from onInitViews. onGetEvent uses it without a check, so it must exist
     * before the event arrives.
     */
    private WXAccessTokenViewModel viewModel;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        tvWelcome.setText("欢迎使用" + TheApp.getAppResources().getString(R.string.app_name));
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        init();
    }

    private void init() {
        viewModel = new ViewModelProvider(this).get(WXAccessTokenViewModel.class);
        // The observer is tied to this activity's lifecycle, so it only gets results while the
        // screen is active.
        viewModel.getLiveData().observe(this, entity -> {
            RingLog.i("结果：" + JSON.toJSONString(entity));
            if (entity == null) return;
            try {
                // Only entities whose source is "wechat_open" are stored and used to log in. Any
                // other source is ignored.
                if ("wechat_open".equals(entity.getSource())) {
                    String userinfo = JSON.toJSONString(entity);
                    TheApp.PF.setLoginWeiXinData(userinfo);
                    // The WeChat avatar is one of the avatars TxSettingIconActivity offers.
                    TheApp.PF.setWeixin(entity.getHeadimgurl());
                    login(entity);
                }
            } catch (Exception e) {
                RingLog.e("异常： " + e.getMessage());
            }
        });
    }

    @OnClick({R.id.ll_wechat})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_wechat) {
            wechatOpen();
        }
    }

    @Override
    public void onGetEvent(EventBean bean) {
        super.onGetEvent(bean);
        if ("wechat_open".equals(bean.getEventType())) {
            // The event data must be a fastjson JSONObject carrying "code" and "lang", or the cast
            // fails.
            JSONObject jsonObject = (JSONObject) bean.getData();
            String code = jsonObject.getString("code");
            String lang = jsonObject.getString("lang");
            viewModel.getWXAccessToken(code, lang);
        }
    }

    private void wechatOpen() {
        // When WeChat is not installed, a toast asks the user to install it and no request is
        // sent.
        if (ThirdpartyUtils.isWeixinAvilible(this)) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "school51_wit_login";
            api.sendReq(req);
        } else {
            RingToast.show("请先安装微信最新版本客户端");
        }
    }


    private void login(ThirdpartyInfoEntity entity) {

        UserInfo userInfo = new UserInfo();
        userInfo.OpenID = entity.getOpenid();
        userInfo.TypeID = "weixin";
        userInfo.NickName = entity.getNickname();
        userInfo.AvatarUrl = entity.getHeadimgurl();
        // Only sex 1 maps to "男". Any other value, such as 0 or 2, becomes "女".
        userInfo.Gender = entity.getSex() == 1 ? "男" : "女";
        userInfo.Country = entity.getCountry();
        userInfo.Province = entity.getProvince();
        userInfo.City = entity.getCity();
        userInfo.Language = entity.getLang();

        RingLog.i("登录参数：" + JSON.toJSONString(userInfo));

        checkUserInfo(userInfo);


    }

    /**
     * A user the server knows is stored; a new one (4002 from server version 1, 5002 from version
     * 2) registers with its car on TxCarInfoActivity. The login type keys the later profile updates.
     */
    private void checkUserInfo(UserInfo userInfo) {
        // The login type is stored before the server replies, so it is set whether the check
        // succeeds or fails.
        TheApp.PF.setLoginType(userInfo.TypeID);
        LoginManager.getInstance().checkUserInfo(userInfo.OpenID, userInfo.TypeID, new LoginListener<BaseLoginRet<LoginUserData>>() {
            @Override
            public void onSuccess(BaseLoginRet<LoginUserData> ret) {
                // A known user is read from ret.data.User and saved to preferences.
                saveUser(ret.data.User);
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                // Both codes mean the server does not know the user. The register screen receives
                // the UserInfo as a JSON string under "userInfo".
                if (code == 4002 || code == 5002) {
                    Intent intent = new Intent(LoginActivity.this, TxCarInfoActivity.class);
                    intent.putExtra(TxCarInfoActivity.ACTIVITY_TYPE_CAR_INFO, TxCarInfoActivity.ACTIVITY_TYPE_CAR_INFO_REGISTER);
                    intent.putExtra("userInfo", JSON.toJSONString(userInfo));
                    startActivity(intent);
                    // Finishing this screen means Back from registration does not return to the
                    // login.
                    finish();
                } else {
                    // Any other error code only shows the server's message, and the user stays on
                    // this screen.
                    RingToast.show("登录失败：" + msg);
                }
            }
        });
    }

    private void saveUser(UserInfo userInfo) {

        TheApp.PF.setCarID(userInfo.CarID);
        TheApp.PF.setCarKind(userInfo.CarKind);
        TheApp.PF.setCarType(userInfo.CarType);
        TheApp.PF.setCarOpenId(userInfo.OpenID);
        TheApp.PF.setCarTypeId(userInfo.TypeID);
        TheApp.PF.setCarFacePhotoUrl(userInfo.CarFacePhotoUrl);
        TheApp.PF.setCarBrand(userInfo.CarBrand);
        TheApp.PF.setCarModel(userInfo.CarModel);
        TheApp.PF.setIdCard(userInfo.IDNumber);

        TheApp.PF.setNickName(userInfo.NickName);
        TheApp.PF.setAvatarUrl(userInfo.AvatarUrl);

        // The toast and finish are posted to the UI thread, so they work whatever thread the login
        // callback runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RingToast.show("登录成功！");
                finish();
            }
        });
    }

}
