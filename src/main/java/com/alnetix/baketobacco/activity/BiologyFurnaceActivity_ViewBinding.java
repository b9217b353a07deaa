/*
 * Wires BiologyFurnaceActivity's fields to the views of activity_biology_furnace and sends clicks
 * on ll_back to its onEventClick method, following ButterKnife's Unbinder contract.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

/**
 * Created once per bind call; the activity relies on it to fill its fields before onCreate reads
 * them.
 */
public class BiologyFurnaceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private BiologyFurnaceActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View llBackView;

  @UiThread
  public BiologyFurnaceActivity_ViewBinding(BiologyFurnaceActivity target) {
    // Searches the activity's decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiologyFurnaceActivity_ViewBinding(final BiologyFurnaceActivity target, View source) {
    this.target = target;

    // Ten TextView fields are assigned by id; a missing id or a view of another type throws with
    // the quoted field name, so a renamed layout id fails here at once.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.txt_serial, "field 'tvSerial'", TextView.class);
    target.tvBakeBaseNo = Utils.findRequiredViewAsType(source, R.id.txt_bake_base_no, "field 'tvBakeBaseNo'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.txt_temperature, "field 'tvTemperature'", TextView.class);
    target.tvRunStat = Utils.findRequiredViewAsType(source, R.id.txt_run_stat, "field 'tvRunStat'", TextView.class);
    target.tvCtrlStat = Utils.findRequiredViewAsType(source, R.id.txt_ctrl_stat, "field 'tvCtrlStat'", TextView.class);
    target.tvFireStat = Utils.findRequiredViewAsType(source, R.id.txt_fire_stat, "field 'tvFireStat'", TextView.class);
    target.tvSensorErr = Utils.findRequiredViewAsType(source, R.id.txt_sensor_err, "field 'tvSensorErr'", TextView.class);
    target.tvBlockErr = Utils.findRequiredViewAsType(source, R.id.txt_block_err, "field 'tvBlockErr'", TextView.class);
    target.tvRemoveErr = Utils.findRequiredViewAsType(source, R.id.txt_remove_err, "field 'tvRemoveErr'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onEventClick'");
    llBackView = view;
    // The debouncing listener ignores clicks until its posted re-enable runs, so a double tap on
    // back calls finish once.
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
    // Clearing this.target before the rest makes any later call throw at this check.
    BiologyFurnaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views of a layout that is
    // being torn down.
    target.tvTitle = null;
    target.tvSerial = null;
    target.tvBakeBaseNo = null;
    target.tvTemperature = null;
    target.tvRunStat = null;
    target.tvCtrlStat = null;
    target.tvFireStat = null;
    target.tvSensorErr = null;
    target.tvBlockErr = null;
    target.tvRemoveErr = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
