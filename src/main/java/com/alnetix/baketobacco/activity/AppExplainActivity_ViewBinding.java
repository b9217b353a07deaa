/*
 * Connects AppExplainActivity's title and list fields to views found under a root view and sends
 * clicks on the back control to onEventClick. unbind clears those fields and the back listener,
 * and may be called only once.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class AppExplainActivity_ViewBinding implements Unbinder {
  private AppExplainActivity target;

  private View view2131231034;

  @UiThread
  public AppExplainActivity_ViewBinding(AppExplainActivity target) {
    // Uses the decor view as the root so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppExplainActivity_ViewBinding(final AppExplainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_back has no activity field; this reference exists only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onEventClick'");
    view2131231034 = view;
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
    AppExplainActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    view2131231034.setOnClickListener(null);
    view2131231034 = null;
  }
}
