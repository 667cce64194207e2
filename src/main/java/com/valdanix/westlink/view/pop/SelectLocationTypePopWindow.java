package com.valdanix.westlink.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valdanix.westlink.R;
import com.valdanix.westlink.callback.RequestCallback;
import com.valdanix.westlink.db.MyCollection;
import com.valdanix.westlink.mvp.LocationHelp;
import com.valdanix.westlink.mvp.dbutils.MyCollectionUtils;

/**
 * Bottom popup that chooses a type for the collection entry with type 2: 2 means company, 3 means
 * unit and 4 means school.
 */
public class SelectLocationTypePopWindow {
    private Activity activity;
    private PopupWindow popWindow;

    public PopupWindow getPopWindow() {
        return popWindow;
    }

    public SelectLocationTypePopWindow(Activity activity) {
        this.activity = activity;
    }

    /**
     * Dims the activity window to 0.7 alpha while the popup is shown and restores it to 1 when the
     * popup is dismissed. It reports the type name through the callback.
     */
    public void showPopupWindow(View parent, final RequestCallback callback) {
        // The entry is looked up again on every show; the confirm handler and the radio group
        // act on this field, so they always use the entry of the current show.
        collection = MyCollectionUtils.selectEqOneMyCollection(2);
        savedType = collection.location_type;
        confirmed = false;

        // The view, the popup and the confirm handler are built only on the first show. Later
        // shows reuse them.
        if (popWindow == null) {
            //获取自定义布局的视图
            View popView = LayoutInflater.from(activity).inflate(R.layout.pop_create_select_location_type, null, false);
            //创建PopupWindow实例
            popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            rgCompany = popView.findViewById(R.id.rg_company);
            rbCompany = popView.findViewById(R.id.rb_company);
            rbUnit = popView.findViewById(R.id.rb_unit);
            rbSchool = popView.findViewById(R.id.rb_school);
            popView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationHelp.updateCollection();
                    MyCollectionUtils.updateOneMyCollection(collection);
                    savedType = collection.location_type;
                    confirmed = true;
                    // Any type other than 2 or 3 maps to the school label.
                    String name = 2 == collection.location_type ? "公司" : 3 == collection.location_type ? "单位" : "学校";
                    popWindow.dismiss();
                    callback.onResponseString(name);
                }
            });
        }

        // The radio group listener is set on every show, so it always writes to the entry loaded
        // by this call. Each show checks the entry's own type, so the radio shows what is saved.
        rgCompany.check(savedType == 3 ? R.id.rb_unit : savedType == 4 ? R.id.rb_school : R.id.rb_company);
        rgCompany.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_company:
                        collection.setLocation_type(2);
                        break;
                    case R.id.rb_unit:
                        collection.setLocation_type(3);
                        break;
                    case R.id.rb_school:
                        collection.setLocation_type(4);
                        break;
                }
            }
        });

        //showAtLocation()方法有个整型的int x,int y的参数，
        // 即为需要移动的坐标的xy点，单位是像素。
        //自定义要设置到屏幕某个位置
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Full opacity is restored on any dismissal, whether caused by confirm, an outside
                // tap or back. A pick that was not confirmed is not saved, so the entry goes back
                // to the saved type and that is what is reported. A confirm reports by itself.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
                collection.setLocation_type(savedType);
                String name = 2 == collection.location_type ? "公司" : 3 == collection.location_type ? "单位" : "学校";
                if (!confirmed) {
                    callback.onResponseString(name);
                }
            }
        });
        // This dims the window behind the popup. It is undone only by the dismiss listener above.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popWindow.setOutsideTouchable(true);
        // A background drawable, here fully transparent, is set together with outside touch, so a
        // tap outside the popup dismisses it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This anchors the popup to the bottom of the parent's window with no offset.
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
    MyCollection collection;
    int savedType;
    boolean confirmed;
    RadioGroup rgCompany;
    RadioButton rbCompany;
    RadioButton rbUnit;
    RadioButton rbSchool;
}
