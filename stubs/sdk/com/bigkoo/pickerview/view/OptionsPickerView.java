/*
 * Stand-in for Android-PickerView (a picker widget the registry does not serve): one column of
 * options shown as a dialog list under the title; choosing one closes the dialog and reports its
 * index (the other columns are 0) with the dialog's list view.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<String> options = new ArrayList<>();
    private String title;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<String> options) {
        this.options = options;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(options.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports on one tap, while the library's wheel picker reports only when
                        // its confirm button is pressed.
                        listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                    }
                })
                .show();
    }
}
