/*
 * Connects a SetCurveFragment to its layout. The constructor fills eleven view fields by id,
 * including the custom ResizeCurveLines view, and makes the run and save texts clickable. Both
 * texts call the same onEvnetClick handler with the clicked view. unbind clears every field,
 * detaches both listeners and can be called only once, so the fragment's view fields are usable
 * only between these two calls.
 */
package com.alnetix.baketobacco.fragment;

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
import com.alnetix.baketobacco.view.ResizeCurveLines;

public class SetCurveFragment_ViewBinding implements Unbinder {
  private SetCurveFragment target;

  private View runView;

  private View saveView;

  @UiThread
  public SetCurveFragment_ViewBinding(final SetCurveFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or, for the typed form, the view
    // has another class. The quoted string names the field in that error.
    target.mStageNumberTxt = Utils.findRequiredViewAsType(source, R.id.id_stage_number, "field 'mStageNumberTxt'", TextView.class);
    target.mDryTempEdt = Utils.findRequiredViewAsType(source, R.id.edt_dry_temp, "field 'mDryTempEdt'", EditText.class);
    target.mWetTempEdt = Utils.findRequiredViewAsType(source, R.id.edt_wet_temp, "field 'mWetTempEdt'", EditText.class);
    target.mUpTimeEdt = Utils.findRequiredViewAsType(source, R.id.edt_up_time, "field 'mUpTimeEdt'", EditText.class);
    target.mStageTimeEdt = Utils.findRequiredViewAsType(source, R.id.edt_stage_time, "field 'mStageTimeEdt'", EditText.class);
    // The view is looked up untyped first because it serves both a field and a click handler. It
    // is cast to TextView for the field and kept in runView for unbind.
    view = Utils.findRequiredView(source, R.id.txt_run, "field 'mRunTxt' and method 'onEvnetClick'");
    target.mRunTxt = Utils.castView(view, R.id.txt_run, "field 'mRunTxt'", TextView.class);
    runView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mSaveTxt' and method 'onEvnetClick'");
    target.mSaveTxt = Utils.castView(view, R.id.txt_save, "field 'mSaveTxt'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvnetClick(p0);
      }
    });
    target.mCurveLineView = Utils.findRequiredViewAsType(source, R.id.id_curve, "field 'mCurveLineView'", ResizeCurveLines.class);
    target.mStageLl = Utils.findRequiredViewAsType(source, R.id.ll_stage, "field 'mStageLl'", LinearLayout.class);
    target.mUpLl = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'mUpLl'", LinearLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCurveFragment target = this.target;
    // Reading target into a local and then nulling the field is what makes a second call hit this
    // exception rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStageNumberTxt = null;
    target.mDryTempEdt = null;
    target.mWetTempEdt = null;
    target.mUpTimeEdt = null;
    target.mStageTimeEdt = null;
    target.mRunTxt = null;
    target.mSaveTxt = null;
    target.mCurveLineView = null;
    target.mStageLl = null;
    target.mUpLl = null;
    target.llBtn = null;

    runView.setOnClickListener(null);
    runView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
