/*
 * Binds InputIDBinDingActivity's layout views into the activity's fields and sends clicks on the
 * back row and the OK text to its onEventClick method. The two-argument constructor looks views up
 * under a given root view. The one-argument constructor uses the activity window's decor view as
 * that root. unbind clears everything it set and can run only once.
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

public class InputIDBinDingActivity_ViewBinding implements Unbinder {
  private InputIDBinDingActivity target;

  /**
   * Keeps the ll_back view so unbind can detach its click listener later.
   */
  private View view7f08013a;

  private View view7f080299;

  @UiThread
  public InputIDBinDingActivity_ViewBinding(InputIDBinDingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputIDBinDingActivity_ViewBinding(final InputIDBinDingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_back is missing under source, so a layout without it fails at
    // bind time instead of leaving llBack null; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEventClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f08013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtYiqi = Utils.findRequiredViewAsType(source, R.id.edt_yiqi, "field 'edtYiqi'", EditText.class);
    // Both clickable views forward to the same onEventClick, so that method must tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'tvConmit' and method 'onEventClick'");
    target.tvConmit = Utils.castView(view, R.id.txt_ok, "field 'tvConmit'", TextView.class);
    view7f080299 = view;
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
    InputIDBinDingActivity target = this.target;
    // A second call finds target already null and throws, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.edtYiqi = null;
    target.tvConmit = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep the activity reachable.
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f080299.setOnClickListener(null);
    view7f080299 = null;
  }
}
