package com.jalletia.devring.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class KeyboardUtil {

    /**
     * Hides the keyboard from the window the view is in.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view not attached to a window has a null token, and nothing is hidden. Flag 0 sets no
        // conditions on the hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
