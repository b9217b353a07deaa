/*
 * Fills MyBindingFragment's refresh layout, list and error text fields from its inflated layout,
 * and nulls them in unbind. No click listeners are attached. The findRequired helper throws if an
 * id is missing or bound to a view of another type, naming the field in the message.
 */
package com.alnetix.baketobacco.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alnetix.baketobacco.R;

public class MyBindingFragment_ViewBinding implements Unbinder {
  private MyBindingFragment target;

  @UiThread
  public MyBindingFragment_ViewBinding(MyBindingFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvErr = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'tvErr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBindingFragment target = this.target;
    // Calling unbind twice throws. The target is cleared before its fields so this object no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvErr = null;
  }
}
