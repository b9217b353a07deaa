/*
 * Binds AppExplainViewHolder's iv from the view passed in and throws if R.id.iv is missing or is
 * not an ImageView. There is no one-argument constructor, so the caller always supplies that view.
 * unbind clears iv, and a second call throws.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class AppExplainViewHolder_ViewBinding implements Unbinder {
  private AppExplainViewHolder target;

  @UiThread
  public AppExplainViewHolder_ViewBinding(AppExplainViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppExplainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
