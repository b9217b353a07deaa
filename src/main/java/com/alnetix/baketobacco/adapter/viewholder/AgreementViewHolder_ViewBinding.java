/*
 * Wires an AgreementViewHolder to its row. The constructor looks up four views by id inside source
 * and stores them on the holder, and unbind later nulls them so the holder no longer reaches the
 * row's views.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class AgreementViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what makes a second unbind fail.
   */
  private AgreementViewHolder target;

  @UiThread
  public AgreementViewHolder_ViewBinding(AgreementViewHolder target, View source) {
    this.target = target;

    // If the id is absent or names a view of another type, the lookup throws an exception whose
    // message names the quoted field.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvAgreementNumber = Utils.findRequiredViewAsType(source, R.id.tv_agreement_number, "field 'tvAgreementNumber'", TextView.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tvEffectiveDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementViewHolder target = this.target;
    // A second unbind finds target null and fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvAgreementNumber = null;
    target.tvTaskDate = null;
    target.tvEffectiveDate = null;
  }
}
