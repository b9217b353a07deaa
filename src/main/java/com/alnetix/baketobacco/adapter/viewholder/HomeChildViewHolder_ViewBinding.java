/*
 * Connects a HomeChildViewHolder to its row view. The constructor resolves all fourteen views by
 * id within source and assigns them to the holder. unbind drops the holder reference and sets the
 * same fourteen fields to null. The binding is single use, since unbind throws once it has already
 * run. The constructor is marked for the UI thread, so binding is expected to happen there.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class HomeChildViewHolder_ViewBinding implements Unbinder {
  private HomeChildViewHolder target;

  @UiThread
  public HomeChildViewHolder_ViewBinding(HomeChildViewHolder target, View source) {
    this.target = target;

    // Each lookup is independent, so their order does not matter; item is resolved first even
    // though it is declared last in the holder.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvLocalRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_local_room_no, "field 'tvLocalRoomNo'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.tvDryBallTarget = Utils.findRequiredViewAsType(source, R.id.tv_dry_ball_target, "field 'tvDryBallTarget'", TextView.class);
    target.tvDryBallTemperature = Utils.findRequiredViewAsType(source, R.id.tv_dry_ball_temperature, "field 'tvDryBallTemperature'", TextView.class);
    target.tvWetBallTarget = Utils.findRequiredViewAsType(source, R.id.tv_wet_ball_target, "field 'tvWetBallTarget'", TextView.class);
    // The quoted string names the field tvWetzBulbTemperature rather than the id, so a failed
    // lookup points at the Java field.
    target.tvWetzBulbTemperature = Utils.findRequiredViewAsType(source, R.id.tv_wet_bulb_temperature, "field 'tvWetzBulbTemperature'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.ivChildEdit = Utils.findRequiredViewAsType(source, R.id.iv_child_edit, "field 'ivChildEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChildViewHolder target = this.target;
    // Fails on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvFactory = null;
    target.tvLxr = null;
    target.ivState = null;
    target.tvLocalRoomNo = null;
    target.tvOnline = null;
    target.tvStage = null;
    target.tvDryBallTarget = null;
    target.tvDryBallTemperature = null;
    target.tvWetBallTarget = null;
    // Every field bound in the constructor is cleared here, so a field added to one list must also
    // be added to the other.
    target.tvWetzBulbTemperature = null;
    target.tvUpdateTime = null;
    target.ivSet = null;
    target.ivChildEdit = null;
  }
}
