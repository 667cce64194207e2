/*
 * Screen that deletes the car account's user info: the back button closes it, and the logout
 * button sends the stored car OpenID and TypeID to LoginManager.deleteUserInfo. Only on success is
 * the local login info cleared, the stored OpenID emptied, a toast shown and the screen closed. On
 * failure a toast with the returned message is shown and the screen stays open.
 */
package com.valdanix.westlink.activity;

import android.view.View;

import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;

public class TxLogoutActivity extends BaseEventBusRootActivity {


    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_logout);
        iSystemBarPresenterCompl.setSysTextGray();
    }


    @OnClick({R.id.iv_back, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }


    private void logout() {
        // Both values are read from TheApp.PF with no check, so an empty or missing OpenID is
        // still sent as it is.
        UserInfo userInfo = new UserInfo();
        userInfo.OpenID = TheApp.PF.getCarOpenId();
        userInfo.TypeID = TheApp.PF.getCarTypeId();
        LoginManager.getInstance().deleteUserInfo(userInfo, new LoginListener<BaseLoginRet>() {
            @Override
            public void onSuccess(BaseLoginRet result) {
                LoginManager.getInstance().cleanLocalLoginInfo();
                // Also clears the OpenID in preferences, so a later logout from this screen would
                // read an empty value.
                TheApp.PF.setCarOpenId("");
                RingToast.show("用户注销成功！");
                finish();
            }

            @Override
            public void onErrorMsg(int status, String message) {
                RingToast.show("注销失败：" + message);
            }
        });
    }


}
