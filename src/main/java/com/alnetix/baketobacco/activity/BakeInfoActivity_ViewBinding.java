/*
 * Binds BakeInfoActivity's six view fields and sends clicks on its function text and back view to
 * onEventClick, following ButterKnife's Unbinder contract. The constructor finds each view and
 * assigns the fields. It also keeps the two clickable views so unbind can remove their debounced
 * listeners. unbind nulls the fields and throws if it is called a second time.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class BakeInfoActivity_ViewBinding implements Unbinder {
  private BakeInfoActivity target;

  private View view7f090406;

  private View view7f0902ac;

  @UiThread
  public BakeInfoActivity_ViewBinding(BakeInfoActivity target) {
    // Uses the decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BakeInfoActivity_ViewBinding(final BakeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The function text is both a field and a click target. It is found once, cast to TextView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onEventClick'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.mListview = Utils.findRequiredViewAsType(source, R.id.lv_historical_records, "field 'mListview'", RecyclerView.class);
    target.tvBaknum = Utils.findRequiredViewAsType(source, R.id.txt_baknum, "field 'tvBaknum'", TextView.class);
    target.tvBakStyle = Utils.findRequiredViewAsType(source, R.id.bak_style, "field 'tvBakStyle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'tvArea'", TextView.class);
    // The back view is only a click target with no activity field. The layout must still contain
    // it, or binding throws.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onEventClick'");
    view7f0902ac = view;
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
    BakeInfoActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFunction = null;
    target.mListview = null;
    target.tvBaknum = null;
    target.tvBakStyle = null;
    target.tvArea = null;

    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
  }
}
