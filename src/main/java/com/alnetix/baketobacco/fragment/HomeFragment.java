/*
 * Hosts two child tabs, a bindings list and a follows list, that the user switches with two radio
 * buttons. Tabs are hidden and shown rather than replaced, so each keeps its state. ADD_TYPE
 * records the current tab (1 for binding, 2 for follow). It decides which group event the
 * add-group button posts on EventBus and which TYPE the scanner opens with. The add icon on
 * Android 6.0 and later goes through the camera permission flow before starting CaptureActivity,
 * and starts it directly below that. fragment tracks the child on screen, which showFragment hides
 * next.
 */
package com.alnetix.baketobacco.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.CaptureActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.fragment.base.BaseFragment;
import com.alnetix.baketobacco.utils.PermissionUtils;
import com.alnetix.baketobacco.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.rb_binding)
    RadioButton rbBinding;
    @BindView(R.id.rb_follow)
    RadioButton rbFollow;
    @BindView(R.id.tv_binding)
    TextView tvBinding;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    // 需要申请的相机权限
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    /**
     * This code is sent with requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_PERMISSIONS = 1;
    private MyBindingFragment bindingFragment;
    private MyFollowFragment followFragment;

    /**
     * The child currently shown. It starts as a blank placeholder unless a restored visible child
     * replaces it in initView.
     */
    private Fragment fragment;

    /**
     * ADD_TYPE is only ever set to 1 or 2. It starts at 1 to match the binding tab that initView
     * opens.
     */
    private int ADD_TYPE = 1;

    @Override
    public int onCreateResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The binding label starts selected, matching the tab shown at the end of initView.
        tvBinding.setSelected(true);
        fragment = new Fragment();
        bindingFragment = new MyBindingFragment();
        followFragment = new MyFollowFragment();
        // Recreated (e.g. on rotation), the child fragment manager has already restored the tabs
        // used before: they are reused, and the one it shows is the one the next switch hides.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof MyBindingFragment) {
                bindingFragment = (MyBindingFragment) child;
            } else if (child instanceof MyFollowFragment) {
                followFragment = (MyFollowFragment) child;
            }
            if (!child.isHidden()) {
                fragment = child;
            }
        }
        // The binding tab always opens first. If it is already the restored visible child,
        // showFragment returns without a transaction.
        showFragment(R.id.home, bindingFragment);
    }

    @OnClick({R.id.iv_add, R.id.rb_binding, R.id.rb_follow,R.id.btn_add_group})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.rb_binding:
                ADD_TYPE = 1;
                // setTextSize with a plain number uses sp units: the selected tab's label is 15
                // and the other is 13.
                rbBinding.setTextSize(15);
                rbFollow.setTextSize(13);
                tvBinding.setSelected(true);
                tvFollow.setSelected(false);
                showFragment(R.id.home, bindingFragment);
                break;
            case R.id.rb_follow:
                ADD_TYPE = 2;
                rbFollow.setTextSize(15);
                rbBinding.setTextSize(13);
                tvBinding.setSelected(false);
                tvFollow.setSelected(true);
                showFragment(R.id.home, followFragment);
                break;
            case R.id.iv_add:
                // Runtime permission requests exist only from API 23 (M). Below that, the grant
                // from installation applies, so the scanner opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermission();
                } else {
                    toCaptureActivity();
                }
                break;
            case R.id.btn_add_group:
                if (ADD_TYPE == 1) {
                    // The event carries an empty string as its extra. ADD_TYPE only chooses
                    // between the two event types.
                    EventBus.getDefault().post(new EventModel(EventType.ADD_BIND_GROUP, ""));
                } else if (ADD_TYPE == 2) {
                    EventBus.getDefault().post(new EventModel(EventType.ADD_FOLLOW_GROUP, ""));
                }
                break;

            default:
                break;

        }
    }


    /**
     * 请求相机权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        // There are three outcomes. If the permission is granted, the scanner opens. If it was
        // refused before, an explanation dialog asks again. If it was refused with "don't ask
        // again", the request is made directly. Each request's answer arrives in
        // onRequestPermissionsResult.
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                toCaptureActivity();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {

                PermissionUtils.showExplainDialog(getActivity(), "此功能需要获取相机权限,请点击允许授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fragment's own requestPermissions is used so the answer is delivered
                        // to this fragment's onRequestPermissionsResult.
                        requestPermissions(PERMISSIONS,REQUEST_CODE_PERMISSIONS);
                    }
                });

            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                requestPermissions(PERMISSIONS,REQUEST_CODE_PERMISSIONS);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Answers to any other request code are ignored here.
        if (requestCode == REQUEST_CODE_PERMISSIONS){

            // The grant state is checked again after the system dialog. If granted, the scanner
            // opens. A plain refusal shows a toast. A permanent refusal offers a jump to the app's
            // settings page.
            PermissionUtils.onRequestMorePermissionsResult(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    toCaptureActivity();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {

                    ToastUtils.showLong("此功能需要获取相机权限,请点击允许授权");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    PermissionUtils.showToAppSettingDialog(getActivity(),
                            "此功能需要获取相机权限，点击前往，将跳转到应用的设置界面，请开启应用的相机权限");

                }
            });

        }

    }

    /**
     * 跳转二维码扫描
     */
    private void toCaptureActivity() {
        // Both branches start the same activity with an empty groupId and differ only in TYPE
        // (BINDING or FOLLOW). Because ADD_TYPE is only 1 or 2, intent is never null at
        // startActivity.
        Intent intent = null;
        if (ADD_TYPE == 1) {
            intent = new Intent(getActivity(), CaptureActivity.class);
            intent.putExtra("groupId", "");
            intent.putExtra(Config.Constant.TYPE, Config.Constant.BINDING);
        } else if (ADD_TYPE == 2) {
            intent = new Intent(getActivity(), CaptureActivity.class);
            intent.putExtra("groupId", "");
            intent.putExtra(Config.Constant.TYPE, Config.Constant.FOLLOW);
        }
        startActivity(intent);
    }

    private void showFragment(int containerId, Fragment fragment) {
        // Asking for the tab already shown does nothing, so no empty transaction is committed.
        if (this.fragment == fragment) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A child is added to the container on its first show and shown again afterwards, so both
        // instances stay alive. For example, binding then follow hides binding and adds follow.
        // Going back to binding hides follow and shows binding.
        if (!fragment.isAdded()) {
            transaction.hide(this.fragment).add(containerId, fragment).commit();
        } else {
            transaction.hide(this.fragment).show(fragment).commit();
        }
        // The new child is recorded so the next switch hides it.
        this.fragment = fragment;
    }


}
