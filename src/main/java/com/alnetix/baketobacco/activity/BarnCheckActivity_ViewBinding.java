/*
 * Binds views from the barn check screen's layout to fields of a BarnCheckActivity and wires two
 * click handlers, following ButterKnife's Unbinder contract. The one-argument constructor uses the
 * window's decor view as the lookup root and passes it to the two-argument constructor. That
 * constructor finds each id, casts it, stores it on the target, and attaches debounced listeners
 * that forward to target.onEvnetClick. The binding keeps the target and the two clickable views so
 * unbind can clear every field and detach those listeners, and unbind is allowed once per binding.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class BarnCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the flag unbind checks to reject a second call.
   */
  private BarnCheckActivity target;

  /**
   * Keeps the R.id.ll_back view so unbind can remove its click listener, because the target's own
   * field is nulled first.
   */
  private View view2131231034;

  /**
   * Keeps the R.id.txt_binding view for the same reason as the back view.
   */
  private View view2131231378;

  @UiThread
  public BarnCheckActivity_ViewBinding(BarnCheckActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // reached. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarnCheckActivity_ViewBinding(final BarnCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEvnetClick'");
    // castView fails with a similar message if the found view is not a LinearLayout.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231034 = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until its re-enable is
    // posted to the main thread, so a double tap reaches onEvnetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, and it receives the clicked view so it can tell
        // them apart by id.
        target.onEvnetClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast together. Views without listeners keep no
    // reference here because unbind only needs to null the target's fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fanRadioGroup = Utils.findRequiredViewAsType(source, R.id.fan_rg, "field 'fanRadioGroup'", RadioGroup.class);
    target.fanTitle = Utils.findRequiredViewAsType(source, R.id.fan_tv, "field 'fanTitle'", TextView.class);
    target.autoControlInstrumentRadioGroup = Utils.findRequiredViewAsType(source, R.id.auto_control_instrument_rg, "field 'autoControlInstrumentRadioGroup'", RadioGroup.class);
    target.blowerRadioGroup = Utils.findRequiredViewAsType(source, R.id.blower_rg, "field 'blowerRadioGroup'", RadioGroup.class);
    target.autoControlInstrumentTitle = Utils.findRequiredViewAsType(source, R.id.auto_control_instrument_tv, "field 'autoControlInstrumentTitle'", TextView.class);
    target.blowerTitle = Utils.findRequiredViewAsType(source, R.id.blower_tv, "field 'blowerTitle'", TextView.class);
    target.heatingEquipmentRadioGroup = Utils.findRequiredViewAsType(source, R.id.heating_equipment_rg, "field 'heatingEquipmentRadioGroup'", RadioGroup.class);
    target.heatingEquipmentTitle = Utils.findRequiredViewAsType(source, R.id.heating_equipment_tv, "field 'heatingEquipmentTitle'", TextView.class);
    target.enterWindDoorRadioGroup = Utils.findRequiredViewAsType(source, R.id.enter_wind_door_rg, "field 'enterWindDoorRadioGroup'", RadioGroup.class);
    target.enterWindDoorTitle = Utils.findRequiredViewAsType(source, R.id.enter_wind_door_tv, "field 'enterWindDoorTitle'", TextView.class);
    target.kettleRadioGroup = Utils.findRequiredViewAsType(source, R.id.kettle_rg, "field 'kettleRadioGroup'", RadioGroup.class);
    target.kettleTitle = Utils.findRequiredViewAsType(source, R.id.kettle_tv, "field 'kettleTitle'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'etRemarks'", EditText.class);
    // This is the second clickable view, routed to the same handler as the back view.
    view = Utils.findRequiredView(source, R.id.txt_binding, "field 'tvBinDing' and method 'onEvnetClick'");
    target.tvBinDing = Utils.castView(view, R.id.txt_binding, "field 'tvBinDing'", TextView.class);
    view2131231378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    // The individual radio buttons are bound as well, so the activity can check or read each
    // option directly rather than only through its group.
    target.rbDraughtFanNormal = Utils.findRequiredViewAsType(source, R.id.fan_normal_rb, "field 'rbDraughtFanNormal'", RadioButton.class);
    target.rbDraughtFanDamage = Utils.findRequiredViewAsType(source, R.id.fan_damage_rb, "field 'rbDraughtFanDamage'", RadioButton.class);
    target.rbACInstrumentNormal = Utils.findRequiredViewAsType(source, R.id.auto_control_instrument_normal_rb, "field 'rbACInstrumentNormal'", RadioButton.class);
    target.rbACInstrumentDamage = Utils.findRequiredViewAsType(source, R.id.auto_control_instrument_damage_rb, "field 'rbACInstrumentDamage'", RadioButton.class);
    target.rbBlowerNormal = Utils.findRequiredViewAsType(source, R.id.blower_normal_rb, "field 'rbBlowerNormal'", RadioButton.class);
    target.rbBlowerDamage = Utils.findRequiredViewAsType(source, R.id.blower_damage_rb, "field 'rbBlowerDamage'", RadioButton.class);
    target.rbHeatingEquipmentNormal = Utils.findRequiredViewAsType(source, R.id.heating_equipment_normal_rb, "field 'rbHeatingEquipmentNormal'", RadioButton.class);
    target.rbHeatingEquipmentDamage = Utils.findRequiredViewAsType(source, R.id.heating_equipment_damage_rb, "field 'rbHeatingEquipmentDamage'", RadioButton.class);
    target.rbEnterWindDoorNormal = Utils.findRequiredViewAsType(source, R.id.enter_wind_door_normal_rb, "field 'rbEnterWindDoorNormal'", RadioButton.class);
    target.rbEnterWindDoorDamage = Utils.findRequiredViewAsType(source, R.id.enter_wind_door_damage_rb, "field 'rbEnterWindDoorDamage'", RadioButton.class);
    target.rbKettleNormal = Utils.findRequiredViewAsType(source, R.id.kettle_normal_rb, "field 'rbKettleNormal'", RadioButton.class);
    target.rbLeak = Utils.findRequiredViewAsType(source, R.id.leak_rb, "field 'rbLeak'", RadioButton.class);
    target.rbClean = Utils.findRequiredViewAsType(source, R.id.clean_rb, "field 'rbClean'", RadioButton.class);
    target.rbNoClean = Utils.findRequiredViewAsType(source, R.id.no_clean_rb, "field 'rbNoClean'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarnCheckActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means the binding stops holding the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the hierarchy can be
    // freed after the activity is destroyed.
    target.llBack = null;
    target.tvTitle = null;
    target.fanRadioGroup = null;
    target.fanTitle = null;
    target.autoControlInstrumentRadioGroup = null;
    target.blowerRadioGroup = null;
    target.autoControlInstrumentTitle = null;
    target.blowerTitle = null;
    target.heatingEquipmentRadioGroup = null;
    target.heatingEquipmentTitle = null;
    target.enterWindDoorRadioGroup = null;
    target.enterWindDoorTitle = null;
    target.kettleRadioGroup = null;
    target.kettleTitle = null;
    target.etRemarks = null;
    target.tvBinDing = null;
    target.rbDraughtFanNormal = null;
    target.rbDraughtFanDamage = null;
    target.rbACInstrumentNormal = null;
    target.rbACInstrumentDamage = null;
    target.rbBlowerNormal = null;
    target.rbBlowerDamage = null;
    target.rbHeatingEquipmentNormal = null;
    target.rbHeatingEquipmentDamage = null;
    target.rbEnterWindDoorNormal = null;
    target.rbEnterWindDoorDamage = null;
    target.rbKettleNormal = null;
    target.rbLeak = null;
    target.rbClean = null;
    target.rbNoClean = null;

    // The stored views are used because the target's fields are already null. Removing the
    // anonymous listener also cuts the view's link back to the target.
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
  }
}
