/*
 * Connects BindingDeviceActivity to its layout. The constructor finds each required view, assigns
 * it to the matching activity field, and gives six views a debouncing click listener that forwards
 * to onEvnetClick. The clickable views are also kept in fields here so unbind can detach their
 * listeners. unbind clears the activity's view fields and may run only once.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class BindingDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any second unbind call throw.
   */
  private BindingDeviceActivity target;

  /**
   * These references exist only so unbind can remove the listeners later.
   */
  private View llBackClick;
  private View tvSelectGroupClick;
  private View tvSelectCityClick;
  private View tvSelectCountyClick;
  private View tvSelectWorkshopClick;
  private View txtBindingClick;

  @UiThread
  public BindingDeviceActivity_ViewBinding(BindingDeviceActivity target) {
    // The window's decor view is used as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingDeviceActivity_ViewBinding(final BindingDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error raised when the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEvnetClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    // The debouncing listener ignores clicks that arrive before the current click has been
    // handled, so a quick double tap reaches onEvnetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtInstrument = Utils.findRequiredViewAsType(source, R.id.txt_instrument, "field 'txtInstrument'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_group, "field 'tvSelectGroup' and method 'onEvnetClick'");
    target.tvSelectGroup = Utils.castView(view, R.id.tv_select_group, "field 'tvSelectGroup'", TextView.class);
    tvSelectGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onEvnetClick'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    tvSelectCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_county, "field 'tvSelectCounty' and method 'onEvnetClick'");
    target.tvSelectCounty = Utils.castView(view, R.id.tv_select_county, "field 'tvSelectCounty'", TextView.class);
    tvSelectCountyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_workshop, "field 'tvSelectWorkshop' and method 'onEvnetClick'");
    target.tvSelectWorkshop = Utils.castView(view, R.id.tv_select_workshop, "field 'tvSelectWorkshop'", TextView.class);
    tvSelectWorkshopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    // The bind button gets only a listener and has no activity field.
    view = Utils.findRequiredView(source, R.id.txt_binding, "method 'onEvnetClick'");
    txtBindingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    // The list order here sets the indexes the activity uses: room, account, phone, then operator
    // name.
    target.edtLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_roomnum, "field 'edtLists'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_accountnum, "field 'edtLists'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtLists'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_operation_name, "field 'edtLists'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingDeviceActivity target = this.target;
    // Guards against a second unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.txtInstrument = null;
    target.tvSelectGroup = null;
    target.tvSelectCity = null;
    target.tvSelectCounty = null;
    target.tvSelectWorkshop = null;
    target.edtLists = null;

    // Removing each listener drops that view's reference to the activity, and only then is the
    // field cleared.
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    tvSelectGroupClick.setOnClickListener(null);
    tvSelectGroupClick = null;
    tvSelectCityClick.setOnClickListener(null);
    tvSelectCityClick = null;
    tvSelectCountyClick.setOnClickListener(null);
    tvSelectCountyClick = null;
    tvSelectWorkshopClick.setOnClickListener(null);
    tvSelectWorkshopClick = null;
    txtBindingClick.setOnClickListener(null);
    txtBindingClick = null;
  }
}
