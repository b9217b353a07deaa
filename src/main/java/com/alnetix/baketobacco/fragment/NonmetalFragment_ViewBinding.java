/*
 * Connects a NonmetalFragment to the views of its inflated layout. The constructor looks up three
 * views by id in source and stores them in the fragment's fields, and unbind clears those fields
 * again. The two must be called in that order, and unbind only once. No click listeners are set
 * here.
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

public class NonmetalFragment_ViewBinding implements Unbinder {
  private NonmetalFragment target;

  @UiThread
  public NonmetalFragment_ViewBinding(NonmetalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted string
    // names the field in that error, so a layout change surfaces at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvErr = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'tvErr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonmetalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvErr = null;
  }
}
