/*
 * Resolves the four views of a HomeGroupViewHdoler by id inside source and assigns them to the
 * holder. unbind clears the reference and those four fields, and calling it twice throws.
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

public class HomeGroupViewHdoler_ViewBinding implements Unbinder {
  private HomeGroupViewHdoler target;

  @UiThread
  public HomeGroupViewHdoler_ViewBinding(HomeGroupViewHdoler target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // The id tv_groupName uses camel case unlike the other ids, so layout edits must keep that
    // exact spelling.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivOpenAndClose = Utils.findRequiredViewAsType(source, R.id.iv_open_and_close, "field 'ivOpenAndClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGroupViewHdoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above catch any later call.
    this.target = null;

    target.llItem = null;
    target.tvGroupName = null;
    target.ivEdit = null;
    target.ivOpenAndClose = null;
  }
}
