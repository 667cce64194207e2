/*
 * Feeds a ListView with collection entries, reusing row views through a TxCollectionHolder kept in
 * each view's tag. Each row shows the title and address plus either a type icon or a checkbox.
 * Select values 2, 3 and 4 put the row in edit mode with the checkbox, and any other value shows
 * the icon. Callers fill and change the list through getData() and must notify the adapter
 * themselves.
 */
package com.valdanix.westlink.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.bean.TxMyCollectionBean;
import com.valdanix.westlink.holder.TxCollectionHolder;

import java.util.ArrayList;
import java.util.List;

public class TxCollectionAdapter extends BaseAdapter {
    Context context;
    /**
     * Live list shared with callers through getData(). getItem indexes it directly, so positions
     * follow list order.
     */
    List<TxMyCollectionBean> collections = new ArrayList<TxMyCollectionBean>();

    public TxCollectionAdapter(Context context){
        this.context = context;
    }

    /**
     * 获取数据
     */
    public List<TxMyCollectionBean> getData() {
        return collections;
    }

    @Override
    public int getCount() {
        return collections.size();
    }

    @Override
    public TxMyCollectionBean getItem(int position) {
        return collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //得到收藏夹数据
        TxMyCollectionBean myCollectionBean = getItem(position);
        TxCollectionHolder holder;

        //如果没有视图
        if(convertView == null){
            // Child views are looked up once per new row and kept in the tag, so recycled rows
            // skip the lookups.
            holder = new TxCollectionHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tx_my_collection, null);

            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.ivType = convertView.findViewById(R.id.iv_type);
            holder.tvAdress = convertView.findViewById(R.id.tv_address);
            holder.cbItem = convertView.findViewById(R.id.cb_item);
            convertView.setTag(holder);

        }else {
            // A recycled view carries the holder that was attached when it was first created.
            holder = (TxCollectionHolder) convertView.getTag();
        }

        //赋值
        holder.tvTitle.setText(myCollectionBean.title);
        //类型图标
        if(myCollectionBean.type == 2){
            // Type 2 gets the subway icon, 1 or 3 the bus icon, and any other value the location
            // marker.
            holder.ivType.setImageResource(R.drawable.tx_subway);
        }else if(myCollectionBean.type == 1 || myCollectionBean.type == 3){
            holder.ivType.setImageResource(R.drawable.tx_bus);
        }else {
            holder.ivType.setImageResource(R.drawable.tx_map_select_location);
        }
        holder.tvAdress.setText(myCollectionBean.address);

        //状态
        if(myCollectionBean.select == 2){
            //全不选中
            holder.ivType.setVisibility(View.GONE);
            // Every branch sets both visibilities and the checked state, since a recycled row may
            // still show another entry's state. Only value 3 starts checked.
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbItem.setChecked(false);
        }else if(myCollectionBean.select == 3){
            //全选中
            holder.ivType.setVisibility(View.GONE);
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbItem.setChecked(true);
        }else if(myCollectionBean.select == 4){
            //单选
            holder.ivType.setVisibility(View.GONE);
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbItem.setChecked(false);
        }else{
            // In normal mode the type icon takes the checkbox's place.
            holder.ivType.setVisibility(View.VISIBLE);
            holder.cbItem.setVisibility(View.GONE);
            holder.cbItem.setChecked(false);
        }


        return convertView;
    }
}
