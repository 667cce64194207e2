/*
 * Connects TxSkinActivity's fields and click handler to its layout. The constructor finds each
 * required view in the source root and assigns the matching field. It also gives tv_btn_slide and
 * iv_back debouncing listeners that forward to target.onClick. unbind clears the fields and
 * listeners and may run only once.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class TxSkinActivity_ViewBinding implements Unbinder {
  private TxSkinActivity target;

  private View tvBtnSlideView;
  private View ivBackView;

  public TxSkinActivity_ViewBinding(TxSkinActivity target) {
    // With no root given, it searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TxSkinActivity_ViewBinding(final TxSkinActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.ivSlide = Utils.findRequiredViewAsType(source, R.id.iv_slide, "field 'ivSlide'", ImageView.class);
    target.tvSlide = Utils.findRequiredViewAsType(source, R.id.tv_slide, "field 'tvSlide'", TextView.class);
    // The same view serves as the tvBtnSlide field and as a click source, so one lookup does both.
    view = Utils.findRequiredView(source, R.id.tv_btn_slide, "field 'tvBtnSlide' and method 'onClick'");
    target.tvBtnSlide = Utils.castView(view, R.id.tv_btn_slide, "field 'tvBtnSlide'", TextView.class);
    tvBtnSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back has no field, so its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TxSkinActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.ivSlide = null;
    target.tvSlide = null;
    target.tvBtnSlide = null;

    tvBtnSlideView.setOnClickListener(null);
    tvBtnSlideView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
