/*
 * Wires SetCurveActivity to its layout. It finds the back button, title and CustomViewPager under
 * the decor view and forwards back clicks to onEvnetClick through a debouncing listener. unbind
 * clears those fields and the click listener, and it rejects a second call.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.view.CustomViewPager;

public class SetCurveActivity_ViewBinding implements Unbinder {
  private SetCurveActivity target;

  /**
   * Stored only so unbind can detach the back button's click listener.
   */
  private View view2131231034;

  @UiThread
  public SetCurveActivity_ViewBinding(SetCurveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCurveActivity_ViewBinding(final SetCurveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEvnetClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The typed lookup casts the found view to CustomViewPager and fails when the id is missing or
    // is of another type.
    target.vp_setcurve = Utils.findRequiredViewAsType(source, R.id.vp_setcurve, "field 'vp_setcurve'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCurveActivity target = this.target;
    // target doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.vp_setcurve = null;

    view2131231034.setOnClickListener(null);
    view2131231034 = null;
  }
}
