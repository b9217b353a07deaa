/*
 * Binds the views of CuringBarnBusinessActivity's layout to the activity's fields and sends clicks
 * on five views to onEventClick. A constructor looks up each view under a root view, casts it
 * where a typed field needs it, and assigns it to the activity. Each clickable view is also kept
 * in a private field, so that unbind can later detach its listener and then null the activity's
 * fields. The binding must be built on the UI thread once the layout exists, and it can be unbound
 * only once, because unbind fails when the activity reference is already cleared.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class CuringBarnBusinessActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a second unbind call detects that null
     * and throws.
     */
    private CuringBarnBusinessActivity target;

    /**
     * The clickable views are held here only so that unbind can remove their listeners; the number
     * in each name is used as it stands.
     */
    private View view2131231034;
    private View view2131230958;
    private View view2131230914;
    private View view2131230960;
    private View view2131231184;

    @UiThread
    public CuringBarnBusinessActivity_ViewBinding(CuringBarnBusinessActivity target) {
        // The window's decor view is the search root, so ids are found anywhere in the window; the
        // content view must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CuringBarnBusinessActivity_ViewBinding(final CuringBarnBusinessActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException when the id is absent, with a message
        // built from the quoted text, so a layout that lacks one of these ids fails here rather
        // than later with a NullPointerException.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onEventClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131231034 = view;
        // The listener captures the final target parameter, so the view keeps the activity
        // reachable until unbind clears it; the debouncing base class drops a click that comes in
        // before the previous one is reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEventClick(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // No single field of the activity holds inspect_rl; it is looked up here only for its
        // listener, and it is looked up again for rlLists below.
        view = Utils.findRequiredView(source, R.id.inspect_rl, "method 'onEventClick'");
        view2131230958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEventClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fresh_tobacco_rl, "method 'onEventClick'");
        view2131230914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEventClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.install_smoke_rl, "method 'onEventClick'");
        view2131230960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEventClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.smaze_rl, "method 'onEventClick'");
        view2131231184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEventClick(clickedView);
            }
        });
        // List order follows argument order, so index 0 is inspect_type_tv and index 3 is
        // dry_smoke_tv.
        target.txtLists = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.inspect_type_tv, "field 'txtLists'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.fresh_tobacco_tv, "field 'txtLists'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.pretend_tv, "field 'txtLists'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.dry_smoke_tv, "field 'txtLists'", TextView.class));
        // These are the same four layouts that were wired for clicks above, so rlLists.get(0) and
        // the view in view2131230958 are the same object.
        target.rlLists = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.inspect_rl, "field 'rlLists'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.fresh_tobacco_rl, "field 'rlLists'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.install_smoke_rl, "field 'rlLists'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.smaze_rl, "field 'rlLists'", RelativeLayout.class));
        // This list holds five image views, iv1 to iv5 in that order, so index 4 is iv5.
        target.ivLists = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv1, "field 'ivLists'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv2, "field 'ivLists'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv3, "field 'ivLists'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv4, "field 'ivLists'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv5, "field 'ivLists'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        CuringBarnBusinessActivity target = this.target;
        // Reading and clearing target before any other work makes a repeated call throw, instead
        // of running on with fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvTitle = null;
        target.txtLists = null;
        target.rlLists = null;
        target.ivLists = null;

        // Removing each listener drops the listener's captured reference to the activity; the view
        // field is nulled right after because it has no other use.
        view2131231034.setOnClickListener(null);
        view2131231034 = null;
        view2131230958.setOnClickListener(null);
        view2131230958 = null;
        view2131230914.setOnClickListener(null);
        view2131230914 = null;
        view2131230960.setOnClickListener(null);
        view2131230960 = null;
        view2131231184.setOnClickListener(null);
        view2131231184 = null;
    }
}
