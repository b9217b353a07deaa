/*
 * Binds FreshShootActivity's views to the activity's fields and sends clicks on four views to
 * onEvnetClick. The views are a back control, a title, a camera button, a grid, radio groups with
 * their individual radio buttons, edit fields, several text views and an image. The constructor
 * does every lookup in one pass under a root view. Each clickable view is kept in a private field
 * so that unbind can reverse the work: it nulls every activity field and detaches the four
 * listeners. The binding must be built on the UI thread after the layout exists, and it can be
 * unbound at most once.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class FreshShootActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is nulled by unbind, and that null is how a second unbind call is
   * rejected.
   */
  private FreshShootActivity target;

  /**
   * There is one field for each of the four clickable views; unbind reads these fields to clear
   * the listeners.
   */
  private View view2131231034;

  private View view2131230941;

  private View view2131231254;

  private View view2131231387;

  @UiThread
  public FreshShootActivity_ViewBinding(FreshShootActivity target) {
    // The decor view is the root, so ids are searched across the whole window; setContentView must
    // have run, or the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreshShootActivity_ViewBinding(final FreshShootActivity target, View source) {
    this.target = target;

    View view;
    // This one view serves both as the llBack field and as a click source; castView throws
    // IllegalStateException if the view found is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEvnetClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231034 = view;
    // The anonymous listener captures target, so the view tree keeps the activity reachable until
    // unbind detaches the listener; clicks that arrive too close together are dropped by the
    // debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEvnetClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view with id id_open_camera must be a Button or castView throws; the same view instance
    // then gets the click listener.
    view = Utils.findRequiredView(source, R.id.id_open_camera, "field 'idOpenCamera' and method 'onEvnetClick'");
    target.idOpenCamera = Utils.castView(view, R.id.id_open_camera, "field 'idOpenCamera'", Button.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEvnetClick(clickedView);
      }
    });
    // Each findRequiredViewAsType call finds and casts in one step; a missing id or a wrong type
    // stops construction with IllegalStateException, and the fields assigned before that point
    // keep their values.
    target.gridviewTu = Utils.findRequiredViewAsType(source, R.id.gridview_tu, "field 'gridviewTu'", GridView.class);
    target.tvTobaccoVarieties = Utils.findRequiredViewAsType(source, R.id.tobacco_varieties_tv, "field 'tvTobaccoVarieties'", TextView.class);
    target.rgTobaccoVarieties = Utils.findRequiredViewAsType(source, R.id.tobacco_varieties_rg, "field 'rgTobaccoVarieties'", RadioGroup.class);
    target.rgPart = Utils.findRequiredViewAsType(source, R.id.part_rg, "field 'rgPart'", RadioGroup.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.part_tv, "field 'tvPart'", TextView.class);
    target.rgWaterContent = Utils.findRequiredViewAsType(source, R.id.water_content_rg, "field 'rgWaterContent'", RadioGroup.class);
    target.tvWaterContent = Utils.findRequiredViewAsType(source, R.id.water_content_tv, "field 'tvWaterContent'", TextView.class);
    target.rgGrain = Utils.findRequiredViewAsType(source, R.id.grain_rg, "field 'rgGrain'", RadioGroup.class);
    target.tvGrain = Utils.findRequiredViewAsType(source, R.id.grain_tv, "field 'tvGrain'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'tvType'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'rgType'", RadioGroup.class);
    // The six edit fields come in pairs, suffix 01 bound to a Number field and 02 to a Weight
    // field.
    target.etOptimumCookedNumber = Utils.findRequiredViewAsType(source, R.id.et_optimum_cooked_01, "field 'etOptimumCookedNumber'", EditText.class);
    target.etOptimumCookedWeight = Utils.findRequiredViewAsType(source, R.id.et_optimum_cooked_02, "field 'etOptimumCookedWeight'", EditText.class);
    target.etUndercureNumber = Utils.findRequiredViewAsType(source, R.id.et_undercure_01, "field 'etUndercureNumber'", EditText.class);
    target.etUndercureWeight = Utils.findRequiredViewAsType(source, R.id.et_undercure_02, "field 'etUndercureWeight'", EditText.class);
    target.etOvermatureNumber = Utils.findRequiredViewAsType(source, R.id.et_overmature_01, "field 'etOvermatureNumber'", EditText.class);
    target.etOvermatureWeight = Utils.findRequiredViewAsType(source, R.id.et_overmature_02, "field 'etOvermatureWeight'", EditText.class);
    // The id and the field name differ: the view with id tv_binding is stored in tvCommit, so a
    // rename in the layout must change the id here.
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'tvCommit' and method 'onEvnetClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_binding, "field 'tvCommit'", TextView.class);
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEvnetClick(clickedView);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'etName'", EditText.class);
    target.etIdCart = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'etIdCart'", EditText.class);
    // The radio buttons are bound one by one in addition to their groups: four for tobacco
    // varieties, three for part, three for water content, two for grain and five for type, and
    // each needs its own id in the layout.
    target.rbTobaccoVarieties01 = Utils.findRequiredViewAsType(source, R.id.tobacco_varieties_rb_01, "field 'rbTobaccoVarieties01'", RadioButton.class);
    target.rbTobaccoVarieties02 = Utils.findRequiredViewAsType(source, R.id.tobacco_varieties_rb_02, "field 'rbTobaccoVarieties02'", RadioButton.class);
    target.rbTobaccoVarieties03 = Utils.findRequiredViewAsType(source, R.id.tobacco_varieties_rb_03, "field 'rbTobaccoVarieties03'", RadioButton.class);
    target.rbTobaccoVarieties04 = Utils.findRequiredViewAsType(source, R.id.tobacco_varieties_rb_04, "field 'rbTobaccoVarieties04'", RadioButton.class);
    target.rbPart01 = Utils.findRequiredViewAsType(source, R.id.part_rb_01, "field 'rbPart01'", RadioButton.class);
    target.rbPart02 = Utils.findRequiredViewAsType(source, R.id.part_rb_02, "field 'rbPart02'", RadioButton.class);
    target.rbPart03 = Utils.findRequiredViewAsType(source, R.id.part_rb_03, "field 'rbPart03'", RadioButton.class);
    target.rbWaterContent01 = Utils.findRequiredViewAsType(source, R.id.water_content_rb_01, "field 'rbWaterContent01'", RadioButton.class);
    target.rbWaterContent02 = Utils.findRequiredViewAsType(source, R.id.water_content_rb_02, "field 'rbWaterContent02'", RadioButton.class);
    target.rbWaterContent03 = Utils.findRequiredViewAsType(source, R.id.water_content_rb_03, "field 'rbWaterContent03'", RadioButton.class);
    target.rbGrain01 = Utils.findRequiredViewAsType(source, R.id.grain_rb_01, "field 'rbGrain01'", RadioButton.class);
    target.rbGrain02 = Utils.findRequiredViewAsType(source, R.id.grain_rb_02, "field 'rbGrain02'", RadioButton.class);
    target.rbType01 = Utils.findRequiredViewAsType(source, R.id.type_rb_01, "field 'rbType01'", RadioButton.class);
    target.rbType02 = Utils.findRequiredViewAsType(source, R.id.type_rb_02, "field 'rbType02'", RadioButton.class);
    target.rbType03 = Utils.findRequiredViewAsType(source, R.id.type_rb_03, "field 'rbType03'", RadioButton.class);
    target.rbType04 = Utils.findRequiredViewAsType(source, R.id.type_rb_04, "field 'rbType04'", RadioButton.class);
    target.rbType05 = Utils.findRequiredViewAsType(source, R.id.type_rb_05, "field 'rbType05'", RadioButton.class);
    // The field edtNun is bound from the id edt_num; both names are used as they stand.
    target.edtNun = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNun'", EditText.class);
    // The view with id txt_open is both the field mOpenTxt and the fourth click source, so it must
    // be a TextView.
    view = Utils.findRequiredView(source, R.id.txt_open, "field 'mOpenTxt' and method 'onEvnetClick'");
    target.mOpenTxt = Utils.castView(view, R.id.txt_open, "field 'mOpenTxt'", TextView.class);
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEvnetClick(clickedView);
      }
    });
    // The image is bound from img_poto into mPotoImg, and the last lookup fills mTvCurveType.
    target.mPotoImg = Utils.findRequiredViewAsType(source, R.id.img_poto, "field 'mPotoImg'", ImageView.class);
    target.mTvCurveType = Utils.findRequiredViewAsType(source, R.id.tv_curve_type, "field 'mTvCurveType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshShootActivity target = this.target;
    // The target is checked and cleared before any field is touched, so a repeated call throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every one of these fields is null, so activity code that uses them afterwards
    // gets a NullPointerException.
    target.llBack = null;
    target.tvTitle = null;
    target.idOpenCamera = null;
    target.gridviewTu = null;
    target.tvTobaccoVarieties = null;
    target.rgTobaccoVarieties = null;
    target.rgPart = null;
    target.tvPart = null;
    target.rgWaterContent = null;
    target.tvWaterContent = null;
    target.rgGrain = null;
    target.tvGrain = null;
    target.tvType = null;
    target.rgType = null;
    target.etOptimumCookedNumber = null;
    target.etOptimumCookedWeight = null;
    target.etUndercureNumber = null;
    target.etUndercureWeight = null;
    target.etOvermatureNumber = null;
    target.etOvermatureWeight = null;
    target.tvCommit = null;
    target.etName = null;
    target.etIdCart = null;
    target.rbTobaccoVarieties01 = null;
    target.rbTobaccoVarieties02 = null;
    target.rbTobaccoVarieties03 = null;
    target.rbTobaccoVarieties04 = null;
    target.rbPart01 = null;
    target.rbPart02 = null;
    target.rbPart03 = null;
    target.rbWaterContent01 = null;
    target.rbWaterContent02 = null;
    target.rbWaterContent03 = null;
    target.rbGrain01 = null;
    target.rbGrain02 = null;
    target.rbType01 = null;
    target.rbType02 = null;
    target.rbType03 = null;
    target.rbType04 = null;
    target.rbType05 = null;
    target.edtNun = null;
    target.mOpenTxt = null;
    target.mPotoImg = null;
    target.mTvCurveType = null;

    // The four clears match the four setOnClickListener calls in the constructor; removing them
    // lets the views drop the captured activity.
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
  }
}
