/*
 * Wires MyFragment's two text fields and seven clickable rows from the inflated layout. Each row
 * gets a DebouncingOnClickListener that forwards to onEventClick, so rapid repeat taps are dropped
 * and a single handler switches on the view id. unbind clears the fields, detaches every listener
 * and releases the stored views; a second call throws.
 */
package com.alnetix.baketobacco.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its null value marks the bindings as already cleared.
   */
  private MyFragment target;

  /**
   * Each of the seven view fields below holds one row so that unbind can remove its listener.
   */
  private View view2131231142;

  private View view2131231145;

  private View view2131231140;

  private View view2131231146;

  private View view2131231321;

  private View view2131231136;

  private View view2131231138;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each row lookup; the row is then copied into its own field before its listener is
    // set.
    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The description names the bound method, for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_purchase_record, "method 'onEventClick'");
    view2131231142 = view;
    // All seven listeners pass the clicked view itself, which onEventClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_pwd, "method 'onEventClick'");
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me, "method 'onEventClick'");
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version_update, "method 'onEventClick'");
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oulogin, "method 'onEventClick'");
    view2131231321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_explain, "method 'onEventClick'");
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "method 'onEventClick'");
    view2131231138 = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.tvPhone = null;
    target.tvVersion = null;

    // Removing the listeners stops clicks from reaching the fragment after unbinding.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231321.setOnClickListener(null);
    view2131231321 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
  }
}
