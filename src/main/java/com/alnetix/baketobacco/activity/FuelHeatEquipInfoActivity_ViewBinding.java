/*
 * Connects FuelHeatEquipInfoActivity's annotated fields and click handler to its views. The
 * two-argument constructor looks up each id under the given root, casts it and stores it in the
 * activity's field. It then routes the back row's clicks to onEventClick. The one-argument form
 * uses the window's decor view as that root. unbind reverses all of this, nulling every field and
 * removing the listener, and may run only once.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class FuelHeatEquipInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FuelHeatEquipInfoActivity target;

  /**
   * Kept so unbind can detach the listener it installed.
   */
  private View llBackView;

  @UiThread
  public FuelHeatEquipInfoActivity_ViewBinding(FuelHeatEquipInfoActivity target) {
    // The decor view contains the whole content view, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelHeatEquipInfoActivity_ViewBinding(final FuelHeatEquipInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeatingType = Utils.findRequiredViewAsType(source, R.id.tv_heating_equipment_type, "field 'tvHeatingType'", TextView.class);
    target.ivCommunicationFail = Utils.findRequiredViewAsType(source, R.id.iv_communication_fail, "field 'ivCommunicationFail'", ImageView.class);
    target.tvCommunicationFail = Utils.findRequiredViewAsType(source, R.id.tv_communication_fail, "field 'tvCommunicationFail'", TextView.class);
    target.ivFireUpFail = Utils.findRequiredViewAsType(source, R.id.iv_fire_up_fail, "field 'ivFireUpFail'", ImageView.class);
    target.tvFireUpFail = Utils.findRequiredViewAsType(source, R.id.tv_fire_up_fail, "field 'tvFireUpFail'", TextView.class);
    target.ivFlameAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_flame_abnormal, "field 'ivFlameAbnormal'", ImageView.class);
    target.tvFlameAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_flame_abnormal, "field 'tvFlameAbnormal'", TextView.class);
    target.ivFlame = Utils.findRequiredViewAsType(source, R.id.iv_flame, "field 'ivFlame'", ImageView.class);
    target.tvFlame = Utils.findRequiredViewAsType(source, R.id.tv_flame, "field 'tvFlame'", TextView.class);
    target.ivPump1RunStatus = Utils.findRequiredViewAsType(source, R.id.iv_pump_1_run_status, "field 'ivPump1RunStatus'", ImageView.class);
    target.tvPump1RunStatus = Utils.findRequiredViewAsType(source, R.id.tv_pump_1_run_status, "field 'tvPump1RunStatus'", TextView.class);
    target.ivPump2RunStatus = Utils.findRequiredViewAsType(source, R.id.iv_pump_2_run_status, "field 'ivPump2RunStatus'", ImageView.class);
    target.tvPump2RunStatus = Utils.findRequiredViewAsType(source, R.id.tv_pump_2_run_status, "field 'tvPump2RunStatus'", TextView.class);
    target.rvEquipmentInfo = Utils.findRequiredViewAsType(source, R.id.rv_equipment_info, "field 'rvEquipmentInfo'", RecyclerView.class);
    // The description names the handler method, so a missing back row is reported against
    // onEventClick.
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onEventClick'");
    llBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onEventClick only once.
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
    FuelHeatEquipInfoActivity target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked released as soon as unbind runs.
    this.target = null;

    target.tvTitle = null;
    target.tvHeatingType = null;
    target.ivCommunicationFail = null;
    target.tvCommunicationFail = null;
    target.ivFireUpFail = null;
    target.tvFireUpFail = null;
    target.ivFlameAbnormal = null;
    target.tvFlameAbnormal = null;
    target.ivFlame = null;
    target.tvFlame = null;
    target.ivPump1RunStatus = null;
    target.tvPump1RunStatus = null;
    target.ivPump2RunStatus = null;
    target.tvPump2RunStatus = null;
    target.rvEquipmentInfo = null;

    // The anonymous listener captures the activity; removing it stops the back view from keeping
    // the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
