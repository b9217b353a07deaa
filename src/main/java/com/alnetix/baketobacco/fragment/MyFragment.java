/*
 * Backs the account screen: it shows the stored phone and app version, routes seven clickable rows
 * to screens or flows, and runs the update, logout and account-cancellation sequences. An update
 * check posts to the version endpoint and compares the server code with the installed one. On
 * confirm it hands the URL to AppDownloadManager, while a progress dialog follows its callbacks.
 * Cancellation passes through two dialogs before posting the AES-encrypted password, and success
 * or logout clears stored values and moves to LoginActivity. Every dialog reads resource, which
 * initView fills.
 */
package com.alnetix.baketobacco.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.AboutWeActivity;
import com.alnetix.baketobacco.activity.AppExplainActivity;
import com.alnetix.baketobacco.activity.LoginActivity;
import com.alnetix.baketobacco.activity.PurchaseRecordActivity;
import com.alnetix.baketobacco.activity.UpdatePwdActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.CommonResponse;
import com.alnetix.baketobacco.entity.Version;
import com.alnetix.baketobacco.fragment.base.BaseFragment;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.AesUtil;
import com.alnetix.baketobacco.utils.AppDownloadManager;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.alnetix.baketobacco.utils.StrUtil;
import com.alnetix.baketobacco.utils.SystemUtil;
import com.alnetix.baketobacco.view.dialog.CommomDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class MyFragment extends BaseFragment {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Null until initView creates it, which is why onResume and onPause check it first.
     */
    private AppDownloadManager mDownloadManager;
    /**
     * Replaced each time showUpdateDialog runs; the update listener reads this field, so progress
     * goes to the latest dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Cached in initView and read by every dialog and message below, so those flows rely on
     * initView having run first.
     */
    Resources resource;

    @Override
    public void initView(Bundle savedInstanceState) {
        resource = getResources();
        // Shows an empty string when no phone is stored, as after a cancellation clears it.
        tvPhone.setText(PreferenceUtil.getString(Config.Constant.ACCOUNT_PHONE, ""));
        tvVersion.setText("v" + StrUtil.getVerName(getActivity()));
        mDownloadManager = new AppDownloadManager(getActivity());
    }

    /**
     * Clicks arrive through the generated binding, which attaches a debouncing listener to each of
     * these seven ids.
     */
    @OnClick({R.id.rl_purchase_record, R.id.rl_update_pwd, R.id.rl_me, R.id.rl_version_update, R.id.tv_oulogin, R.id.rl_app_explain, R.id.rl_cancellation})
    public void onEventClick(View view) {
        // Navigation rows set intent; the three action rows run their flow and leave it null, so
        // no activity is started for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_purchase_record: // 采购记录
                intent = new Intent(getActivity(), PurchaseRecordActivity.class);
                break;
            case R.id.rl_update_pwd: // 修改密码
                intent = new Intent(getActivity(), UpdatePwdActivity.class);
                break;
            case R.id.rl_me: // 关于我们
                intent = new Intent(getActivity(), AboutWeActivity.class);
                break;
            case R.id.rl_version_update: // 版本
                checkUpdate();
                break;
            case R.id.tv_oulogin:// 退出登录
                outLogin();
                break;
            case R.id.rl_app_explain://app说明
                intent = new Intent(getActivity(), AppExplainActivity.class);
                break;
            case R.id.rl_cancellation://注销账号
                cancellationDialog();
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    private void checkUpdate() {
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.GET_APP_VERSION,
                null, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        Log.e("TAG", result);
                        Version version = GsonUtil.GsonToBean(result, Version.class);
                        if (version.getCode().equals("200")) {
                            // A blank server code counts as 0 and so never prompts an update. For
                            // example, "12" against installed 11 opens the dialog, while "11" or
                            // "" shows the already-latest message.
                            int newCode = Integer.parseInt(version.getData().getCode().isEmpty() ? "0" : version.getData().getCode());
                            int oldCode = StrUtil.getVersionCode(getContext());
                            if (newCode <= oldCode) {
                                showText(resource.getString(R.string.dqbbszxbb));
                            } else {
                                // Not cancelable, so only the two buttons close it; the message
                                // joins two strings around the server's version name.
                                new AlertDialog.Builder(getActivity()).setTitle(resource.getString(R.string.gxts)).setMessage(resource.getString(R.string.fxxbb) + version.getData().getVersion() + resource.getString(R.string.qjsgx))
                                        .setPositiveButton(resource.getString(R.string.xzgx), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Starts the download before dismissing this prompt.
                                                showUpdateDialog(version.getData().getUrl());
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton(resource.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setCancelable(false).show();
                            }
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // A network failure only shows a message; nothing is retried.
                        showText(resource.getString(R.string.hqbbxxsb));
                    }
                });
    }

    /**
     * Builds a horizontal progress dialog, sets the download listener, and then starts the
     * download, so the listener is in place before downloadApk runs.
     */
    private void showUpdateDialog(String url) {
        String title = resource.getString(R.string.app_name);
        String subTitle = resource.getString(R.string.bbgx);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(resource.getString(R.string.zzxzxbb));
        progressDialog.setCancelable(false);
        mDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void update(int progress, int total) {
                // Max is set again on every callback from the total that is reported.
                progressDialog.setMax(total);
                progressDialog.setProgress(progress);
                // Converts bytes to megabytes; for example, progress 2621440 of 5242880 shows
                // "2.50M/5.00M".
                float fSize = (float) total / 1024 / 1024;
                float dSize = (float) progress / 1024 / 1024;
                progressDialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", dSize, fSize));
                // The zero check keeps a 0-of-0 report, where progress equals total, from closing
                // the dialog.
                if (progress == total && !(total == 0)) {
                    progressDialog.dismiss();
                }
            }
        });

        // The dialog is shown before the download starts.
        progressDialog.show();
        mDownloadManager.downloadApk(url, title, subTitle);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the download manager; it is null only if initView has not run.
        if (mDownloadManager != null)
            mDownloadManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDownloadManager != null)
            mDownloadManager.onPause();
    }

    /**
     * On confirm only USER_ID is cleared, so the stored phone is kept, unlike after a
     * cancellation.
     */
    private void outLogin() {

        CommomDialog dialog = new CommomDialog(getActivity(), R.style.dialog,
                resource.getString(R.string.qrtcm), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            PreferenceUtil.commitString(Config.Constant.USER_ID, "");
                            SystemUtil.skipActivityAndFinishAll(getActivity(), LoginActivity.class);
                        }
                    }
                }).setTitle(resource.getString(R.string.tcts));

        dialog.show();

    }

    /**
     * First step of cancellation: confirming here opens the password prompt, which sends the
     * request.
     */
    private void cancellationDialog() {

        CommomDialog dialog = new CommomDialog(getActivity(), R.style.dialog,
                resource.getString(R.string.cancellation_tips_content), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    inputPasswordDialog();
                }
            }
        }).setTitle(resource.getString(R.string.cancellation_tips_title));

        dialog.show();
    }

    /**
     * Inflates a custom password layout into a plain AlertDialog; its own cancel and sure views
     * stand in for dialog buttons.
     */
    private void inputPasswordDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_input_password, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        EditText editText = view.findViewById(R.id.et_input_password);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_corner_10dp);
        // Width is set after show; 4/5 of a 1080-pixel screen gives 864 pixels, and the height
        // wraps content.
        alertDialog.show();
        alertDialog.getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty entry shows a prompt; the sure button never closes the dialog, so it stays up
        // while the request runs.
        sure.setOnClickListener(v -> {
            if(TextUtils.isEmpty(editText.getText().toString())) {
                showText("请输入密码");
            } else {
                toCancellation(editText.getText().toString());
            }
        });
        cancel.setOnClickListener(v -> {
            alertDialog.cancel();
        });
    }

    /**
     * AesUtil.encrypt can throw, and the catch at the end absorbs that, so no request is sent in
     * that case.
     */
    private void toCancellation(String password) {
        try {
            Map<String, Object> map = new HashMap<>();
            // Uses the id stored at login, or an empty string if none is stored.
            map.put("userId", PreferenceUtil.getString(Config.Constant.USER_ID, ""));
            map.put("password", AesUtil.encrypt(password));

            NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.POST_CANCELLATION_URL, map, new NetRequest.DataCallBack() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    CommonResponse response = GsonUtil.GsonToBean(result, CommonResponse.class);
                    // On "200" both the stored id and the phone are cleared before leaving; any
                    // other code shows the server message and stays here.
                    if (response.getCode().equals("200")) {
                        showText("注销成功");
                        PreferenceUtil.commitString(Config.Constant.USER_ID, "");
                        PreferenceUtil.commitString(Config.Constant.ACCOUNT_PHONE, "");
                        SystemUtil.skipActivityAndFinishAll(getActivity(), LoginActivity.class);
                    } else {
                        showText(response.getMsg());
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    showText("注销账号失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onCreateResource() {
        return R.layout.fragment_my;
    }
}
