/*
 * Sets a view's focusability for both keyboard and touch in one call.
 */
package com.valdanix.westlink.view.textview;

import android.view.View;

public class EditTextUtils {

    public static void setFocusableAndTouch(View view, Boolean focusable) {
        view.setFocusable(focusable);
        view.setFocusableInTouchMode(focusable);
    }

}
