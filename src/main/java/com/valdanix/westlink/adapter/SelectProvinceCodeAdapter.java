/*
 * Lists the fixed one-character codes in items as tappable cells, colours the one matching the
 * current selection, and reports taps by position through OnItemClick. The list stays empty until
 * setSelect builds it. That call is also the only place the adapter refreshes itself, so changing
 * the highlighted code means calling setSelect again with the new value.
 */
package com.valdanix.westlink.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.bean.SelectProvinceCodeBean;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceCodeAdapter extends RecyclerView.Adapter<SelectProvinceCodeAdapter.Holder>{

    /**
     * The order here is the display order, and positions passed to onItemClickListener index into
     * this array and into mData alike.
     */
    public static String[] items = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};

    Activity context;
    private SelectProvinceCodeAdapter.OnItemClick itemClick;
    private List<SelectProvinceCodeBean> mData = new ArrayList<>();

    public SelectProvinceCodeAdapter(Activity context, SelectProvinceCodeAdapter.OnItemClick itemClick){
        this.context = context;
        this.itemClick = itemClick;
    }

    public List<SelectProvinceCodeBean> getData() {
        return mData;
    }

    /**
     * 设置选择列表
     */
    public void setSelect(String select) {

        // Clearing first makes repeated calls rebuild rather than append, so mData always holds
        // exactly items.length entries afterwards.
        mData.clear();
        for(int i = 0; i < items.length; i++){
            SelectProvinceCodeBean bean = new SelectProvinceCodeBean();
            bean.title = items[i];
            // This is an exact string match. A null or empty select leaves every entry unselected,
            // and because the codes are distinct, at most one entry is marked.
            if(!TextUtils.isEmpty(select) && select.equals(bean.title)){
                bean.isSelect = true;
            }else {
                bean.isSelect = false;
            }
            mData.add(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectProvinceCodeAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectProvinceCodeAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_select_province_code, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectProvinceCodeAdapter.Holder holder, int position) {

        SelectProvinceCodeBean bean = mData.get(position);
        holder.textView.setText(bean.title);

        // Both colours are set on every bind because the TextView may be recycled from a row in
        // the other state. The first value marks the selected code.
        if(bean.isSelect){
            holder.textView.setTextColor(Color.parseColor("#3E8DF7"));
        }else {
            holder.textView.setTextColor(Color.parseColor("#3E454F"));
        }
        holder.textView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                itemClick.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class Holder extends RecyclerView.ViewHolder{

        private TextView textView;

        public Holder(View itemView){
            super(itemView);
            this.textView = itemView.findViewById(R.id.tv_title);
        }

    }

    public interface OnItemClick{
        void onItemClickListener(int position);
    }
}
