/*
 * Shows a modal consent dialog with a checkbox and a body text that ends in two tappable agreement
 * links. The confirm button closes the dialog and reports true only once the box is checked.
 * isCbItem mirrors the checkbox: each create call resets it to false, the checkbox listener
 * updates it, and the confirm handler reads it. Cancel always closes the dialog and reports false,
 * and back presses and outside taps are disabled.
 */
package com.valdanix.westlink.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.callback.RequestCallback;
import com.valdanix.westlink.view.textview.BlueClickableSpan;
import com.jalletia.devring.other.toast.RingToast;

/**
 * 隐私政策
 */
public class PrivacyAgreementDialog {
    /**
     * Shared state between the checkbox listener and the confirm handler; within this class it
     * only ever holds false or the current checkbox state.
     */
    public Boolean isCbItem = false;

    public void create(Activity activity, final RequestCallback callback) {
        if (null == activity || activity.isFinishing()) {
            return;
        }

        final SecCustomDialogEmptyViewBg.Builder builder = new SecCustomDialogEmptyViewBg.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_agreement, null);
        builder.setContentView(view);
        final Dialog dialog = builder.create();
        //内容
        TextView tvContent = view.findViewById(R.id.tv_content);
        //同意条约
        CheckBox cb = view.findViewById(R.id.cb_item);
        // Both the box and the flag start unchecked on each create call, so consent given in an
        // earlier dialog from this same object does not carry over.
        cb.setChecked(false);
        isCbItem = false;
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCbItem = isChecked;
            }
        });
        tvContent.setText(TheApp.getAppResources().getString(R.string.app_agreement));
        SpannableString agreement0 = new SpannableString("《腾讯地图服务协议》");
        agreement0.setSpan(new BlueClickableSpan(activity, "https://ugc.map.qq.com/AppBox/Landlord/serveagreement.html"), 0, agreement0.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.append(agreement0);
        tvContent.append("、");
        SpannableString agreement1 = new SpannableString("《腾讯地图隐私政策》");
        agreement1.setSpan(new BlueClickableSpan(activity, "https://map.wap.qq.com/app/protocol/privacyv2.html"), 0, agreement1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.append(agreement1);
        tvContent.append("。勾选此选项视为您已经阅读并同意我们的服务协议及隐私政策。");
        // The two link spans appended above only receive taps once this movement method is set.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //确定
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchecked box shows a toast and leaves the dialog open without calling the
                // callback; the user can then check the box and confirm, or cancel.
                if (!isCbItem) {
                    RingToast.show("如您同意授权，请勾选确认");
                } else {
                    dialog.dismiss();
                    callback.onResponse(true);
                }
            }
        });
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onResponse(false);
            }
        });
        //不可取消
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //显示窗口
        dialog.show();
    }

}
