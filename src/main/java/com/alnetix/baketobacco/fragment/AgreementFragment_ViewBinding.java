/*
 * Fills AgreementFragment's two view fields from its inflated layout and sends iv_add clicks to
 * onEventClick. unbind undoes both steps. The findRequired helpers throw if an id is absent or of
 * the wrong type, naming the field or method in the message.
 */
package com.alnetix.baketobacco.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alnetix.baketobacco.R;

public class AgreementFragment_ViewBinding implements Unbinder {
  private AgreementFragment target;

  private View ivAddView;

  @UiThread
  public AgreementFragment_ViewBinding(final AgreementFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onEventClick'");
    ivAddView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // starts only one activity.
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
    AgreementFragment target = this.target;
    // A second unbind throws. The target reference is cleared first so this object no longer holds
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // The listener's closure references target, so it is removed from the view as well.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
