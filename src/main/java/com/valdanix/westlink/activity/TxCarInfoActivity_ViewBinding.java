/*
 * Connects TxCarInfoActivity to its layout. The constructor finds each required view by id in the
 * root view, fails with a message naming the field if one is missing, and stores it in the
 * activity's field. It sends clicks on ten views to the activity's single onClick, which must tell
 * them apart by view id. unbind, which may run only once, nulls the activity's fourteen view
 * fields and removes all ten listeners.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

/**
 * Binds the car form's views and routes its buttons, pickers and photo to onClick.
 */
public class TxCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a non-null value means the bindings are live.
   */
  private TxCarInfoActivity target;

  /**
   * The ten view fields hold the clickable views, including three that have no activity field, so
   * unbind can still reach them to remove their listeners.
   */
  private View viewTvRight;

  private View viewTvProvinceCode;

  private View viewTvCarModel;

  private View viewTvCarKind;

  private View viewTvCarType;

  private View viewIvSelect;

  private View viewTvSave;

  private View viewIvBack;

  private View viewTvEdt;

  private View viewTvNoEdt;

  public TxCarInfoActivity_ViewBinding(TxCarInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TxCarInfoActivity_ViewBinding(final TxCarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For a view that is both stored and clickable, one lookup serves both, and castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on any of these views
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlRegisterTip and the edit texts only get their fields set; taps on them are not routed.
    target.rlRegisterTip = Utils.findRequiredViewAsType(source, R.id.rl_register_tip, "field 'rlRegisterTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province_code, "field 'tvProvinceCode' and method 'onClick'");
    target.tvProvinceCode = Utils.castView(view, R.id.tv_province_code, "field 'tvProvinceCode'", TextView.class);
    viewTvProvinceCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtCarID = Utils.findRequiredViewAsType(source, R.id.edt_carID, "field 'edtCarID'", EditText.class);
    target.edtCarBrand = Utils.findRequiredViewAsType(source, R.id.edt_CarBrand, "field 'edtCarBrand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_CarModel, "field 'tvCarModel' and method 'onClick'");
    target.tvCarModel = Utils.castView(view, R.id.tv_CarModel, "field 'tvCarModel'", TextView.class);
    viewTvCarModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carKind, "field 'tvCarKind' and method 'onClick'");
    target.tvCarKind = Utils.castView(view, R.id.tv_carKind, "field 'tvCarKind'", TextView.class);
    viewTvCarKind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onClick'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", TextView.class);
    viewTvCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtCarColour = Utils.findRequiredViewAsType(source, R.id.edt_CarColour, "field 'edtCarColour'", EditText.class);
    target.edtVehicleIdNum = Utils.findRequiredViewAsType(source, R.id.edt_VehicleIdNum, "field 'edtVehicleIdNum'", EditText.class);
    target.edtEngineSerialNum = Utils.findRequiredViewAsType(source, R.id.edt_EngineSerialNum, "field 'edtEngineSerialNum'", EditText.class);
    // ivSelect must be an ImageView; a view of another type under this id fails with an error
    // naming the field.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back, tv_edt and tv_no_edt have no activity field; they are looked up only to take the
    // click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt, "method 'onClick'");
    viewTvEdt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_edt, "method 'onClick'");
    viewTvNoEdt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TxCarInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, and any later use of these fields finds
    // null.
    target.tvTitle = null;
    target.tvRight = null;
    target.rlRegisterTip = null;
    target.tvProvinceCode = null;
    target.edtCarID = null;
    target.edtCarBrand = null;
    target.tvCarModel = null;
    target.tvCarKind = null;
    target.tvCarType = null;
    target.edtCarColour = null;
    target.edtVehicleIdNum = null;
    target.edtEngineSerialNum = null;
    target.ivSelect = null;
    target.tvSave = null;

    // Removing the listeners stops the views from calling back into an activity whose bindings are
    // gone.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvProvinceCode.setOnClickListener(null);
    viewTvProvinceCode = null;
    viewTvCarModel.setOnClickListener(null);
    viewTvCarModel = null;
    viewTvCarKind.setOnClickListener(null);
    viewTvCarKind = null;
    viewTvCarType.setOnClickListener(null);
    viewTvCarType = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvEdt.setOnClickListener(null);
    viewTvEdt = null;
    viewTvNoEdt.setOnClickListener(null);
    viewTvNoEdt = null;
  }
}
