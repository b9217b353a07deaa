/*
 * Base activity shared by the app's screens. On creation it stores itself in mContext and, only
 * when a network is available, registers with the default EventBus so that onResult can receive
 * EventModel posts; offline it just shows a toast. onResult handles RE_LOGIN by wiping the stored
 * session, starting LoginActivity in a fresh task and dropping all sticky events. Subclasses also
 * get a lazily built LoadingDialog through showProgress and dismissProgress, one reused Toast
 * through showText, and a keyboard hider.
 */
package com.alnetix.baketobacco.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.LoginActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.utils.NetworkUtil;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.alnetix.baketobacco.utils.SystemUtil;
import com.alnetix.baketobacco.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends FragmentActivity {

    /**
     * Reference to this activity, set in onCreate, so anonymous classes in subclasses can reach
     * the activity; onBackPressed also finishes through it.
     */
    public BaseActivity mContext;
    protected static final String TAG = "FAN";
    /**
     * One Toast shared by both showText overloads, so a new message replaces the text of the
     * current toast instead of stacking another.
     */
    private Toast toast;

    /**
     * Built on the first showProgress call and set back to null by dismissProgress, so the next
     * showProgress creates a fresh dialog.
     */
    protected LoadingDialog loadingDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registration is skipped when offline, so such an instance receives no EventModel posts
        // for its whole life.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showText(getResources().getString(R.string.dqwwlky));
        } else {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Starts the target as the root of a new task, with CLEAR_TASK removing every activity already
     * in it, then finishes the caller; the context must be an Activity or the cast throws
     * ClassCastException.
     */
    public static void skipActivityAndFinishAll(Context context, Class<?> targetActivityClass) {
        Intent intent = new Intent(context, targetActivityClass);
        // 注意本行的FLAG设置
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).finish();
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mContext.finish();
    }


    public void showProgress() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The message and cancelable flag are applied only when the dialog is created here; if an
     * earlier call left a dialog in place, it is shown as it is and both arguments are ignored.
     */
    public void showProgress(String msg, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(cancelable);
            loadingDialog.setTipMsg(msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The first toast is centered; later calls only swap its text and reset the short duration, so
     * the gravity set at creation stays.
     */
    protected void showText(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * This overload creates the toast without centering, so where toasts appear depends on which
     * overload ran first.
     */
    protected void showText(int msgRes) {
        if (toast == null) {
            toast = Toast.makeText(this, msgRes, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msgRes);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void hideInputMethod() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor; then there is no window token
        // and the keyboard is left alone.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an RE_LOGIN posted before this activity registered is still delivered on
     * registration, and it is handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onResult(EventModel msg) {
        switch (msg.getEventType()) {
            case RE_LOGIN:
                showText("Token失效，请重新登录");
                // Empty strings overwrite the user id and both tokens, so later reads find no
                // session.
                PreferenceUtil.commitString(Config.Constant.USER_ID, "");
                PreferenceUtil.commitString(Config.Constant.TOKEN, "");
                PreferenceUtil.commitString(Config.Constant.REFRESH_TOKEN, "");
                SystemUtil.skipActivityAndFinishAll(this, LoginActivity.class);
                // Removing sticky events stops the same RE_LOGIN from reaching activities that
                // register later, which would repeat the logout.
                EventBus.getDefault().removeAllStickyEvents();

                break;

            default:
                break;
        }

    }

    /**
     * Empty main-thread subscriber for EventModel that subclasses can override to handle their own
     * events next to onResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel msg) {
    }
}
