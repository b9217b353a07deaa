/*
 * Looks up the six views of a PartsViewHolder by id within source and stores them on the holder;
 * unbind later clears the holder reference and each of those fields. Every lookup must succeed, so
 * the row layout has to contain all six ids with the declared widget types.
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

public class PartsViewHolder_ViewBinding implements Unbinder {
  private PartsViewHolder target;

  @UiThread
  public PartsViewHolder_ViewBinding(PartsViewHolder target, View source) {
    this.target = target;

    target.tvPartsName = Utils.findRequiredViewAsType(source, R.id.tv_parts_name, "field 'tvPartsName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvPartsModel = Utils.findRequiredViewAsType(source, R.id.tv_parts_model, "field 'tvPartsModel'", TextView.class);
    target.tvPartsUnit = Utils.findRequiredViewAsType(source, R.id.tv_parts_unit, "field 'tvPartsUnit'", TextView.class);
    target.tvPartsPrice = Utils.findRequiredViewAsType(source, R.id.tv_parts_price, "field 'tvPartsPrice'", TextView.class);
    // tvPurchase is bound as a TextView, so the layout view with id tv_purchase must be a TextView
    // or a subclass of it, or binding throws.
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here lets the check above reject a second unbind.
    this.target = null;

    target.tvPartsName = null;
    target.ivImage = null;
    target.tvPartsModel = null;
    target.tvPartsUnit = null;
    target.tvPartsPrice = null;
    target.tvPurchase = null;
  }
}
