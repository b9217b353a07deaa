/*
 * Wires BakeDetailsActivity's fields to views in its layout and sends clicks on nine of those
 * views to its onEventClick method, following ButterKnife's Unbinder contract. The constructor
 * looks up each view under a root view and stores it on the activity. For views that react to
 * clicks, it also keeps the view in a private field and attaches a debounced listener. unbind
 * later reverses both steps: it clears every activity field, then removes each stored listener.
 * The binding must be created after the activity's layout is set, and unbind may run only once.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alnetix.baketobacco.R;

public class BakeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind uses that
   * null to detect a second call.
   */
  private BakeDetailsActivity target;

  /**
   * Each of these private view fields keeps one view that received a click listener, so unbind can
   * detach it without looking the view up again. Views that are bound only to a field are not kept
   * here.
   */
  private View view7f0901df;

  private View view7f090195;

  private View view7f090232;

  private View view7f090238;

  private View view7f090237;

  private View view7f0902ba;

  private View view7f0902ac;

  private View view7f090406;

  private View view7f090411;

  private View viewLlFuelEquipmentMainInfo;

  /**
   * Binds against the window's decor view, so every view in the activity's window can be reached.
   * If this runs before the layout is inflated, the first required lookup fails.
   */
  @UiThread
  public BakeDetailsActivity_ViewBinding(BakeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the target's fields and click handlers to views found under source. Every lookup is
   * required: ButterKnife throws IllegalStateException when an id is missing, and the quoted
   * description goes into that message to name the field or method involved. Lookups run in a
   * fixed order, so the first missing view stops binding and leaves every later field unassigned.
   */
  @UiThread
  public BakeDetailsActivity_ViewBinding(final BakeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is first found untyped. The same instance can
    // then be cast to the field type, saved for unbind and given a listener. castView throws if
    // the view's class does not match the field type.
    view = Utils.findRequiredView(source, R.id.iv_telephome, "field 'ivTelephone' and method 'onEventClick'");
    target.ivTelephone = Utils.castView(view, R.id.iv_telephome, "field 'ivTelephone'", ImageView.class);
    view7f0901df = view;
    // The debouncing listener drops a click that arrives right after another debounced click,
    // before the main thread re-enables clicks, so rapid taps do not reach onEventClick twice. The
    // clicked view is passed on so that onEventClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that are only fields.
    // These views get no listener and so no private reference.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_function_01, "field 'llFunction_01' and method 'onEventClick'");
    target.llFunction_01 = Utils.castView(view, R.id.ll_function_01, "field 'llFunction_01'", LinearLayout.class);
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factoryName, "field 'tvFactoryName'", TextView.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.tvLocalNumber = Utils.findRequiredViewAsType(source, R.id.tv_local_number, "field 'tvLocalNumber'", TextView.class);
    target.tvDryActualTop = Utils.findRequiredViewAsType(source, R.id.tv_dry_actual_top, "field 'tvDryActualTop'", TextView.class);
    target.tvDryActualLower = Utils.findRequiredViewAsType(source, R.id.tv_dry_actual_lower, "field 'tvDryActualLower'", TextView.class);
    target.tvWetActualTop = Utils.findRequiredViewAsType(source, R.id.tv_wet_actual_top, "field 'tvWetActualTop'", TextView.class);
    target.tvWetActualLower = Utils.findRequiredViewAsType(source, R.id.tv_wet_actual_lower, "field 'tvWetActualLower'", TextView.class);
    target.tvStageTime = Utils.findRequiredViewAsType(source, R.id.tv_stage_time, "field 'tvStageTime'", TextView.class);
    target.tvSumTime = Utils.findRequiredViewAsType(source, R.id.tv_sum_time, "field 'tvSumTime'", TextView.class);
    target.tvDryTarget = Utils.findRequiredViewAsType(source, R.id.tv_dry_target, "field 'tvDryTarget'", TextView.class);
    target.tvWetTarget = Utils.findRequiredViewAsType(source, R.id.tv_wet_target, "field 'tvWetTarget'", TextView.class);
    target.tvTargetTime = Utils.findRequiredViewAsType(source, R.id.tv_target_time, "field 'tvTargetTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set_dry, "field 'ivSetDry' and method 'onEventClick'");
    target.ivSetDry = Utils.castView(view, R.id.iv_set_dry, "field 'ivSetDry'", ImageView.class);
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_wet, "field 'ivSetWet' and method 'onEventClick'");
    target.ivSetWet = Utils.castView(view, R.id.iv_set_wet, "field 'ivSetWet'", ImageView.class);
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_time, "field 'ivSetTime' and method 'onEventClick'");
    target.ivSetTime = Utils.castView(view, R.id.iv_set_time, "field 'ivSetTime'", ImageView.class);
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // The icon and text pairs from here to tvFjwdl are plain fields. The next clickable view is
    // tvDataInput.
    target.ivYxzt = Utils.findRequiredViewAsType(source, R.id.iv_yxzt, "field 'ivYxzt'", ImageView.class);
    target.tvYxzt = Utils.findRequiredViewAsType(source, R.id.tv_yxzt, "field 'tvYxzt'", TextView.class);
    target.ivPs = Utils.findRequiredViewAsType(source, R.id.iv_ps, "field 'ivPs'", ImageView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.ivFg = Utils.findRequiredViewAsType(source, R.id.iv_fj, "field 'ivFg'", ImageView.class);
    target.tvFj = Utils.findRequiredViewAsType(source, R.id.tv_fj, "field 'tvFj'", TextView.class);
    target.ivGfj = Utils.findRequiredViewAsType(source, R.id.iv_gfj, "field 'ivGfj'", ImageView.class);
    target.tvGfj = Utils.findRequiredViewAsType(source, R.id.tv_gfj, "field 'tvGfj'", TextView.class);
    target.ivHkms = Utils.findRequiredViewAsType(source, R.id.iv_hkms, "field 'ivHkms'", ImageView.class);
    target.tvHkms = Utils.findRequiredViewAsType(source, R.id.tv_hkms, "field 'tvHkms'", TextView.class);
    target.ivPc = Utils.findRequiredViewAsType(source, R.id.iv_pc, "field 'ivPc'", ImageView.class);
    target.tvPc = Utils.findRequiredViewAsType(source, R.id.tv_pc, "field 'tvPc'", TextView.class);
    target.ivPwbj = Utils.findRequiredViewAsType(source, R.id.iv_pwbj, "field 'ivPwbj'", ImageView.class);
    target.ivPybj = Utils.findRequiredViewAsType(source, R.id.iv_pybj, "field 'ivPybj'", ImageView.class);
    target.tvPybj = Utils.findRequiredViewAsType(source, R.id.tv_pybj, "field 'tvPybj'", TextView.class);
    target.ivFjwdl = Utils.findRequiredViewAsType(source, R.id.iv_fjwdl, "field 'ivFjwdl'", ImageView.class);
    target.tvFjwdl = Utils.findRequiredViewAsType(source, R.id.tv_fjwdl, "field 'tvFjwdl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_data_input, "field 'tvDataInput' and method 'onEventClick'");
    target.tvDataInput = Utils.castView(view, R.id.tv_data_input, "field 'tvDataInput'", TextView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage_set, "field 'tvStageSet' and method 'onEventClick'");
    target.tvStageSet = Utils.castView(view, R.id.tv_stage_set, "field 'tvStageSet'", TextView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.ivCommunicationFail = Utils.findRequiredViewAsType(source, R.id.iv_communication_fail, "field 'ivCommunicationFail'", ImageView.class);
    target.tvCommunicationFail = Utils.findRequiredViewAsType(source, R.id.tv_communication_fail, "field 'tvCommunicationFail'", TextView.class);
    target.ivFireUpFail = Utils.findRequiredViewAsType(source, R.id.iv_fire_up_fail, "field 'ivFireUpFail'", ImageView.class);
    target.tvFireUpFail = Utils.findRequiredViewAsType(source, R.id.tv_fire_up_fail, "field 'tvFireUpFail'", TextView.class);
    target.ivFlameAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_flame_abnormal, "field 'ivFlameAbnormal'", ImageView.class);
    target.tvFlameAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_flame_abnormal, "field 'tvFlameAbnormal'", TextView.class);
    target.llFuelAlarm = Utils.findRequiredViewAsType(source, R.id.ll_fuel_alarm, "field 'llFuelAlarm'", LinearLayout.class);
    target.ivFlame = Utils.findRequiredViewAsType(source, R.id.iv_flame, "field 'ivFlame'", ImageView.class);
    target.tvFlame = Utils.findRequiredViewAsType(source, R.id.tv_flame, "field 'tvFlame'", TextView.class);
    target.ivPump1RunStatus = Utils.findRequiredViewAsType(source, R.id.iv_pump_1_run_status, "field 'ivPump1RunStatus'", ImageView.class);
    target.tvPump1RunStatus = Utils.findRequiredViewAsType(source, R.id.tv_pump_1_run_status, "field 'tvPump1RunStatus'", TextView.class);
    target.ivPump2RunStatus = Utils.findRequiredViewAsType(source, R.id.iv_pump_2_run_status, "field 'ivPump2RunStatus'", ImageView.class);
    target.tvPump2RunStatus = Utils.findRequiredViewAsType(source, R.id.tv_pump_2_run_status, "field 'tvPump2RunStatus'", TextView.class);
    target.rvEquipmentInfo = Utils.findRequiredViewAsType(source, R.id.rv_equipment_info, "field 'rvEquipmentInfo'", RecyclerView.class);
    target.llEquipmentInfo = Utils.findRequiredViewAsType(source, R.id.ll_equipment_info, "field 'llEquipmentInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fuel_equipment_main_info, "field 'llFuelEquipmentMainInfo' and method 'onEventClick'");
    target.llFuelEquipmentMainInfo = Utils.castView(view, R.id.ll_fuel_equipment_main_info, "field 'llFuelEquipmentMainInfo'", LinearLayout.class);
    viewLlFuelEquipmentMainInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // These last two views carry only a click handler and no activity field. The private view
    // reference is the only thing that keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back_01, "method 'onEventClick'");
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_curve, "method 'onEventClick'");
    view7f090406 = view;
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
    BakeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view tree. Any activity code
    // that reads these fields afterwards sees null.
    target.tvTitle = null;
    target.ivTelephone = null;
    target.refreshLayout = null;
    target.llFunction_01 = null;
    target.tvFactoryName = null;
    target.tvLxr = null;
    target.tvLocalNumber = null;
    target.tvDryActualTop = null;
    target.tvDryActualLower = null;
    target.tvWetActualTop = null;
    target.tvWetActualLower = null;
    target.tvStageTime = null;
    target.tvSumTime = null;
    target.tvDryTarget = null;
    target.tvWetTarget = null;
    target.tvTargetTime = null;
    target.ivSetDry = null;
    target.ivSetWet = null;
    target.ivSetTime = null;
    target.ivYxzt = null;
    target.tvYxzt = null;
    target.ivPs = null;
    target.tvPs = null;
    target.ivFg = null;
    target.tvFj = null;
    target.ivGfj = null;
    target.tvGfj = null;
    target.ivHkms = null;
    target.tvHkms = null;
    target.ivPc = null;
    target.tvPc = null;
    target.ivPwbj = null;
    target.ivPybj = null;
    target.tvPybj = null;
    target.ivFjwdl = null;
    target.tvFjwdl = null;
    target.tvDataInput = null;
    target.tvStageSet = null;
    target.ivCommunicationFail = null;
    target.tvCommunicationFail = null;
    target.ivFireUpFail = null;
    target.tvFireUpFail = null;
    target.ivFlameAbnormal = null;
    target.tvFlameAbnormal = null;
    target.llFuelAlarm = null;
    target.ivFlame = null;
    target.tvFlame = null;
    target.ivPump1RunStatus = null;
    target.tvPump1RunStatus = null;
    target.ivPump2RunStatus = null;
    target.tvPump2RunStatus = null;
    target.rvEquipmentInfo = null;
    target.llEquipmentInfo = null;
    target.llFuelEquipmentMainInfo = null;

    // Each listener is detached before its reference is dropped. This way the views no longer hold
    // the anonymous listeners, which capture the target activity.
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    // These two are released in the reverse of their binding order. This is harmless, because each
    // pair of lines touches only its own view.
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    viewLlFuelEquipmentMainInfo.setOnClickListener(null);
    viewLlFuelEquipmentMainInfo = null;
  }
}
