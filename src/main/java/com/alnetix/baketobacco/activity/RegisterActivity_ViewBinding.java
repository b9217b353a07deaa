/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and installs listeners that forward clicks and check
 * changes to onEventClick, onEventCheckedChanged and onEventCheckedChanged2. Views that carry a
 * listener are also kept in fields here so unbind can detach them. unbind clears the activity's
 * view fields and every listener, and a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the double-call check tests.
   */
  private RegisterActivity target;

  private View llBackView;
  private View tvAgreeView;
  private View txtZhuceView;
  private View tvGetVerificationCodeView;
  private View cbDisplayPasswordView;
  private View cbDisplayPassword02View;

  private View tvPrivacyView;
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEventClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener filters clicks arriving in quick succession, so a rapid double tap
    // does not run onEventClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // Views with no handler are only looked up and stored; they get no field here because there is
    // no listener to detach.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbAgres = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgres'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onEventClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zhuce, "field 'txtZhuce' and method 'onEventClick'");
    target.txtZhuce = Utils.castView(view, R.id.txt_zhuce, "field 'txtZhuce'", TextView.class);
    txtZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onEventClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    // Only a listener is bound here; the CheckBox itself reaches the activity through cbLists
    // below.
    view = Utils.findRequiredView(source, R.id.cbDisplayPassword, "method 'onEventCheckedChanged'");
    cbDisplayPasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEventCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbDisplayPassword_02, "method 'onEventCheckedChanged2'");
    cbDisplayPassword02View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEventCheckedChanged2(p0, p1);
      }
    });
    // tv_privacy has no activity field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onEventClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });

    // List order sets the indices RegisterActivity reads: 0 phone, 1 password, 2 confirmation, 3
    // verification code.
    target.edtLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtLists'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtLists'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtLists'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtLists'", EditText.class));
    target.cbLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'cbLists'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cbDisplayPassword_02, "field 'cbLists'", CheckBox.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit listener fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so any later call trips the guard above.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.cbAgres = null;
    target.tvAgree = null;
    target.txtZhuce = null;
    target.tvGetVerificationCode = null;
    target.llPassword = null;
    target.llVerify = null;
    target.edtLists = null;
    target.cbLists = null;

    // Listeners are detached so the views no longer reference the anonymous classes that hold the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    txtZhuceView.setOnClickListener(null);
    txtZhuceView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;


    ((CompoundButton) cbDisplayPasswordView).setOnCheckedChangeListener(null);
    cbDisplayPasswordView = null;
    ((CompoundButton) cbDisplayPassword02View).setOnCheckedChangeListener(null);
    cbDisplayPassword02View = null;

    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
