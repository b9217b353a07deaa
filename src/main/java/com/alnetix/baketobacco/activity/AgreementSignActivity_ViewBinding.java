/*
 * Connects AgreementSignActivity's annotated fields to views found under a root view and routes
 * clicks on the back button, the four date fields and submit to its onEventClick. Each clickable
 * view is also kept in its own field so unbind can later remove its listener. unbind clears the
 * activity's view fields and every listener, and may run only once per binding.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class AgreementSignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AgreementSignActivity target;

  private View view2131231354;

  private View view2131231277;

  private View view2131231275;

  private View view2131231274;

  private View view2131231355;

  private View view2131230973;

  @UiThread
  public AgreementSignActivity_ViewBinding(AgreementSignActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementSignActivity_ViewBinding(final AgreementSignActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent or the view
    // is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFirstPartyName = Utils.findRequiredViewAsType(source, R.id.et_firstParty_name, "field 'etFirstPartyName'", EditText.class);
    target.etPartyBName = Utils.findRequiredViewAsType(source, R.id.et_partyB_name, "field 'etPartyBName'", EditText.class);
    // Lookup and cast are split because the same view is needed both as the activity field and as
    // the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_stateDate, "field 'tvStateDate' and method 'onEventClick'");
    target.tvStateDate = Utils.castView(view, R.id.tv_stateDate, "field 'tvStateDate'", TextView.class);
    view2131231354 = view;
    // A debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a quick double tap calls onEventClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endDate, "field 'tvEndDate' and method 'onEventClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_unitPrice, "field 'etUnitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_effective_stateDate, "field 'tvEffectiveStateDate' and method 'onEventClick'");
    target.tvEffectiveStateDate = Utils.castView(view, R.id.tv_effective_stateDate, "field 'tvEffectiveStateDate'", TextView.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effective_endDate, "field 'tvEffectiveEndDate' and method 'onEventClick'");
    target.tvEffectiveEndDate = Utils.castView(view, R.id.tv_effective_endDate, "field 'tvEffectiveEndDate'", TextView.class);
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onEventClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // The back button has no field in the activity; it is found only to attach the click listener,
    // and this reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onEventClick'");
    view2131230973 = view;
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
    AgreementSignActivity target = this.target;
    // A second unbind throws instead of silently passing, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding ends.
    target.tvTitle = null;
    target.etFirstPartyName = null;
    target.etPartyBName = null;
    target.tvStateDate = null;
    target.tvEndDate = null;
    target.etDay = null;
    target.etNumber = null;
    target.etUnitPrice = null;
    target.tvEffectiveStateDate = null;
    target.tvEffectiveEndDate = null;
    target.tvSubmit = null;

    // Each listener is removed before the reference to its view is dropped, so views no longer
    // call back into the activity.
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
  }
}
