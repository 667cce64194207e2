/*
 * Shows a modal dialog whose text is two string resources joined around one tappable agreement
 * link. It reports the user's choice through the callback: true for the confirm button and false
 * for cancel. The frame comes from SecCustomDialogEmptyViewBg.Builder, with the inflated layout as
 * its body. Back presses and outside taps are turned off, so only the two buttons close it.
 */
package com.valdanix.westlink.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.callback.RequestCallback;
import com.valdanix.westlink.view.textview.BlueClickableSpan;

/**
 * 隐私政策账号极客版
 */
public class GeekPrivacyAgreementDialog {
    public void create(Activity activity, final RequestCallback callback) {
        // A null or finishing activity makes the call return at once, so no dialog is shown and
        // the callback is never called.
        if (null == activity || activity.isFinishing()) {
            return;
        }

        final SecCustomDialogEmptyViewBg.Builder builder = new SecCustomDialogEmptyViewBg.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_agreement_geek, null);
        builder.setContentView(view);
        final Dialog dialog = builder.create();
        //内容
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(TheApp.getAppResources().getString(R.string.app_agreement_geek));
        SpannableString agreement = new SpannableString("《隐私协议》");
        // The span covers the whole bracketed title, from 0 to its length; with
        // INCLUSIVE_EXCLUSIVE, text appended after it, as on the next lines, stays outside the
        // link.
        agreement.setSpan(new BlueClickableSpan(activity, "private.html"), 0, agreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.append(agreement);
        tvContent.append(TheApp.getAppResources().getString(R.string.app_agreement_geek2));
        // Without LinkMovementMethod the TextView does not pass taps to its spans, so the link
        // would not react.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //确定
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, in both handlers, so the
                // response always comes after the window is closed.
                dialog.dismiss();
                callback.onResponse(true);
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
