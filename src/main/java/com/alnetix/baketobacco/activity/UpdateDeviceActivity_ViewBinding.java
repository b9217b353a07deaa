/*
 * Binds UpdateDeviceActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view by id and stores it on the activity. Clicks on commit, back and scan
 * are routed to onEventClick, and unbind undoes all of this.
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

public class UpdateDeviceActivity_ViewBinding implements Unbinder {
  private UpdateDeviceActivity target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f0900d2;

  private View view7f0900d1;

  private View view7f090166;

  @UiThread
  public UpdateDeviceActivity_ViewBinding(UpdateDeviceActivity target) {
    // Searches the window's decor view, so it only works after setContentView, which is the order
    // onCreate follows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDeviceActivity_ViewBinding(final UpdateDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mNumOldTxt = Utils.findRequiredViewAsType(source, R.id.txt_num_old, "field 'mNumOldTxt'", TextView.class);
    target.etNewSerial = Utils.findRequiredViewAsType(source, R.id.et_new_serial, "field 'etNewSerial'", TextView.class);
    // The commit view is looked up once and used both as the mCommitTxt field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mCommitTxt' and method 'onEventClick'");
    target.mCommitTxt = Utils.castView(view, R.id.txt_commit, "field 'mCommitTxt'", TextView.class);
    view7f090166 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, which limits duplicate commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onEventClick'");
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_scannew, "method 'onEventClick'");
    view7f0900d1 = view;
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
    UpdateDeviceActivity target = this.target;
    // Calling unbind a second time fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mNumOldTxt = null;
    target.etNewSerial = null;
    target.mCommitTxt = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
