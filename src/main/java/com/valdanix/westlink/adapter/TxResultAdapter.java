/*
 * Renders search results in a list, showing each result's title, address, a type icon and its
 * distance in kilometres to one decimal place.
 */
package com.valdanix.westlink.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.bean.TxSearchlistBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TxResultAdapter extends ArrayAdapter<TxSearchlistBean> {

    Context context;

    /**
     * getView always inflates search_item, so the resource argument only reaches the superclass.
     */
    public TxResultAdapter(Context context, int resource, ArrayList<TxSearchlistBean> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TxSearchlistBean entity = getItem(position);
        // Reuses convertView when one is given, but still looks up its child views on every call.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.search_item, null);
        }
        TextView title = convertView.findViewById(R.id.tv_title);
        ImageView iv = convertView.findViewById(R.id.iv_type);
        // Same type-to-icon mapping as the collection list: 2 gives the subway icon, 1 or 3 the
        // bus icon, otherwise the location marker.
        if(entity.type == 2){
            iv.setImageResource(R.drawable.tx_subway);
        }else if(entity.type == 1 || entity.type == 3){
            iv.setImageResource(R.drawable.tx_bus);
        }else {
            iv.setImageResource(R.drawable.tx_map_select_location);
        }

        TextView address = convertView.findViewById(R.id.tv_address);
        TextView distance = convertView.findViewById(R.id.tv_distance);
        title.setText(entity.title);
        address.setText(entity.address);

        //距离处理，米转换为公里，保留一位小数
        DecimalFormat fnum = new  DecimalFormat("0.0");
        // _distance is treated as metres and divided by 1000. So 1530 becomes 1.53 and prints as
        // 1.5, and 80 prints as 0.1 because the pattern keeps the leading zero.
        String data = fnum.format(entity._distance/1000.0F);

        distance.setText(data + "公里");

        return convertView;
    }
}
