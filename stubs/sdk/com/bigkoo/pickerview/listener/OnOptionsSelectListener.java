/*
 * Stand-in for Android-PickerView (a picker widget the registry does not serve): told the index of
 * the option chosen in each column and the view it was chosen on.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
