/*
 * Binds saved address and port entries into swipeable rows. Each row has a checkbox showing
 * isSelect and a delete action that is visible only while the row's SwipeMenuLayout reports it
 * open. Taps on the row content go to onItemClickListener and taps on delete go to
 * onItemSelectListener, both with the bound position. setData swaps in the caller's list without
 * notifying, so the caller must notify the adapter afterwards. The listener may be set late or
 * never, which is why each tap checks it for null.
 */
package com.valdanix.westlink.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.bean.UrlBean;
import com.valdanix.westlink.view.recyclerview.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.Holder>{

    private Context context;
    private List<UrlBean> mData = new ArrayList<UrlBean>();

    private SwipeAdapter.OnItemClick onItemClick;

    public SwipeAdapter(Context context){
        this.context = context;
    }

    public List<UrlBean> getData() {
        return mData;
    }

    /**
     * 设置数据
     */
    public void setData(List<UrlBean> urlModels) {
        // Stores the caller's list reference itself, so later edits by the caller show up here
        // once the adapter is notified.
        this.mData = urlModels;
    }

    public void setOnItemClickListener(SwipeAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 点击事件
     */
    public interface OnItemClick{
        /**
         * Called when the row content is tapped.
         */
        void onItemClickListener(int position);

        /**
         * Called from the delete button, not from the checkbox.
         */
        void onItemSelectListener(int position);
    }

    @Override
    public SwipeAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwipeAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_swipe, parent, false));
    }

    @Override
    public void onBindViewHolder(SwipeAdapter.Holder holder, int position) {
        UrlBean bean = mData.get(position);
        //赋值
        holder.tvUrlTab.setText(bean.urlTab);
        holder.tvUrl.setText(bean.url);
        holder.tvPortTab.setText(bean.portTab);
        holder.tvPort.setText(bean.port);
        // The checkbox only displays isSelect, and nothing bound here writes a change back to the
        // bean.
        holder.cbItem.setChecked(bean.isSelect);


        holder.itemContent.setOnClickListener(view -> {
            if(onItemClick != null){
                onItemClick.onItemClickListener(position);
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            if(onItemClick != null){
                onItemClick.onItemSelectListener(position);
            }
        });
        // Set on every bind, so a recycled holder's swipe layout now drives this holder's delete
        // button. Status 1 means open, and any other value hides the button.
        holder.swipeMenuLayout.setOnItemOpenListener(new SwipeMenuLayout.OnItemOpen() {
            @Override
            public void OnItemOpenListener(int status) {
                if (status == 1) {
                    holder.tvDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class Holder extends RecyclerView.ViewHolder{

        private SwipeMenuLayout swipeMenuLayout;
        private CheckBox cbItem;
        private TextView tvUrlTab;
        private TextView tvUrl;
        private TextView tvPortTab;
        private TextView tvPort;
        private ConstraintLayout itemContent;
        private TextView tvDelete;

        public Holder(View itemView){
            super(itemView);
            this.swipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout);
            this.cbItem = itemView.findViewById(R.id.cb_item);
            this.tvUrlTab = itemView.findViewById(R.id.tv_urlTab);
            this.tvUrl = itemView.findViewById(R.id.tv_url);
            this.tvPortTab = itemView.findViewById(R.id.tv_portTab);
            this.tvPort = itemView.findViewById(R.id.tv_port);
            this.itemContent = itemView.findViewById(R.id.itemContent);
            this.tvDelete = itemView.findViewById(R.id.tvDelete);
        }

    }
}
