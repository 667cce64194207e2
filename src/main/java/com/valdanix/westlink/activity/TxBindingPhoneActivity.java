/*
 * Binds a new phone number to the account once a verification code has been checked. Save reads
 * the number and the code field from BaseGetCodeActivity. checkCode rejects empty values and asks
 * LoginManager to verify the pair. Only on success does updatePhone send the number through
 * UpdateUserInfoPresenter, then store it in TheApp.PF and close the page. onClick passes every
 * click to the base class first, so the base class can also handle its own ids.
 */
package com.valdanix.westlink.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.callback.RequestCallback;
import com.valdanix.westlink.mvp.presenter.UpdateUserInfoPresenter;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;

public class TxBindingPhoneActivity extends BaseGetCodeActivity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_binding_phone);
        iSystemBarPresenterCompl.setSysTextGray();

    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                String phone = edtPhone.getText().toString().trim();
                String code = edtGetCode.getText().toString().trim();
                // The code is read from edtGetCode, a field bound by the base class.
                checkCode(this, phone, code);
                break;
            default:
                break;
        }
    }

    public void checkCode(Activity activity, String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            RingToast.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            RingToast.show("请输入验证码");
            return;
        }
        // Verification is asynchronous. Inside onErrorMsg, the parameter code shadows the
        // verification code and holds the error code.
        LoginManager.getInstance().checkCode(phone, code, new LoginListener<BaseLoginRet<LoginUserData>>() {
            @Override
            public void onSuccess(BaseLoginRet<LoginUserData> loginRet) {
                updatePhone(phone);
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                // Server messages are matched exactly, and any other text is shown after a generic
                // prefix.
                if ("verifyCode error".equals(msg)) {
                    RingToast.show("验证码出错");
                } else if ("verifyCode is expired".equals(msg)) {
                    RingToast.show("验证码过期");
                } else {
                    RingToast.show("验证码出错:" + msg);
                }
            }
        });
    }

    private void updatePhone(String phone) {
        // Binds the number whose code was checked, not the field as it is now, since the field
        // can be edited while the check is pending.
        if (TextUtils.isEmpty(phone)) {
            RingToast.show("请输入手机号");
            return;
        }
        // The account is always addressed by car open id with login type "weixin". The nickname
        // and ID pages instead choose the key from the stored login type.
        UpdateUserInfoPresenter.bindingUserInfo(this, TheApp.PF.getCarOpenId(), "weixin",
                UpdateUserInfoPresenter.createPhoneData(phone), new RequestCallback() {
                    @Override
                    public void onResponse(boolean success) {
                        super.onResponse(success);
                        // The value stored locally is the checked number passed in, the same one
                        // that was sent to the server.
                        TheApp.PF.setPhone(phone);
                        finish();
                    }
                });
    }
}
