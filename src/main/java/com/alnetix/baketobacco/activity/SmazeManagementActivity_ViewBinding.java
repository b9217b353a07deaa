/*
 * Wires SmazeManagementActivity's view fields to views found by id in a source view, and sends
 * clicks on three of them to the activity's onEvnetClick; unbind undoes all of it. Every lookup is
 * required, so a missing id or a view of the wrong class fails here with the quoted field name,
 * rather than turning up later as a null field. Call unbind once after construction: it clears the
 * target reference first, so a second call throws.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class SmazeManagementActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a null here means unbind has already run and any later call
     * throws.
     */
    private SmazeManagementActivity target;

    /**
     * Kept only so unbind can remove the back view's click listener; the next two fields do the
     * same for the camera button and the commit text.
     */
    private View view2131231034;
    private View view2131230941;
    private View view2131231378;

    @UiThread
    public SmazeManagementActivity_ViewBinding(SmazeManagementActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's whole
        // layout can be found; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmazeManagementActivity_ViewBinding(final SmazeManagementActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the id is absent, naming
        // both the field and the click method it serves.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEvnetClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131231034 = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap calls onEvnetClick once; the clicked view is passed on, so the handler shared
        // with the camera and commit views receives its source.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvnetClick(p0);
            }
        });
        // Views with no click handler are looked up and class-checked in one call, so a layout
        // view of another class throws here instead of at a later cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_open_camera, "field 'idOpenCamera' and method 'onEvnetClick'");
        target.idOpenCamera = Utils.castView(view, R.id.id_open_camera, "field 'idOpenCamera'", Button.class);
        view2131230941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvnetClick(p0);
            }
        });
        target.gridviewTu = Utils.findRequiredViewAsType(source, R.id.gridview_tu, "field 'gridviewTu'", GridView.class);
        target.llNormal = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'llNormal'", LinearLayout.class);
        target.llProblemDescription = Utils.findRequiredViewAsType(source, R.id.problem_description_ll, "field 'llProblemDescription'", LinearLayout.class);
        target.etEarlyTerminationDays = Utils.findRequiredViewAsType(source, R.id.early_termination_days_et, "field 'etEarlyTerminationDays'", EditText.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'etRemarks'", EditText.class);
        // The fields from here to the commit view form three groups, suffixed 01 to 03, each with
        // one TextView and four EditTexts; despite its edt prefix, each group's total is bound as
        // a TextView, and the layout view must match that class.
        target.edtTotal_01 = Utils.findRequiredViewAsType(source, R.id.edt_total_01, "field 'edtTotal_01'", TextView.class);
        target.edtNormalWeight01 = Utils.findRequiredViewAsType(source, R.id.edt_normal_weight01, "field 'edtNormalWeight01'", EditText.class);
        target.etMicroLight_01 = Utils.findRequiredViewAsType(source, R.id.et_micro_light_01, "field 'etMicroLight_01'", EditText.class);
        target.etSmoke_01 = Utils.findRequiredViewAsType(source, R.id.et_smoke_01, "field 'etSmoke_01'", EditText.class);
        target.etVariegated_01 = Utils.findRequiredViewAsType(source, R.id.et_variegated_01, "field 'etVariegated_01'", EditText.class);
        target.edtTotal_02 = Utils.findRequiredViewAsType(source, R.id.edt_total_02, "field 'edtTotal_02'", TextView.class);
        target.edtNormalWeight02 = Utils.findRequiredViewAsType(source, R.id.edt_normal_weight02, "field 'edtNormalWeight02'", EditText.class);
        target.etMicroLight_02 = Utils.findRequiredViewAsType(source, R.id.et_micro_light_02, "field 'etMicroLight_02'", EditText.class);
        target.etSmoke_02 = Utils.findRequiredViewAsType(source, R.id.et_smoke_02, "field 'etSmoke_02'", EditText.class);
        target.etVariegated_02 = Utils.findRequiredViewAsType(source, R.id.et_variegated_02, "field 'etVariegated_02'", EditText.class);
        target.edtTotal_03 = Utils.findRequiredViewAsType(source, R.id.edt_total_03, "field 'edtTotal_03'", TextView.class);
        target.edtNormalWeight03 = Utils.findRequiredViewAsType(source, R.id.edt_normal_weight03, "field 'edtNormalWeight03'", EditText.class);
        target.etMicroLight_03 = Utils.findRequiredViewAsType(source, R.id.et_micro_light_03, "field 'etMicroLight_03'", EditText.class);
        target.etSmoke_03 = Utils.findRequiredViewAsType(source, R.id.et_smoke_03, "field 'etSmoke_03'", EditText.class);
        target.etVariegated_03 = Utils.findRequiredViewAsType(source, R.id.et_variegated_03, "field 'etVariegated_03'", EditText.class);
        // The commit field takes the view with the txt_binding id, so that is the view
        // onEvnetClick receives when commit is tapped.
        view = Utils.findRequiredView(source, R.id.txt_binding, "field 'tvCommit' and method 'onEvnetClick'");
        target.tvCommit = Utils.castView(view, R.id.txt_binding, "field 'tvCommit'", TextView.class);
        view2131231378 = view;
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
        SmazeManagementActivity target = this.target;
        // Stops a second unbind, which would otherwise reach the view fields below after they were
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity holding views after unbind; code that reads these
        // fields afterwards gets null.
        target.llBack = null;
        target.tvTitle = null;
        target.idOpenCamera = null;
        target.gridviewTu = null;
        target.llNormal = null;
        target.llProblemDescription = null;
        target.etEarlyTerminationDays = null;
        target.etRemarks = null;
        target.edtTotal_01 = null;
        target.edtNormalWeight01 = null;
        target.etMicroLight_01 = null;
        target.etSmoke_01 = null;
        target.etVariegated_01 = null;
        target.edtTotal_02 = null;
        target.edtNormalWeight02 = null;
        target.etMicroLight_02 = null;
        target.etSmoke_02 = null;
        target.etVariegated_02 = null;
        target.edtTotal_03 = null;
        target.edtNormalWeight03 = null;
        target.etMicroLight_03 = null;
        target.etSmoke_03 = null;
        target.etVariegated_03 = null;
        target.tvCommit = null;

        // Each listener is removed before its reference is dropped, because each anonymous
        // listener holds the target activity and would keep it reachable through the view.
        view2131231034.setOnClickListener(null);
        view2131231034 = null;
        view2131230941.setOnClickListener(null);
        view2131230941 = null;
        view2131231378.setOnClickListener(null);
        view2131231378 = null;
    }
}
