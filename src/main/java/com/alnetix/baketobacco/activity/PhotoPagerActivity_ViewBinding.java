/*
 * Binds PhotoPagerActivity's pager field. unbind clears it; a second unbind is rejected.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class PhotoPagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which is how a second unbind is caught.
   */
  private PhotoPagerActivity target;

  @UiThread
  public PhotoPagerActivity_ViewBinding(PhotoPagerActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPagerActivity_ViewBinding(PhotoPagerActivity target, View source) {
    this.target = target;

    // Throws if vp_photo is missing or is not a ViewPager.
    target.vpPhoto = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'vpPhoto'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity field is cleared; no listener was set, so nothing else needs undoing.
    target.vpPhoto = null;
  }
}
