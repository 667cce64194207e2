/*
 * Renders a span of text in the app's blue and, on tap, opens an agreement screen chosen by
 * whether the stored url looks like a web address.
 */
package com.valdanix.westlink.view.textview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valdanix.westlink.R;
import com.valdanix.westlink.activity.AgreementActivity;
import com.valdanix.westlink.activity.LocalAgreementActivity;
import com.valdanix.westlink.tools.IntentUtil;

public class BlueClickableSpan extends ClickableSpan {

    private Context context;
    private String url;

    public BlueClickableSpan(Context context, String url) {
        this.context=context;
        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super.updateDrawState is not called, so only the color is set and the text is not
        // underlined.
        ds.setColor(context.getResources().getColor(R.color.color_blue));
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        if(url.contains("http")) {
            IntentUtil.redirect(context, AgreementActivity.class, false, bundle);
        }else{
            bundle.putString("title","隐私协议");
            IntentUtil.redirect(context, LocalAgreementActivity.class, false, bundle);
        }
    }
}
