/*
 * ButterKnife binder for MainActivity. The constructor looks up the five tab views under the given
 * root and gives each a debouncing listener that forwards the click to onEventClick. It keeps a
 * reference to each view so unbind can detach the listeners later. unbind may run once: it drops
 * the target, then clears each listener and view reference so the views no longer reach the
 * activity. A second call throws.
 */
package com.alnetix.baketobacco;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Sends a click on any of the five bottom tabs to onEventClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rbHomeView;

  private View rbNewsView;

  private View rbPartsView;

  private View rbAgreementView;

  private View rbMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView
    // has inflated the tabs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root; the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rb_home, "method 'onEventClick'");
    rbHomeView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_news, "method 'onEventClick'");
    rbNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_parts, "method 'onEventClick'");
    rbPartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_agreement, "method 'onEventClick'");
    rbAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "method 'onEventClick'");
    rbMyView = view;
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
    // A second unbind finds target already null and throws instead of touching views it has
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity.
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbNewsView.setOnClickListener(null);
    rbNewsView = null;
    rbPartsView.setOnClickListener(null);
    rbPartsView = null;
    rbAgreementView.setOnClickListener(null);
    rbAgreementView = null;
    rbMyView.setOnClickListener(null);
    rbMyView = null;
  }
}
