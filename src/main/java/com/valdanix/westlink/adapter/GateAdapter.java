/*
 * Shows search-result sub-positions as titled cells, taking each item's background and side
 * dividers from its position modulo 3 and from whether it is the last item. Taps on a title go to
 * the OnItemClick callback with the adapter position. mData starts empty and callers fill it
 * through getData(). The adapter itself never notifies RecyclerView, so a caller that changes that
 * list must call a notify method.
 */
package com.valdanix.westlink.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.bean.TxSearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class GateAdapter extends RecyclerView.Adapter<GateAdapter.Holder>{

    private Context context;
    private GateAdapter.OnItemClick itemClick;
    /**
     * Package-private and handed out live by getData(), so callers change this same list, and
     * getItemCount reads its size directly.
     */
    List<TxSearchResultBean.SubPosiBean> mData = new ArrayList<>();

    public GateAdapter(Context context, GateAdapter.OnItemClick itemClick){
        this.context = context;
        this.itemClick = itemClick;
    }

    public List<TxSearchResultBean.SubPosiBean> getData() {
        return mData;
    }

    @Override
    public GateAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GateAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_tx_grid_gate, parent, false));
    }

    @Override
    public void onBindViewHolder(GateAdapter.Holder holder, int position) {
        TxSearchResultBean.SubPosiBean bean = mData.get(position);
        // position % 3 picks the slot within each group of three: 0 first, 1 middle, 2 last. With
        // five items, position 3 is slot 0 and gets the plain background. Position 4 is slot 1
        // and, being the last item, takes the _3 background with only the left divider shown.
        if(position % 3 == 0){
            int backgroundId = R.drawable.tx_bg_grid_d2d5d9 ;
            // A slot-0 item that ends the list takes the _0 variant, so a lone trailing cell is
            // drawn differently from one followed by neighbours.
            if(position == mData.size() - 1){
                backgroundId =  R.drawable.tx_bg_grid_d2d5d9_0;
            }
            holder.llTitle.setBackgroundResource(backgroundId);
            holder.viewLeft.setVisibility(View.GONE);
            holder.viewRight.setVisibility(View.GONE);
        }
        else if(position % 3 == 1){
            int backgroundId = R.drawable.tx_bg_grid_d2d5d9_3 ;
            // Both branches set divider visibility explicitly, because a recycled holder keeps
            // whatever the previous bind left on it.
            if(position == mData.size() - 1){
                backgroundId =  R.drawable.tx_bg_grid_d2d5d9_3;
                holder.viewLeft.setVisibility(View.VISIBLE);
                holder.viewRight.setVisibility(View.GONE);

            }else{
                backgroundId = R.drawable.tx_bg_grid_d2d5d9_2;
                holder.viewLeft.setVisibility(View.VISIBLE);
                holder.viewRight.setVisibility(View.VISIBLE);
            }

            holder.llTitle.setBackgroundResource(backgroundId);
        }
        else if(position % 3 == 2){
            holder.llTitle.setBackgroundResource(R.drawable.tx_bg_grid_d2d5d9_3);
            holder.viewLeft.setVisibility(View.GONE);
            holder.viewRight.setVisibility(View.GONE);
        }
        holder.textView.setText(bean.title);
        holder.textView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, not the bean itself.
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
        private LinearLayout llTitle;
        private View viewLeft;
        private View viewRight;

        public Holder(View itemView){
            super(itemView);
            this.textView = itemView.findViewById(R.id.tv_title);
            this.llTitle = itemView.findViewById(R.id.ll_title);
            this.viewLeft = itemView.findViewById(R.id.view_left);
            this.viewRight = itemView.findViewById(R.id.view_right);
        }

    }

    public interface OnItemClick{
        void onItemClickListener(int position);
    }
}
