/*
 * Binds UpdatePwdActivity's back layout, title and three password fields. It wires the back and OK
 * views to onEventClick with debounced listeners. unbind clears every field and listener exactly
 * once.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View view7f0900d2;

  private View view7f090213;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the window's decor view as the lookup root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // The back view serves as both the llBack field and a click source, so it is looked up once.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEventClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0900d2 = view;
    // The debouncing listener ignores repeat taps until the first is handled, which limits
    // duplicate password submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onEventClick'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // List order fixes the indexes onEventClick relies on: old, new, then confirm.
    target.edtLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_old, "field 'edtLists'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_new, "field 'edtLists'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_commit, "field 'edtLists'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.edtLists = null;

    // Detaching listeners drops the views' references to the activity.
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
