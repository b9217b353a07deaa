/*
 * Binds the three text views of an EquipmentInfoViewHolder by id from source. unbind clears them
 * along with the stored holder, and each binding allows only one unbind call.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class EquipmentInfoViewHolder_ViewBinding implements Unbinder {
  private EquipmentInfoViewHolder target;

  @UiThread
  public EquipmentInfoViewHolder_ViewBinding(EquipmentInfoViewHolder target, View source) {
    this.target = target;

    // If any id is missing from source, or names a view that is not a TextView, the lookup throws
    // with the quoted field name in its message.
    target.tvEquipInfoName = Utils.findRequiredViewAsType(source, R.id.tv_equip_info_name, "field 'tvEquipInfoName'", TextView.class);
    target.tvEquipInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_equip_info_value, "field 'tvEquipInfoValue'", TextView.class);
    target.tvEquipInfoUnit = Utils.findRequiredViewAsType(source, R.id.tv_equip_info_unit, "field 'tvEquipInfoUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeated unbind throws at the check above.
    this.target = null;

    target.tvEquipInfoName = null;
    target.tvEquipInfoValue = null;
    target.tvEquipInfoUnit = null;
  }
}
