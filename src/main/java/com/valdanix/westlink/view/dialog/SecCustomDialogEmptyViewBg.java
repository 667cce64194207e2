/*
 * Builds a dialog styled with R.style.Dialog whose frame layout has a content area that the
 * caller's own view replaces. Callers set the body with Builder.setContentView before calling
 * create. A later setContentView call does not change a dialog that is already built.
 */
package com.valdanix.westlink.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdanix.westlink.R;

public class SecCustomDialogEmptyViewBg extends Dialog {
    public SecCustomDialogEmptyViewBg(Context context) {
        super(context);
    }

    public SecCustomDialogEmptyViewBg(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View contentView;
        private ImageView closeImg;

        public ImageView getCloseImg() {
            return closeImg;
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置内容主体View，自定义布局替代主体区
         *
         * @param v
         *          View对象
         */
        public Builder setContentView(View v) {
            // The view is only stored here and is attached during create; a View can have only one
            // parent, so a stored view can go into one built dialog.
            this.contentView = v;
            return this;
        }

        /**
         * 生成dialog
         *
         */
        public SecCustomDialogEmptyViewBg create() {
            // instantiate the dialog with the custom Theme
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The Builder's context is used for both the dialog and the inflater; both callers in
            // this package pass an Activity.
            final SecCustomDialogEmptyViewBg dialog = new SecCustomDialogEmptyViewBg(context, R.style.Dialog);
            // With no content view set, the frame's content area is kept as inflated. Otherwise
            // its children are removed and the stored view is added to fill it, which requires
            // contentLayout to be a LinearLayout, since it is cast.
            View layout = inflater.inflate(R.layout.dialog_sec_empty_view_bg, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // replace the content area with the custom view, if one is set
            if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.contentLayout)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.contentLayout)).addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
            dialog.setContentView(layout);


            return dialog;
        }
    }

}
