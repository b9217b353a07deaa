/*
 * Shows a page with two tabs, each a child fragment placed in the R.id.parts container, and
 * switches between them when a radio button is tapped. initView runs once the views are bound: it
 * sets the title, picks up any tabs restored by the child fragment manager and then opens the
 * control tab. onEventClick restyles the two labels and calls showFragment, which hides the
 * current child and adds or shows the chosen one. The field fragment holds the child currently
 * shown, and both paths rely on it.
 */
package com.alnetix.baketobacco.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.fragment.base.BaseFragment;

/**
 * 零件
 */
public class PartsFragment extends BaseFragment {

    ControlFragment controlFragment;
    NonmetalFragment nonmetalFragment;
    /**
     * Child currently shown. It starts as a plain Fragment that is never added, so the first
     * switch has something to hide.
     */
    Fragment fragment;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.rb_control)
    RadioButton rbControl;
    @BindView(R.id.tv_nonmetal)
    TextView tvNonmetal;
    @BindView(R.id.rb_nonmetal)
    RadioButton rbNonmetal;


    @Override
    public int onCreateResource() {
        return R.layout.fragment_parts;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        llBack.setVisibility(View.INVISIBLE);
        tvTitle.setText(getResources().getString(R.string.cppj));
        tvControl.setSelected(true);
        fragment = new Fragment();
        controlFragment = new ControlFragment();
        nonmetalFragment = new NonmetalFragment();
        // Recreated (e.g. on rotation), the child fragment manager has already restored the tabs
        // used before: they are reused, and the one it shows is the one the next switch hides.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof ControlFragment) {
                controlFragment = (ControlFragment) child;
            } else if (child instanceof NonmetalFragment) {
                nonmetalFragment = (NonmetalFragment) child;
            }
            if (!child.isHidden()) {
                fragment = child;
            }
        }
        rbControl.setTextSize(15);
        showFragment(R.id.parts, controlFragment);
    }

    @OnClick({R.id.rb_control, R.id.rb_nonmetal})
    public void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.rb_control:
                tvControl.setSelected(true);
                tvNonmetal.setSelected(false);
                // The selected tab's button uses 15 sp and the other uses 13 sp, matching the size
                // set in initView.
                rbControl.setTextSize(15);
                rbNonmetal.setTextSize(13);
                showFragment(R.id.parts, controlFragment);
                break;
            case R.id.rb_nonmetal:
                tvControl.setSelected(false);
                tvNonmetal.setSelected(true);
                rbNonmetal.setTextSize(15);
                rbControl.setTextSize(13);
                showFragment(R.id.parts, nonmetalFragment);
                break;
        }
    }


    /**
     * Picking the tab already shown does nothing. Example: the first open hides the placeholder
     * and adds control. Tapping nonmetal then hides control and adds nonmetal. Tapping control
     * again hides nonmetal and only shows control, because it is already added, so its state is
     * kept.
     */
    private void showFragment(int resId, Fragment fragment) {
        if (this.fragment != fragment) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                transaction.hide(this.fragment).add(resId, fragment).commit();
            } else {
                transaction.hide(this.fragment).show(fragment).commit();
            }
            this.fragment = fragment;
        }
    }



}
