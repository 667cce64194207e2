/*
 * Shows a bottom popup with a nine-column grid of choices, marks the entry passed as select,
 * closes, and reports the tapped entry's title through the callback. The PopupWindow, RecyclerView
 * and adapter are built once, on the first show, and then reused. Later shows only update the
 * selection and reattach the adapter. While the popup is open the activity window is dimmed to 0.7
 * alpha, and the dismiss listener restores full opacity.
 */
package com.valdanix.westlink.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.adapter.SelectProvinceCodeAdapter;
import com.valdanix.westlink.callback.RequestCallback;

public class SelectProvinceCodePopWindow {
    private Activity activity;
    private PopupWindow popWindow;
    /**
     * Both stay null until the first showPopupWindow call builds them; every later call depends on
     * them being set.
     */
    SelectProvinceCodeAdapter adapter = null;
    RecyclerView rvSelectProvinceCode = null;


    public SelectProvinceCodePopWindow(Activity activity) {
        this.activity = activity;
    }

    public PopupWindow getPopWindow() {
        return popWindow;
    }


    public void showPopupWindow(View parent, String select, final RequestCallback callback) {

        if (popWindow == null) {
            //获取自定义布局的视图
            View popView = LayoutInflater.from(activity).inflate(R.layout.pop_create_select_province_code, null, false);
            //创建PopupWindow实例
            popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            rvSelectProvinceCode = popView.findViewById(R.id.rv_select_province_code);
            // Nine cells per row; the number of rows follows from the adapter's item count.
            GridLayoutManager gd = new GridLayoutManager(this.activity, 9);
            rvSelectProvinceCode.setLayoutManager(gd);
            adapter = new SelectProvinceCodeAdapter(this.activity, new SelectProvinceCodeAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(int position) {
                    popWindow.dismiss();
                    // position indexes the adapter's data, whose items are read as
                    // SelectProvinceCodeBean.
                    callback.onResponseString(adapter.getData().get(position).title);
                }
            });
        }
        adapter.setSelect(select);
        // The adapter is set again on every show so the grid rebinds and draws the new selection.
        rvSelectProvinceCode.setAdapter(adapter);
        //showAtLocation()方法有个整型的int x,int y的参数，
        // 即为需要移动的坐标的xy点，单位是像素。
        //自定义要设置到屏幕某个位置
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        // Outside touches close the popup. A background drawable, here fully transparent, is set
        // with it because PopupWindow has needed one for outside dismissal on older platform
        // releases.
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


}
