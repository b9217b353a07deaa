/*
 * Binds CaptureActivity's views to its fields and sends clicks on three of them to onEventClick,
 * following ButterKnife's Unbinder pattern. The constructor finds each required view in the source
 * hierarchy, casts it, stores it on the target, and keeps the clickable ones so unbind can detach
 * their listeners later. unbind clears every target field and listener, and it may run only once
 * per binding.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks this binding as already cleared.
   */
  private CaptureActivity target;

  /**
   * These references exist only so unbind can remove the click listeners, because the matching
   * target fields are nulled first.
   */
  private View llBackView;
  private View tvFunctionView;
  private View captureInputView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the lookups will not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEventClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // dispatched, so rapid double taps reach onEventClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onEventClick'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", FrameLayout.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.capture_input, "field 'capture_input' and method 'onEventClick'");
    target.capture_input = Utils.castView(view, R.id.capture_input, "field 'capture_input'", TextView.class);
    captureInputView = view;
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
    CaptureActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, which exposes double-unbind bugs
    // in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.scanPreview = null;
    target.scanLine = null;
    target.scanContainer = null;
    target.scanCropView = null;
    target.capture_input = null;

    // The listeners are removed through the saved views because target.llBack and the other fields
    // were already set to null above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    captureInputView.setOnClickListener(null);
    captureInputView = null;
  }
}
