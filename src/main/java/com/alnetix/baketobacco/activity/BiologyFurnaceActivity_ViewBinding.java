/*
 * Wires BiologyFurnaceActivity's fields to the views of activity_biology_furnace and sends clicks
 * on ll_back to its onEventClick method, following ButterKnife's Unbinder contract.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class BiologyFurnaceActivity_ViewBinding implements Unbinder {
  private BiologyFurnaceActivity target;

  private View llBackView;

  @UiThread
  public BiologyFurnaceActivity_ViewBinding(BiologyFurnaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiologyFurnaceActivity_ViewBinding(final BiologyFurnaceActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.txt_serial, "field 'tvSerial'", TextView.class);
    target.tvBakeBaseNo = Utils.findRequiredViewAsType(source, R.id.txt_bake_base_no, "field 'tvBakeBaseNo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onEventClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiologyFurnaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSerial = null;
    target.tvBakeBaseNo = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
