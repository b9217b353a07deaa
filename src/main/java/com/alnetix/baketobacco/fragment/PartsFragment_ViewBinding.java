/*
 * Connects a PartsFragment to its layout. The constructor finds six views by id, stores them in
 * the fragment's fields and routes clicks on both radio buttons to onEventClick, and unbind undoes
 * all of it. The radio buttons are also kept in this object, so unbind can remove their listeners
 * after the fragment's fields are cleared.
 */
package com.alnetix.baketobacco.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class PartsFragment_ViewBinding implements Unbinder {
  private PartsFragment target;

  /**
   * Held only so unbind can detach the listener, since the anonymous listener keeps a reference to
   * target.
   */
  private View rbControlView;

  private View rbNonmetalView;

  @UiThread
  public PartsFragment_ViewBinding(final PartsFragment target, View source) {
    this.target = target;

    View view;
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_control, "field 'rbControl' and method 'onEventClick'");
    target.rbControl = Utils.castView(view, R.id.rb_control, "field 'rbControl'", RadioButton.class);
    rbControlView = view;
    // The debouncing listener lets one click through and drops further ones until the main thread
    // has run again, so a double tap calls onEventClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_nonmetal, "field 'rbNonmetal' and method 'onEventClick'");
    target.rbNonmetal = Utils.castView(view, R.id.rb_nonmetal, "field 'rbNonmetal'", RadioButton.class);
    rbNonmetalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", TextView.class);
    target.tvNonmetal = Utils.findRequiredViewAsType(source, R.id.tv_nonmetal, "field 'tvNonmetal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.rbControl = null;
    target.rbNonmetal = null;
    target.tvControl = null;
    target.tvNonmetal = null;

    // Removing the listeners breaks the link from view to fragment that nulling the fields alone
    // would leave.
    rbControlView.setOnClickListener(null);
    rbControlView = null;
    rbNonmetalView.setOnClickListener(null);
    rbNonmetalView = null;
  }
}
