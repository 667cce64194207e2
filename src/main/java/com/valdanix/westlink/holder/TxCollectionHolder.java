package com.valdanix.westlink.holder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one favourites row (item_tx_my_collection), kept in the row's tag.
 */
public class TxCollectionHolder {
    /**
     * The holder only carries the row's views; whoever inflates the row fills these fields.
     */
    public TextView tvTitle;
    public ImageView ivType;
    public TextView tvAdress;
    public CheckBox cbItem;
}
