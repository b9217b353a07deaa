/*
 * Wires ResetPasswordActivity to its layout. The constructor finds every annotated view under the
 * given root and assigns the activity's fields. It also attaches listeners that forward clicks to
 * onEventClick and checkbox changes to the two show/hide handlers. Each view that got a listener
 * is kept in a private field so unbind can detach it later; unbind clears the activity's view
 * fields and listeners and may run only once.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

/**
 * Holds the target until unbind; a null target marks the bindings as already cleared.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the other view fields do
   * the same for their listeners.
   */
  private View view2131231034;

  private View view2131231390;

  private View view2131231294;

  private View view2131230792;

  private View view2131230793;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so every bound id must sit inside the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The text names the field and method that need
    // the view, for the error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEventClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231034 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onEventClick,
    // so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'txtReset' and method 'onEventClick'");
    target.txtReset = Utils.castView(view, R.id.txt_reset, "field 'txtReset'", TextView.class);
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onEventClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    // No single field is declared for this checkbox, so only the raw view is looked up and cast to
    // CompoundButton to attach the check listener.
    view = Utils.findRequiredView(source, R.id.cbDisplayPassword, "method 'onEventCheckedChanged'");
    view2131230792 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEventCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbDisplayPassword_02, "method 'onEventCheckedChanged2'");
    view2131230793 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEventCheckedChanged2(p0, p1);
      }
    });
    // The list order matches the @BindViews id order, which the activity relies on when it indexes
    // edtLists.
    target.edtLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtLists'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtLists'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtLists'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtLists'", EditText.class));
    // The same checkboxes that received listeners above are looked up again to fill cbLists.
    target.cbLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'cbLists'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cbDisplayPassword_02, "field 'cbLists'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind fails at once instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each injected field so the activity no longer refers to its views after unbinding.
    target.llBack = null;
    target.tvTitle = null;
    target.txtReset = null;
    target.tvGetVerificationCode = null;
    target.llPassword = null;
    target.llVerify = null;
    target.edtLists = null;
    target.cbLists = null;

    // Listeners are removed from the stored views so they stop forwarding events to the activity.
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    ((CompoundButton) view2131230792).setOnCheckedChangeListener(null);
    view2131230792 = null;
    ((CompoundButton) view2131230793).setOnCheckedChangeListener(null);
    view2131230793 = null;
  }
}
