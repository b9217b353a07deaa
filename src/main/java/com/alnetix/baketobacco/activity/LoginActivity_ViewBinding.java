/*
 * Connects LoginActivity to its layout: looks up each required view by id, stores it in the
 * matching activity field, and forwards the six clicks to onEventClick and the password toggle to
 * onEventCheckedChanged. unbind clears the fields and listeners, and a second call throws.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Holds the activity and each view that got a listener, so unbind can undo exactly what the
 * constructor did.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private LoginActivity target;

  /**
   * Kept only to remove its listener in unbind; the activity field holds the same view typed as
   * Checkable.
   */
  private View cbDisplayPasswordView;
  private View tvGetVerificationCodeView;
  private View tvForgetPasswordView;
  /**
   * btn_login, tv_register, tv_privacy and tv_agree have no activity field, so these four
   * references are the only ones this binding keeps to them.
   */
  private View btnLoginView;
  private View tvRegisterView;
  private View tvPrivacyView;
  private View tvAgreeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the layout must already be set with setContentView or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the exception thrown when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword' and method 'onEventCheckedChanged'");
    // Cast to Checkable for the field, while the listener below needs a CompoundButton; a view
    // that is not a CompoundButton fails with ClassCastException there.
    target.cbDisplayPassword = Utils.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'", Checkable.class);
    cbDisplayPasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state, passed on unchanged together with the button.
        target.onEventCheckedChanged(p0, p1);
      }
    });
    // These four views get no listener, so they are not kept in binding fields and unbind only
    // clears the activity fields.
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    target.tabLoginType = Utils.findRequiredViewAsType(source, R.id.tab_login_type, "field 'tabLoginType'", XTabLayout.class);
    target.cbAgres = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgres'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onEventClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // Debounced: a quick second tap that arrives before the listener re-enables itself is dropped,
    // so onEventClick sees one click. All six click views share the one onEventClick, which has to
    // tell them apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onEventClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // Only the click is bound; the login button has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onEventClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onEventClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onEventClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onEventClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // List order sets the indices LoginActivity reads: 0 phone, 1 password, 2 SMS code.
    target.edtLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtLists'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtLists'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_verify, "field 'edtLists'", EditText.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other work, so a failure midway still makes a retry throw.
    this.target = null;

    // Activity fields are cleared first, then listeners are removed from the kept views.
    target.cbDisplayPassword = null;
    target.llPassword = null;
    target.llVerify = null;
    target.tabLoginType = null;
    target.cbAgres = null;
    target.tvGetVerificationCode = null;
    target.tvForgetPassword = null;
    target.edtLists = null;

    ((CompoundButton) cbDisplayPasswordView).setOnCheckedChangeListener(null);
    cbDisplayPasswordView = null;
    // Removing the listeners drops the anonymous classes' references to the activity that the
    // views hold.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
