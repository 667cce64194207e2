/*
 * Lists the given strings, one per row, in the platform's single-line text item.
 */
package com.valdanix.westlink.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 车辆种类/类别列表, one line per item.
 */
public class CarKindAdapter extends ArrayAdapter<String> {

    public CarKindAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
