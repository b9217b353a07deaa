/*
 * Shows a launch image chosen by locale, then decides whether to offer a newer app build before
 * moving on to login or the main screen. On the first launch a privacy dialog must be agreed
 * first; agreeing calls checkUpdate, which only clears the first-launch flag and starts the
 * countdown. Later launches ask the server for its version code, and the countdown starts after
 * each outcome handled in the callback except choosing to download. A Timer thread posts each
 * remaining second to MyHandler, which refreshes the skip label and calls start at zero; skip and
 * that zero message share the isSkiped flag, so the next screen opens once.
 */
package com.alnetix.baketobacco.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.MainActivity;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.Version;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.AppDownloadManager;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.alnetix.baketobacco.utils.StrUtil;
import com.alnetix.baketobacco.utils.SystemUtil;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

//欢迎界面
public class SplashActivity extends BaseActivity {
    /**
     * Requested together under request code 1, which onRequestPermissionsResult matches.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.rl_splash)
    RelativeLayout rlSplash;
    @BindView(R.id.ic_launch)
    ImageView ivLaunch;
    @BindView(R.id.txt_skip)
    TextView txtSkip;
    Resources resource;
    /**
     * Set by whichever comes first, skip or the zero message; after that, neither opens a screen
     * again.
     */
    private boolean isSkiped = false;
    /**
     * Counts down from 3 as the timer posts it; the timer runs its task on one thread, so the
     * handler receives 3, 2, 1, 0 in order.
     */
    private int INIT_TIME = 3;
    private MyHandler myHandler;
    private Timer timer;
    private TimerTask timerTask;
    private ProgressDialog progressDialog;
    private AppDownloadManager mDownloadManager;
    /**
     * Saved when the user accepts the update, so onResume can restart the download without asking
     * the server again.
     */
    private String downUrl;
    private Dialog privacyDialog;

    /**
     * Holds the first-launch flag read by onCreate and checkUpdate; both read it with default
     * true, so a missing flag counts as a first launch.
     */
    private MMKV mmkv = MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        if (SystemUtil.isZh(this)) {
            ivLaunch.setImageResource(R.mipmap.lanch);
        } else {
            ivLaunch.setImageResource(R.mipmap.lanch_en);

        }
        resource = getResources();
        mDownloadManager = new AppDownloadManager(SplashActivity.this);
        myHandler = new MyHandler();

