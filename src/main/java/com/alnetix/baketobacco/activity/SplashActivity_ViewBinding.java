/*
 * Binds SplashActivity's three view fields by id and sends clicks on the skip text to
 * onEventClick; unbind clears the fields and that listener. Each lookup is required, so a missing
 * id or a view of the wrong class throws at bind time, and a second unbind throws.
 */
package com.alnetix.baketobacco.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept only so unbind can detach the skip text's click listener.
     */
    private View view2131231394;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set, as SplashActivity does before it binds.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
        target.ivLaunch = Utils.findRequiredViewAsType(source, R.id.ic_launch, "field 'ivLaunch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip' and method 'onEventClick'");
        target.txtSkip = Utils.castView(view, R.id.txt_skip, "field 'txtSkip'", TextView.class);
        view2131231394 = view;
        // Debounced, so a fast double tap reaches onEventClick, and therefore skip, only once.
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
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSplash = null;
        target.ivLaunch = null;
        target.txtSkip = null;

        view2131231394.setOnClickListener(null);
        view2131231394 = null;
    }
}
