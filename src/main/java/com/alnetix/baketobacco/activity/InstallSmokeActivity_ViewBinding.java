/*
 * Binds the InstallSmokeActivity layout: thirty-four views are looked up and stored in the
 * activity's fields. The back row, the open-camera button and the binding text each get a
 * debounced click listener that forwards to onEvnetClick. Every lookup is required, so the layout
 * must already be in the searched root; the first absent id throws and stops binding. unbind
 * undoes the work once: it nulls every field it set, then detaches and drops the three listener
 * views.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class InstallSmokeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the sign that the bindings are
   * already gone.
   */
  private InstallSmokeActivity target;

  /**
   * These three fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View view7f08013a;

  private View view7f0800dd;

  private View view7f080292;

  @UiThread
  public InstallSmokeActivity_ViewBinding(InstallSmokeActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallSmokeActivity_ViewBinding(final InstallSmokeActivity target, View source) {
    // target is stored first so unbind can find it even if it is the only thing later used.
    this.target = target;

    View view;
    // The quoted description is only used to build the error message if ll_back is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEvnetClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f08013a = view;
    // DebouncingOnClickListener swallows a second click that arrives before it re-enables itself,
    // so a quick double tap reaches onEvnetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // idOpenCamera shares onEvnetClick with the back row and the commit text, so the handler must
    // branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.id_open_camera, "field 'idOpenCamera' and method 'onEvnetClick'");
    target.idOpenCamera = Utils.castView(view, R.id.id_open_camera, "field 'idOpenCamera'", Button.class);
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and throws if the view is
    // missing or is not a GridView.
    target.gridviewTu = Utils.findRequiredViewAsType(source, R.id.gridview_tu, "field 'gridviewTu'", GridView.class);
    // The field and id names differ here (rgCategory from tobacco_varieties_rg); renaming either
    // side needs the other updated to match.
    target.rgCategory = Utils.findRequiredViewAsType(source, R.id.tobacco_varieties_rg, "field 'rgCategory'", RadioGroup.class);
    target.rbVarieties01 = Utils.findRequiredViewAsType(source, R.id.tobacco_varieties_rb_01, "field 'rbVarieties01'", RadioButton.class);
    target.rbVarieties04 = Utils.findRequiredViewAsType(source, R.id.tobacco_varieties_rb_04, "field 'rbVarieties04'", RadioButton.class);
    target.rgUniformity = Utils.findRequiredViewAsType(source, R.id.uniformity_rg, "field 'rgUniformity'", RadioGroup.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.balance_rb, "field 'rbBalance'", RadioButton.class);
    target.rbNonuniform = Utils.findRequiredViewAsType(source, R.id.nonuniform_rb, "field 'rbNonuniform'", RadioButton.class);
    target.rgAreclose = Utils.findRequiredViewAsType(source, R.id.rg_areclose, "field 'rgAreclose'", RadioGroup.class);
    target.rbThickScarce = Utils.findRequiredViewAsType(source, R.id.thick_scarce_rb, "field 'rbThickScarce'", RadioButton.class);
    target.rbHomogeneityBalance = Utils.findRequiredViewAsType(source, R.id.homogeneity_balance_rb, "field 'rbHomogeneityBalance'", RadioButton.class);
    target.rbScarceThick = Utils.findRequiredViewAsType(source, R.id.scarce_thick_rb, "field 'rbScarceThick'", RadioButton.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'tvCategory'", TextView.class);
    target.tvUniformity = Utils.findRequiredViewAsType(source, R.id.uniformity_tv, "field 'tvUniformity'", TextView.class);
    target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
    // The three EditText fields are bound from ids whose names do not follow the field names, so
    // check the layout ids before renaming.
    target.mEarlyDaysEdt = Utils.findRequiredViewAsType(source, R.id.early_termination_days_et, "field 'mEarlyDaysEdt'", EditText.class);
    target.mGanNumEdt = Utils.findRequiredViewAsType(source, R.id.edt_gannum, "field 'mGanNumEdt'", EditText.class);
    target.mRemarksEdt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'mRemarksEdt'", EditText.class);
    target.mHomoCbx = Utils.findRequiredViewAsType(source, R.id.cbx_homo, "field 'mHomoCbx'", CheckBox.class);
    target.mQiliuCbx = Utils.findRequiredViewAsType(source, R.id.cbx_qiliu, "field 'mQiliuCbx'", CheckBox.class);
    target.rgClassification = Utils.findRequiredViewAsType(source, R.id.classification_rg, "field 'rgClassification'", RadioGroup.class);
    target.rbClassification = Utils.findRequiredViewAsType(source, R.id.classification_rb, "field 'rbClassification'", RadioButton.class);
    target.rbNoClassification = Utils.findRequiredViewAsType(source, R.id.no_classification_rb, "field 'rbNoClassification'", RadioButton.class);
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.classification_tv, "field 'tvClassification'", TextView.class);
    target.llClassification = Utils.findRequiredViewAsType(source, R.id.classification_ll, "field 'llClassification'", LinearLayout.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvSmokeLoading = Utils.findRequiredViewAsType(source, R.id.tv_smoke_loading, "field 'tvSmokeLoading'", TextView.class);
    target.rgMode = Utils.findRequiredViewAsType(source, R.id.rg_mode, "field 'rgMode'", RadioGroup.class);
    target.rbMode01 = Utils.findRequiredViewAsType(source, R.id.rb_mode_01, "field 'rbMode01'", RadioButton.class);
    target.rbMode02 = Utils.findRequiredViewAsType(source, R.id.rb_mode_02, "field 'rbMode02'", RadioButton.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    // tvCommit is bound from txt_binding; it is the third and last view that gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_binding, "field 'tvCommit' and method 'onEvnetClick'");
    target.tvCommit = Utils.castView(view, R.id.txt_binding, "field 'tvCommit'", TextView.class);
    view7f080292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled so the fields below can still be cleared.
    InstallSmokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity drop its references to the view tree after
    // unbind.
    target.llBack = null;
    target.tvTitle = null;
    target.idOpenCamera = null;
    target.gridviewTu = null;
    target.rgCategory = null;
    target.rbVarieties01 = null;
    target.rbVarieties04 = null;
    target.rgUniformity = null;
    target.rbBalance = null;
    target.rbNonuniform = null;
    target.rgAreclose = null;
    target.rbThickScarce = null;
    target.rbHomogeneityBalance = null;
    target.rbScarceThick = null;
    target.tvCategory = null;
    target.tvUniformity = null;
    target.tvCommon = null;
    target.mEarlyDaysEdt = null;
    target.mGanNumEdt = null;
    target.mRemarksEdt = null;
    target.mHomoCbx = null;
    target.mQiliuCbx = null;
    target.rgClassification = null;
    target.rbClassification = null;
    target.rbNoClassification = null;
    target.tvClassification = null;
    target.llClassification = null;
    target.tvAverage = null;
    target.tvSmokeLoading = null;
    target.rgMode = null;
    target.rbMode01 = null;
    target.rbMode02 = null;
    target.tvMode = null;
    target.tvCommit = null;

    // Each listener is detached before its view reference is dropped; the views must still be held
    // here, so these lines stay after the field clears and before nothing else.
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    view7f080292.setOnClickListener(null);
    view7f080292 = null;
  }
}
