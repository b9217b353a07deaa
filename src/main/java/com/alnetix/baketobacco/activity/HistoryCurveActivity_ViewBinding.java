/*
 * Connects HistoryCurveActivity's bound fields to views in its layout and routes clicks on the
 * start date, end date, back and query views to onEventClick. Each listener is a
 * DebouncingOnClickListener, which ignores further clicks until it re-enables itself on the main
 * thread, so a quick double tap cannot open two pickers or send two queries. The view fields keep
 * the clicked views so unbind can detach their listeners.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class HistoryCurveActivity_ViewBinding implements Unbinder {
  private HistoryCurveActivity target;

  private View view2131231034;

  private View view2131231353;

  private View view2131231278;

  private View view2131231336;

  @UiThread
  public HistoryCurveActivity_ViewBinding(HistoryCurveActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCurveActivity_ViewBinding(final HistoryCurveActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // tv_start_date is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onEventClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onEventClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onEventClick'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onEventClick'");
    view2131231336 = view;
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
    HistoryCurveActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
  }
}
