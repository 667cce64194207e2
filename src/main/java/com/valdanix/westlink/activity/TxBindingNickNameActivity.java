/*
 * Lets the user change the stored nickname. The field is prefilled from TheApp.PF. Save sends a
 * non-empty, changed value to UpdateUserInfoPresenter.bindingUserInfo, keyed by phone number for
 * phone logins and by car open id otherwise. When the request calls back, the nickname is written
 * to TheApp.PF and the page closes.
 */
package com.valdanix.westlink.activity;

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

public class TxBindingNickNameActivity extends BaseEventBusRootActivity {
    @BindView(R.id.edt_nickname)
    EditText edtNickname;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_binding_nickname);
        iSystemBarPresenterCompl.setSysTextGray();
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        edtNickname.setText(TheApp.PF.getNickName());
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                final String nickname = edtNickname.getText().toString().trim();
                // The trimmed input is compared with the stored name, so if the stored name is
                // "Li", an entry of " Li " counts as unchanged and only the toast appears.
                if (TextUtils.isEmpty(nickname) || TheApp.PF.getNickName().equals(nickname)) {
                    RingToast.show("请输入新昵称");
                    return;
                }
                // The nickname goes into the second slot of createUserData, and the other three
                // slots are empty strings.
                UpdateUserInfoPresenter.bindingUserInfo(this, "phone".equals(TheApp.PF.getLoginType()) ? TheApp.PF.getPhone() : TheApp.PF.getCarOpenId(),
                        TheApp.PF.getLoginType(),
                        UpdateUserInfoPresenter.createUserData("", nickname, "", ""),
                        new RequestCallback() {
                            @Override
                            public void onResponse(boolean success) {
                                super.onResponse(success);
                                // This runs after super.onResponse. Storing the name locally makes
                                // the next visit prefill it.
                                TheApp.PF.setNickName(nickname);
                                finish();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
