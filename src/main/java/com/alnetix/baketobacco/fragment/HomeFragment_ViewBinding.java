/*
 * Wires HomeFragment's four views into its fields and routes clicks from rb_binding, rb_follow,
 * iv_add and btn_add_group to the single onEventClick, which switches on the view id. The radio
 * buttons are both fields and click sources, so each is found once as a View and then cast. The
 * two labels are fields only, and the two add buttons are click sources only. Each click view is
 * kept here so unbind can detach its listener.
 */
package com.alnetix.baketobacco.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View rbBindingView;

  private View rbFollowView;

  private View ivAddView;

  private View btnAddGroupView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_binding, "field 'rbBinding' and method 'onEventClick'");
    // castView throws if the view found under rb_binding is not a RadioButton, naming the field in
    // the message.
    target.rbBinding = Utils.castView(view, R.id.rb_binding, "field 'rbBinding'", RadioButton.class);
    rbBindingView = view;
    // The debounced listener ignores a click that follows another too closely, so a fast double
    // tap switches tabs or starts the scanner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_follow, "field 'rbFollow' and method 'onEventClick'");
    target.rbFollow = Utils.castView(view, R.id.rb_follow, "field 'rbFollow'", RadioButton.class);
    rbFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.tvBinding = Utils.findRequiredViewAsType(source, R.id.tv_binding, "field 'tvBinding'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onEventClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_group, "method 'onEventClick'");
    btnAddGroupView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws. The target is dropped first so this object stops holding the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBinding = null;
    target.rbFollow = null;
    target.tvBinding = null;
    target.tvFollow = null;

    // Each listener's closure references target, so the listener is removed from its view before
    // the view reference is cleared.
    rbBindingView.setOnClickListener(null);
    rbBindingView = null;
    rbFollowView.setOnClickListener(null);
    rbFollowView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnAddGroupView.setOnClickListener(null);
    btnAddGroupView = null;
  }
}
