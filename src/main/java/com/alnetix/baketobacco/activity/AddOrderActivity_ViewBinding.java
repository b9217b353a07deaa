/*
 * ButterKnife binder for AddOrderActivity. The constructor assigns the seven view fields from the
 * given root. It also sends debounced taps on the back and submit views to onEventClick, which
 * tells them apart by id. unbind may run once: it nulls those fields and detaches both listeners
 * so neither the views nor the binder keep the activity.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class AddOrderActivity_ViewBinding implements Unbinder {
  private AddOrderActivity target;

  private View llBackView;

  private View tvSubmitView;

  @UiThread
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // Searching the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type, so a layout change fails here rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvPartsName = Utils.findRequiredViewAsType(source, R.id.tv_parts_name, "field 'tvPartsName'", TextView.class);
    target.tvPartsModel = Utils.findRequiredViewAsType(source, R.id.tv_parts_model, "field 'tvPartsModel'", TextView.class);
    target.tvPartsUnit = Utils.findRequiredViewAsType(source, R.id.tv_parts_unit, "field 'tvPartsUnit'", TextView.class);
    target.tvPartsPrice = Utils.findRequiredViewAsType(source, R.id.tv_parts_price, "field 'tvPartsPrice'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onEventClick'");
    llBackView = view;
    // The debouncing listener drops repeat clicks until its posted re-enable runs, which keeps a
    // double tap on submit from saving two records.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onEventClick'");
    tvSubmitView = view;
    // Same target method as the back view; onEventClick branches on the clicked view's id.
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
    AddOrderActivity target = this.target;
    // Repeating unbind throws rather than acting on references already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.tvPartsName = null;
    target.tvPartsModel = null;
    target.tvPartsUnit = null;
    target.tvPartsPrice = null;
    target.etNumber = null;

    // Removing each listener drops its captured reference to the activity before the view
    // reference itself is cleared.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
