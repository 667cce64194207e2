/*
 * Sends an SMS verification code for the number typed into edt_phone and locks the send button
 * until the request fails or a one-minute countdown ends. The button is disabled before the
 * request, so repeated taps cannot send twice. On success a CountDownTimer shows the seconds left
 * on the button. On failure the message is shown and the button is enabled again. onDestroy
 * cancels a running timer.
 */
package com.valdanix.westlink.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;

/**
 * 获取验证码: the code row of a screen. tv_getCode sends an SMS code to the phone typed in the
 * screen's edt_phone, then counts down a minute before another can be sent; the code is typed
 * into edt_getCode.
 */
public class BaseGetCodeActivity extends BaseEventBusRootActivity {
    @BindView(R.id.edt_getCode)
    EditText edtGetCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;

    private CountDownTimer countDown;

    @OnClick({R.id.tv_getCode})
    public void onClick(View view) {
        if (view.getId() != R.id.tv_getCode) {
            return;
        }
        // edt_phone is looked up by id rather than bound here, so every layout using this class
        // must contain it.
        String phone = ((EditText) findViewById(R.id.edt_phone)).getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            RingToast.show("请输入手机号");
            return;
        }
        tvGetCode.setEnabled(false);
        LoginManager.getInstance().getCode(phone, new LoginListener<BaseLoginRet>() {
            @Override
            public void onSuccess(BaseLoginRet ret) {
                RingToast.show("验证码已发送");
                // The timer runs 60 000 ms with a 1 000 ms tick. With 59 400 ms left the button
                // reads 59s, since integer division drops the fraction.
                countDown = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetCode.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // Only here, or on failure, can the button be tapped again.
                        tvGetCode.setText(R.string.ui_get_code);
                        tvGetCode.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                RingToast.show("获取验证码失败：" + msg);
                tvGetCode.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDown stays null when no code was ever sent successfully.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
