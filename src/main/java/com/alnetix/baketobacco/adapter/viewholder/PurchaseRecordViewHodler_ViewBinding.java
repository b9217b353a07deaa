/*
 * Resolves the six views of a PurchaseRecordViewHodler by id inside source, casting each to its
 * field type. unbind clears the reference and all six fields so the holder no longer keeps the
 * row's views. The constructor is marked for the UI thread, and unbind can run only once per
 * binding.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class PurchaseRecordViewHodler_ViewBinding implements Unbinder {
  private PurchaseRecordViewHodler target;

  @UiThread
  public PurchaseRecordViewHodler_ViewBinding(PurchaseRecordViewHodler target, View source) {
    this.target = target;

    // A missing id or a view of another type stops binding with an exception whose message names
    // the quoted field.
    target.tvPartsName = Utils.findRequiredViewAsType(source, R.id.tv_parts_name, "field 'tvPartsName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvPartsModel = Utils.findRequiredViewAsType(source, R.id.tv_parts_model, "field 'tvPartsModel'", TextView.class);
    target.tvPartsUnit = Utils.findRequiredViewAsType(source, R.id.tv_parts_unit, "field 'tvPartsUnit'", TextView.class);
    target.tvPartsPrice = Utils.findRequiredViewAsType(source, R.id.tv_parts_price, "field 'tvPartsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseRecordViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartsName = null;
    target.tvNumber = null;
    target.ivImage = null;
    target.tvPartsModel = null;
    target.tvPartsUnit = null;
    target.tvPartsPrice = null;
  }
}