        // Only one path runs now; the privacy path reaches checkUpdate later, through the agree
        // button.
        if (mmkv.decodeBool(Config.Constant.IS_FIRST_ENTER_APP, true)) {
            //第一次打开,需要弹框显示隐私协议
            showPrivacyDialog();
        } else {
            //不是第一次打开,检查更新
            checkUpdate();
        }
    }

    //请求打开文件权限 版本23以上动态权限申请
    private void requestPermission() {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            } else {
                //直接执行相应操作
                checkUpdate();
            }
        } else {
            //直接执行相应操作
            checkUpdate();
        }
    }

    /**
     * Returns true below Android 6.0, or when context or the list is null, since there is nothing
     * to check; otherwise returns false at the first permission not granted.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    //权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Toasts each permission's outcome and calls checkUpdate once, after the last
                // entry, whether or not that entry was granted.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        showText("权限申请成功");
                    } else {
                        showText("权限" + permissions[i] + "申请失败");
                    }
                    if (i == permissions.length - 1) {
                        checkUpdate();
                    }
                }
                break;
            // Any other request code goes straight to the update check.
            default:
                checkUpdate();
                break;
        }
    }

    private void initView() {
        timer = new Timer();
        timerTask = new LauncherTimerTask();
        // First tick after 200 ms, then one each second: with INIT_TIME 3 the label reads 3s at
        // about 0.2 s, 2s at 1.2 s and 1s at 2.2 s, and the zero message at 3.2 s opens the next
        // screen.
        timer.schedule(timerTask, 200, 1000);
    }


    private class LauncherTimerTask extends TimerTask {
        @Override
        public void run() {
            // The post-decrement sends the current value and then lowers it, which is why the
            // first message carries 3, not 2.
            if (myHandler != null) {
                //使用handler发送消息更新UI
                myHandler.sendEmptyMessage(INIT_TIME--);
            }
        }
    }


    @OnClick(R.id.txt_skip)
    public void onEventClick(View v) {
        skip();
    }


    //刷新倒计时文字
    private void update(int cur) {
        // Math.abs keeps a minus sign out of the label if a count below zero ever arrives; a count
        // of 2 shows as the skip text followed by (2s).
        txtSkip.setText(resource.getString(R.string.skip) + "(" + Math.abs(cur) + "s)");
    }

    //跳过倒计时，跳转到主页面
    private void skip() {
        // Only the first call cancels the timer and opens the next screen; later calls from the
        // skip text or the handler do nothing.
        if (!isSkiped) {
            isSkiped = true;
            if (timer != null) {
                timer.cancel();
            }
            if (timerTask != null) {
                timerTask.cancel();
            }
            start();
        }
    }

    private void start() {
        // An empty or missing USER_ID leads to LoginActivity; any stored value leads to
        // MainActivity.
        if (PreferenceUtil.getString(Config.Constant.USER_ID, "").equals("")) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
        }

        mContext.finish();
    }

    private void checkUpdate() {
        // On the first launch, the flag is cleared here, the server check is skipped and the
        // countdown starts at once.
        if (mmkv.decodeBool(Config.Constant.IS_FIRST_ENTER_APP, true)) {
            mmkv.encode(Config.Constant.IS_FIRST_ENTER_APP, false);
            initView();
        } else {
            NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.GET_APP_VERSION, null, new NetRequest.DataCallBack() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    Log.e("TAG", result);
                    final Version version = GsonUtil.GsonToBean(result, Version.class);
                    // Only a response code of "200" counts as success; any other code shows the
                    // server message and goes on to the countdown.
                    if (version.getCode().equals("200")) {
                        String codes = null;
                        // A null, empty or literal "null" version code becomes "0", so the
                        // comparison below treats the server build as version 0.
                        if (version.getData().getCode() != null && !version.getData().getCode().isEmpty() && !version.getData().getCode().equals("null")) {
                            codes = version.getData().getCode();
                        } else {
                            codes = "0";
                        }
                        // An update is offered only when the server code is strictly greater:
                        // server 12 against installed 10 shows the dialog, while 10 against 10
                        // starts the countdown.
                        if (Integer.parseInt(codes) <= StrUtil.getVersionCode(SplashActivity.this)) {
                            initView();
                        } else {
                            // The dialog can't be cancelled, so the user must pick a button;
                            // downloading shows the progress dialog and never starts the
                            // countdown, while cancel starts it.
                            new AlertDialog.Builder(SplashActivity.this)
                                    .setTitle(resource.getString(R.string.gxts))
                                    .setMessage(resource.getString(R.string.fxxbb) + version.getData().getVersion() + resource.getString(R.string.qjsgx))
                                    .setPositiveButton(resource.getString(R.string.xzgx), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            downUrl = version.getData().getUrl();
                                            showUpdateDialog(version.getData().getUrl());
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton(resource.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    initView();
                                }
                            }).setCancelable(false).show();
                        }
                    } else {
                        showText(version.getMsg());
                        initView();
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    showText(resource.getString(R.string.hqbbxxsb));
                    initView();
                }
            });
        }
    }

    private void showUpdateDialog(String requestUrl) {
        // Runs before each download, including the restart that onResume makes for a paused or
        // failed one.
        mDownloadManager.resume();
        // Keeps the screen on while the download runs; onDestroy turns this off again.
        rlSplash.setKeepScreenOn(true);
        String title = resource.getString(R.string.app_name);
        String desc = resource.getString(R.string.bbgx);
        //进度对话框
        progressDialog = new ProgressDialog(SplashActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(resource.getString(R.string.zzxzxbb));
        progressDialog.setCancelable(false);

        //apk的下载状态的监听
        mDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void update(int progress, int total) {
                progressDialog.setMax(total);
                progressDialog.setProgress(progress);
                // Bytes become megabytes for the label: a total of 10485760 with progress 5242880
                // reads 5.00M/10.00M.
                float fileSize = total / 1024f / 1024f;
                float downSize = progress / 1024f / 1024f;
                progressDialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", downSize, fileSize));
                // The dialog closes only when a non-zero total is fully reached, so a report of 0
                // of 0 does not dismiss it.
                if (progress == total && total != 0) {
                    progressDialog.dismiss();
                }
            }
        });
        progressDialog.show();
        mDownloadManager.downloadApk(requestUrl, title, desc);
    }


    private void showPrivacyDialog() {
        // show() comes before the window content is replaced, so the custom layout set on the
        // window is what the dialog displays; the dialog can't be cancelled, which leaves the two
        // buttons as the only way out.
        privacyDialog = new AlertDialog.Builder(this).create();
        privacyDialog.show();
        privacyDialog.setCancelable(false);
        Window dialogWindow = privacyDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(R.layout.dialog_privacy);
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning flags replaces the window's existing flags with the dim flag alone, and a
            // dimAmount of 0.5 darkens the screen behind by half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            dialogWindow.setAttributes(lp);
            WebView webView = dialogWindow.findViewById(R.id.webView);
            TextView tvCancel = dialogWindow.findViewById(R.id.tv_cancel);
            TextView tvAgree = dialogWindow.findViewById(R.id.tv_agree);
            // The agreement text is a page bundled in the app's assets, not fetched from the
            // network.
            webView.loadUrl("file:///android_asset/echart/user_agree.html");
            webView.setBackgroundColor(ContextCompat.getColor(SplashActivity.this, R.color.white));
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the splash without clearing the first-launch flag, so the
                    // dialog comes back on the next launch.
                    finish();
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing goes straight to checkUpdate without asking for permissions; the
                    // flag is still true, so checkUpdate clears it and starts the countdown.
                    privacyDialog.dismiss();
                    //检查更新
                    checkUpdate();
                }
            });
        }
    }

    //下载暂停或失败时，重新下载或重新检查更新
    @Override
    public void onResume() {
        super.onResume();
        if (mDownloadManager != null) {
            Log.e(TAG, "onResume: " + mDownloadManager.getDownloadStatus());
            // A download found paused or failed when the activity resumes is restarted from the
            // saved URL; with no saved URL, the whole version check runs again.
            if (mDownloadManager.getDownloadStatus() == DownloadManager.STATUS_PAUSED
                    || mDownloadManager.getDownloadStatus() == DownloadManager.STATUS_FAILED) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (downUrl != null) {
                    showUpdateDialog(downUrl);
                } else {
                    checkUpdate();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rlSplash.setKeepScreenOn(false);
        // Cancelling the timer stops new countdown messages; the messages already queued are
        // removed just below.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        //已排队的倒计时消息不再处理
        myHandler.removeCallbacksAndMessages(null);
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // what carries the remaining seconds: 0 opens the next screen unless skip already did,
            // and any other value refreshes the label.
            if (msg.what == 0) {
                if (!isSkiped) {
                    start();
                    // Cancelling after start stops further ticks, which would otherwise keep
                    // posting lower counts to the label.
                    timer.cancel();
                    timerTask.cancel();
                }
            } else {
                update(msg.what);
            }
        }
    }
}
