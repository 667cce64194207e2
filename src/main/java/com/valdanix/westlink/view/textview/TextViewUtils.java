/*
 * Sets whether a view accepts clicks through one static helper.
 */
package com.valdanix.westlink.view.textview;

import android.view.View;

public class TextViewUtils {

    public static void setClickable(View view, Boolean clickable) {
        view.setClickable(clickable);
    }

}
