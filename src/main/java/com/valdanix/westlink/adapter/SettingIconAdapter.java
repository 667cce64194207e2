/*
 * Offers a fixed set of user avatars and marks the one matching the saved avatar URL. Every slot
 * except slot 1 uses a bundled drawable, and slot 1 uses a remote avatar. The constructor builds
 * mData once from icon and iconTitle, reading both URLs from TheApp.PF. onBindViewHolder then
 * shows the local image or loads the remote one as a cached circle, and taps report the position
 * through OnItemClick. Selection is only computed at construction, so later changes must be
 * written into the getData() entries and followed by a notify call.
 */
package com.valdanix.westlink.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.SettingIconBean;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.image.support.LoadOption;

import java.util.ArrayList;
import java.util.List;

public class SettingIconAdapter extends RecyclerView.Adapter<SettingIconAdapter.Holder>{

    private Context context;
    private OnItemClick itemClick;
    List<SettingIconBean> mData = new ArrayList<SettingIconBean>();
    //icon数组，第二项为微信头像，从网络加载
    private int[] icon = {R.drawable.tx_user_icon1, 0, R.drawable.tx_user_icon3, R.drawable.tx_user_icon4, R.drawable.tx_user_icon5,
            R.drawable.tx_user_icon6, R.drawable.tx_user_icon7, R.drawable.tx_user_icon8, R.drawable.tx_user_icon9, R.drawable.tx_user_icon10,
            R.drawable.tx_user_icon11, R.drawable.tx_user_icon12, R.drawable.tx_user_icon13, R.drawable.tx_user_icon14, R.drawable.tx_user_icon15,
            R.drawable.tx_user_icon16, R.drawable.tx_user_icon17, R.drawable.tx_user_icon18, R.drawable.tx_user_icon19, R.drawable.tx_user_icon20};
    /**
     * Must stay the same length and order as icon, because the constructor indexes both with i up
     * to iconTitle.length. A slot's 0 in icon is what makes onBindViewHolder load the remote image
     * instead.
     */
    private String[] iconTitle = {"默认", "微信头像", "男生", "女生", "方向盘", "车轮", "橙色跑车", "红色跑车", "奔驰", "奥迪",
            "宝马", "凯迪拉克", "阿斯顿马丁", "特斯拉", "玛莎拉蒂", "兰博基尼", "保时捷", "柯尼塞罗", "宾利", "劳斯莱斯"};

    public SettingIconAdapter(Context context, OnItemClick itemClick){
        this.context = context;
        this.itemClick = itemClick;

        //填充数据
        for(int i = 0; i<iconTitle.length; i++) {
            // Each bean starts unselected, and only the checks below can turn it on.
            SettingIconBean bean =  new SettingIconBean();
            bean.isSelect = false;
            bean.locationIcon = icon[i];
            bean.title = iconTitle[i];
            if(i == 1){
                // Only slot 1 stores the remote URL. onBindViewHolder still reads
                // TheApp.PF.getWeixin() again when it loads the image.
                bean.avatarUrl = TheApp.PF.getWeixin();
            }

            //选中头像
            try {
                // The saved URL is reread for every slot. Any exception here, such as a file name
                // whose number does not parse, is swallowed and leaves that slot unselected.
                String url = TheApp.PF.getAvatarUrl();
                if(!TextUtils.isEmpty(url)) {
                    if(url.indexOf("tx_user_icon") > -1){
                        //取头像编号
                        String iconNumber = url.substring(url.indexOf("tx_user_icon")+12, url.lastIndexOf("."));
                        // The 12 skips the prefix tx_user_icon itself. A URL ending in
                        // tx_user_icon7.png yields "7" and selectPoint 6, which selects slot 6,
                        // whose icon is tx_user_icon7.
                        int selectPoint = Integer.parseInt(iconNumber) -1;
                        //如果先选中头像
                        if (icon[i] == icon[selectPoint]){
                            bean.isSelect = true;
                        }
                    }
                    else if(url.indexOf("thirdwx.qlogo.cn") > -1 && i == 1) {

                        // A saved URL containing this host selects slot 1, the remote avatar.
                        bean.isSelect = true;
                    }

                }
                else {
                    // With no saved URL, slot 0 is selected by default.
                    if (i == 0){
                        bean.isSelect = true;
                    }
                }
            }catch (Exception e){

            }
            mData.add(bean);
        }
    }

    /**
     * 点击事件
     */
    public interface OnItemClick{
        void onItemClickListener(int position);
    }

    public List<SettingIconBean> getData() {
        return mData;
    }

    @Override
    public SettingIconAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingIconAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_tx_setting_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(SettingIconAdapter.Holder holder, int position) {
        SettingIconBean bean = mData.get(position);
        //赋值
        if(bean.locationIcon != 0){
            holder.ivUser.setImageResource(bean.locationIcon);
        }else {
            // A zero locationIcon, which only slot 1 has, means the remote avatar is loaded
            // through DevRing as a circle using memory and disk caches.
            LoadOption opt = new LoadOption();
            opt.setIsCircle(true);
            opt.setIsUseMemoryCache(true);
            opt.setIsUseDiskCache(true);

            DevRing.imageManager().loadNet(TheApp.PF.getWeixin(),holder.ivUser, opt);
        }
        // INVISIBLE rather than GONE keeps the marker's space in the row whether or not it is
        // shown.
        if(bean.isSelect){
            holder.ivSelect.setVisibility(View.VISIBLE);
        }else {
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }
        holder.tvTitle.setText(bean.title);
        holder.llRoot.setOnClickListener(new View.OnClickListener(){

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

        private ImageView ivUser;
        private ImageView ivSelect;
        private TextView tvTitle;
        private LinearLayout llRoot;

        public Holder(View itemView){
            super(itemView);
            this.ivUser = itemView.findViewById(R.id.iv_user);
            this.ivSelect = itemView.findViewById(R.id.iv_select);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.llRoot = itemView.findViewById(R.id.ll_root);
        }

    }
}
