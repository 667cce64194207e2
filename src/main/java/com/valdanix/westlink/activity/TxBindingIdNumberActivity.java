/*
 * Lets the user change the stored ID number. The field is prefilled from TheApp.PF. Save sends a
 * non-empty, changed value to UpdateUserInfoPresenter.bindingUserInfo, keyed by phone number for
 * phone logins and by car open id otherwise. When the request calls back, the new value is written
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

public class TxBindingIdNumberActivity extends BaseEventBusRootActivity {
    @BindView(R.id.edt_IDNumber)
    EditText edtIDNumber;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_binding_idnumber);
        iSystemBarPresenterCompl.setSysTextGray();
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        edtIDNumber.setText(TheApp.PF.getIdNumber());
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                final String IDNumber = edtIDNumber.getText().toString().trim();
                // Input is trimmed before the comparison, so if the stored value is 123, an entry
                // of " 123 " counts as unchanged and only the toast appears.
                if (TextUtils.isEmpty(IDNumber) || TheApp.PF.getIdNumber().equals(IDNumber)) {
                    RingToast.show("请输入新身份证");
                    return;
                }
                // Only the fourth slot of createUserData carries a value here; the other three are
                // empty strings.
                UpdateUserInfoPresenter.bindingUserInfo(this, "phone".equals(TheApp.PF.getLoginType()) ? TheApp.PF.getPhone() : TheApp.PF.getCarOpenId(),
                        TheApp.PF.getLoginType(),
                        UpdateUserInfoPresenter.createUserData("", "", "", IDNumber),
                        new RequestCallback() {
                            @Override
                            public void onResponse(boolean success) {
                                super.onResponse(success);
                                // This runs after super.onResponse. Storing the value locally
                                // makes the next visit prefill the new number.
                                TheApp.PF.setIdNumber(IDNumber);
                                finish();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
