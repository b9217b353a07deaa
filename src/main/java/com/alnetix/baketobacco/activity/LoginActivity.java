/*
 * Runs the login screen, which signs in with a phone number plus either an SMS code or a password.
 * Switching tabs sets loginType and shows the matching input row. The login button checks the
 * phone, the agreement box and the chosen secret, then posts a form to the login endpoint. On
 * success it stores the user id, phone and tokens, calls NetRequest.resetToken and opens
 * MainActivity. Asking for a code posts the phone; when the server answers with state "1", a
 * 180-second countdown driven by MyHandler messages disables the code button and enables it again
 * at zero.
 */
package com.alnetix.baketobacco.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.alnetix.baketobacco.MainActivity;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.Result;
import com.alnetix.baketobacco.entity.UserInfo;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.AesUtil;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.alnetix.baketobacco.utils.StrUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class LoginActivity extends BaseActivity {

    /**
     * Checked changes are handled by onEventCheckedChanged, which toggles whether the password
     * field is masked.
     */
    @BindView(R.id.cbDisplayPassword)
    Checkable cbDisplayPassword;


    @BindView(R.id.ll_password)
    LinearLayout llPassword;

    @BindView(R.id.ll_verify)
    LinearLayout llVerify;

    /**
     * The list order follows the id order, so index 0 is the phone, 1 the password and 2 the SMS
     * code; every index used below relies on this.
     */
    @BindViews({R.id.edt_phone, R.id.edt_pwd, R.id.edt_verify})
    List<EditText> edtLists;
    @BindView(R.id.tab_login_type)
    XTabLayout tabLoginType;

    @BindView(R.id.cb_agree)
    CheckBox cbAgres;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    //0验证码登录，1密码登录
    private int loginType = 0;
    private String userAccount = "";//用户名
    /**
     * Filled from the phone field only when the password tab is selected.
     */
    private String phoneNumber = "";//手机号

    /**
     * Created in initView; the sendSMS callback uses it, so initView must run before any code
     * request.
     */
    private MyHandler myHandler;
    /**
     * Shared by MyHandler's ticks and sendSMS, which resets it to 180 before each countdown.
     */
    private int countdownSecond = 180;//倒计时，秒

    /**
     * Static and holding only a WeakReference, so pending delayed ticks do not keep a destroyed
     * activity alive; once the activity is collected, ticks are ignored.
     */
    private static class MyHandler extends Handler {
        WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (reference != null) {
                LoginActivity activity = (LoginActivity) reference.get();
                if (activity != null) {
                    // what 0 is the only message this handler acts on: one countdown tick.
                    if (msg.what == 0) {
                        if (activity.countdownSecond > 0) {
                            Log.e("LoginActivity", "handleMessage: " + activity.countdownSecond);
                            // The post-decrement shows the current value, then lowers it. From 180
                            // the label reads 180 at the first tick, 179 a second later, down to 1
                            // at about 179 s; the next tick sees 0 and takes the reset branch.
                            activity.tvGetVerificationCode.setText("重新获取(" + activity.countdownSecond-- + ")");
                            // Each tick schedules the next one a second later, so the countdown
                            // runs as a chain of single messages.
                            activity.myHandler.sendEmptyMessageDelayed(0, 1000);

                        } else {
                            activity.tvGetVerificationCode.setText(R.string.get_verification_code);
                            activity.tvGetVerificationCode.setEnabled(true);
                            activity.tvGetVerificationCode.setTextColor(ContextCompat.getColor(activity, R.color.colorTextHomeLight));
                            // Drops any other pending tick so the reset label is not overwritten.
                            activity.myHandler.removeMessages(0);
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        myHandler = new MyHandler(this);
        // Pre-fills the phone from ACCOUNT_PHONE, which a successful login saves.
        edtLists.get(0).setText(PreferenceUtil.getString(Config.Constant.ACCOUNT_PHONE, ""));
        // Tab order sets the positions the listener checks: position 0 is SMS login (loginType 0)
        // and position 1 is password login (loginType 1).
        tabLoginType.addTab(tabLoginType.newTab().setText(R.string.sms_login));
        tabLoginType.addTab(tabLoginType.newTab().setText(R.string.password_login));
        // loginType and the visible input row change only through this listener; before any tab
        // change, loginType stays at its initial 0.
        tabLoginType.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getPosition() == 1) {
                        phoneNumber = edtLists.get(0).getText().toString();
                        llPassword.setVisibility(View.VISIBLE);
                        llVerify.setVisibility(View.GONE);
                        loginType = 1;
                    } else if (tab.getPosition() == 0) {
                        llPassword.setVisibility(View.GONE);
                        llVerify.setVisibility(View.VISIBLE);
                        loginType = 0;
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnCheckedChanged(R.id.cbDisplayPassword)
    public void onEventCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked) {
            edtLists.get(1).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtLists.get(1).setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
    }

    /**
     * A single handler serves six views and branches on the clicked id.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.tv_get_verification_code, R.id.tv_register, R.id.tv_privacy, R.id.tv_agree})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                //忘记密码
                startActivity(new Intent(LoginActivity.this, ResetPasswordActivity.class));
                break;
            case R.id.btn_login:
                //登录
                if (!StrUtil.checkMobile(edtLists.get(0).getText().toString())) {
                    showText(getResources().getString(R.string.qsrsjhm));
                    return;
                }

                // Login is blocked until the agreement checkbox is ticked; the code request below
                // has no such check.
                if (!cbAgres.isChecked()) {
                    showText("请选择同意用户协议和隐私政策");
                    return;
                }
                // The secret comes from the password field or the code field, depending on
                // loginType.
                if (loginType == 1) { //密码登录
                    if (TextUtils.isEmpty(edtLists.get(1).getText().toString())) {
                        showText(getResources().getString(R.string.qsrmm));
                        return;
                    }
                    login(edtLists.get(0).getText().toString(), edtLists.get(1).getText().toString());
                } else {
                    if (TextUtils.isEmpty(edtLists.get(2).getText().toString())) {
                        showText(getResources().getString(R.string.please_enter_verification_code));
                        return;
                    }
                    login(edtLists.get(0).getText().toString(), edtLists.get(2).getText().toString());
                }
                // The progress dialog is shown after the request starts and is dismissed in either
                // callback.
                showProgress(getResources().getString(R.string.landing), false);
                break;
            case R.id.tv_get_verification_code:
                //获取验证码
                if (!StrUtil.checkMobile(edtLists.get(0).getText().toString())) {
                    showText(getResources().getString(R.string.qsrsjhm));
                    return;
                }
                sendSMS(edtLists.get(0).getText().toString());
                break;
            case R.id.tv_agree:
                startActivity(new Intent(this, UserAgreeActivity.class));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
        }
    }

    /**
     * The meaning of secret depends on loginType. For 1 it is a password, sent AES-encrypted under
     * "username"/"password". For 0 it is an SMS code, sent as-is under "mobile"/"code". type is
     * always sent as "0" or "1".
     */
    private void login(final String phone, String secret) {

        try {
            Map<String, String> json = new HashMap<>();
            json.put("type", loginType + "");//0手机验证 1密码
            if (loginType == 1) {
                json.put("username", phone);
                // If encryption or the request setup throws, the catch below shows the failure
                // message and no request is sent.
                json.put("password", AesUtil.encrypt(secret));
            } else {
                json.put("mobile", phone);
                json.put("code", secret);
            }

            NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.LOGIN_URL, json, new NetRequest.DataCallBack() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    dismissProgress();
                    UserInfo userInfo = GsonUtil.GsonToBean(result, UserInfo.class);
                    if (userInfo.getCode().equals("200")) {
                        showText(getResources().getString(R.string.landing_ok));

                        // userId, phone, token and refreshToken are all committed before
                        // resetToken runs; keep that order when changing this block.
                        PreferenceUtil.commitString(Config.Constant.USER_ID, userInfo.getData().getUserId());
                        PreferenceUtil.commitString(Config.Constant.ACCOUNT_PHONE, phone);

                        PreferenceUtil.commitString(Config.Constant.TOKEN, userInfo.getData().getToken());
                        PreferenceUtil.commitString(Config.Constant.REFRESH_TOKEN, userInfo.getData().getRefreshToken());
                        NetRequest.resetToken();
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        mContext.finish();
                    } else {
                        showText(userInfo.getMsg());
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    dismissProgress();
                    // A transport failure only shows a generic failure text; nothing is stored.
                    showText(getResources().getString(R.string.landing_fail));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showText(getResources().getString(R.string.landing_fail));

        }


    }

    /**
     * Success needs both code 200 and data state "1"; any other reply shows the server's msg and
     * leaves the button enabled.
     */
    private void sendSMS(String phone) {
        showProgress(getResources().getString(R.string.tjz), false);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.POST_SEND_SMS_URL, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                Result entity = GsonUtil.GsonToBean(result, Result.class);
                if (entity.getCode() == 200) {
                    if (entity.getData().getState().equals("1")) {
                        // Reset to 180 and send an immediate tick, so the label shows 180 at once,
                        // before the delayed chain starts.
                        countdownSecond = 180;
                        myHandler.sendEmptyMessage(0);
                        // Disabling the button stops a new request during the countdown; MyHandler
                        // enables it again when the count reaches 0.
                        tvGetVerificationCode.setEnabled(false);
                        tvGetVerificationCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorGrayLight));

                    } else {
                        showText(entity.getMsg());
                    }
                } else {
                    showText(entity.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On transport failure the progress dialog is closed and the countdown never
                // starts.
                dismissProgress();
                showText(getResources().getString(R.string.failed_to_get_verification_code));

            }
        });
    }


}
