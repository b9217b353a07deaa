/*
 * Drives a two-stage sign-up screen. The first press of the main button checks the phone number
 * and both password entries, then posts the phone number to an SMS endpoint. On code 200 with
 * state "1", the password block is hidden, the code block is shown, the button is relabelled, and
 * a once-per-second countdown locks the resend link. The next press checks the SMS code and the
 * agreement box, then posts the phone number, the AES-encrypted password and the code, and opens
 * the login screen on success. Both request callbacks dismiss the progress dialog first.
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.Result;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.AesUtil;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.StrUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

//注册activity
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_agree)
    CheckBox cbAgres;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.txt_zhuce)
    TextView txtZhuce;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;

    /**
     * Order matters: every handler reads these by index (0 phone, 1 password, 2 confirmation, 3
     * SMS code), so reordering the ids silently swaps which field is validated or sent.
     */
    @BindViews({R.id.edt_phone, R.id.edt_password, R.id.edt_confirm_password, R.id.edt_verification_code})
    List<EditText> edtLists;

    @BindViews({R.id.cbDisplayPassword,R.id.cbDisplayPassword_02})
    List<CheckBox>  cbLists;

    /**
     * Seconds left before the resend link unlocks; sendSMS resets it to 180 on every successful
     * request and MyHandler counts it down.
     */
    private int countdownSecond = 180;

    /**
     * Created in initView, so it is null until onCreate has run; sendSMS and the handler itself
     * post to it.
     */
    private MyHandler myHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must precede initView, which writes to tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.registered));

        myHandler = new MyHandler(this);
    }

    /**
     * Toggles plain-text display of the password field (index 1) only; the confirmation field has
     * its own toggle below.
     */
    @OnCheckedChanged(R.id.cbDisplayPassword)
    public void onEventCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            edtLists.get(1).setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
        } else {
            edtLists.get(1).setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
        }
    }

    @OnCheckedChanged(R.id.cbDisplayPassword_02)
    public void onEventCheckedChanged2(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            edtLists.get(2).setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
        } else {
            edtLists.get(2).setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
        }
    }

    /**
     * One dispatcher for all clickable views; the case is chosen by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_agree, R.id.txt_zhuce, R.id.tv_get_verification_code, R.id.tv_privacy})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mContext.finish();
                break;
            case R.id.tv_agree://跟随用户协议
                startActivity(new Intent(this, UserAgreeActivity.class));
                break;
            case R.id.tv_privacy://跟随隐私政策
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.tv_get_verification_code://跟随获取验证码
                // Sends whatever is in the phone field, without the checks the main button
                // performs first.
                sendSMS(edtLists.get(0).getText().toString());
                break;
            case R.id.txt_zhuce://跟随注册
                // The stage is read from the button's own label. While it shows this text, a click
                // runs the first stage. After a successful SMS request the label becomes
                // R.string.registered, so later clicks fall through to the code check, provided
                // that string differs from this one.
                if (txtZhuce.getText().toString().equals("获取验证码")) {
                    if (!StrUtil.checkMobile(edtLists.get(0).getText().toString())) {
                        showText(getResources().getString(R.string.qsrsjhm));
                        return;
                    }
                    if (TextUtils.isEmpty(edtLists.get(1).getText().toString())) {
                        showText(getResources().getString(R.string.qsrmm));
                        return;
                    }
                    if (TextUtils.isEmpty(edtLists.get(2).getText().toString())) {
                        showText(getResources().getString(R.string.qsrqrmm));
                        return;
                    }
                    // Compared as exact strings, so "abc" and "abc " count as a mismatch.
                    if (!edtLists.get(1).getText().toString().equals(edtLists.get(2).getText().toString())) {
                        showText(getResources().getString(R.string.qrmmbyz));
                        return;
                    }
                    // The passwords are only checked here, not sent; they are read again from the
                    // fields at registration.
                    sendSMS(edtLists.get(0).getText().toString());
                    return;
                }
                // Any code of four or more characters passes, e.g. "12" is rejected and "12345"
                // accepted; no digit check is made.
                if (edtLists.get(3).getText().toString().isEmpty() || edtLists.get(3).getText().length() < 4) {
                    showText("请输入正确的验证码");
                    return;
                }
                if(!cbAgres.isChecked()){
                    showText("请选择同意用户协议和隐私政策");
                    return ;
                }
                // Non-cancellable progress dialog; the register callbacks dismiss it.
                showProgress(getResources().getString(R.string.tjz), false);
                register(edtLists.get(0).getText().toString(), edtLists.get(1).getText().toString(), edtLists.get(3).getText().toString());
                break;
        }
    }

    //发送短信
    private void sendSMS(String phone){
        // Shown before the request; both callbacks dismiss it before acting on the result.
        showProgress(getResources().getString(R.string.tjz), false);

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.POST_REGISTER_SEND_SMS_URL, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                Result entity = GsonUtil.GsonToBean(result, Result.class);
                // Success needs both code 200 and data state "1"; any other combination shows the
                // server's msg.
                if (entity.getCode() == 200) {
                    if (entity.getData().getState().equals("1")) {
                        txtZhuce.setText(R.string.registered);
                        llPassword.setVisibility(View.GONE);
                        llVerify.setVisibility(View.VISIBLE);
                        // Resetting to 180 restarts the countdown on a repeated request, and
                        // sendEmptyMessage(0) shows the first tick at once.
                        countdownSecond = 180;
                        myHandler.sendEmptyMessage(0);
                        // Stays disabled until MyHandler reaches zero and re-enables it.
                        tvGetVerificationCode.setEnabled(false);
                        tvGetVerificationCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorGrayLight));
                    } else showText(entity.getMsg());
                } else {
                    showText(entity.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                showText(getResources().getString(R.string.failed_to_get_verification_code));
            }
        });

    }

    //注册
    private void register(String name, String password, String verityCode) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            // The phone number is sent as both name and mobile. Only the password goes through
            // AesUtil.encrypt, and an exception there lands in the catch below before any request
            // is made.
            map.put("password", AesUtil.encrypt(password));
            map.put("mobile", name);
            map.put("smsCode", verityCode);
            NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.POST_REGISTER_URL, map, new NetRequest.DataCallBack() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    dismissProgress();
                    Result entity = GsonUtil.GsonToBean(result, Result.class);
                    if (entity.getCode() == 200) {
                        if (entity.getData().getState().equals("1")) {
                            showText(getResources().getString(R.string.zccg));
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            // Finishing removes this screen, so going back from login does not
                            // return here.
                            finish();
                        } else showText(entity.getMsg());
                    } else {
                        showText(entity.getMsg());
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    dismissProgress();
                    showText(getResources().getString(R.string.zcsb));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            showText(getResources().getString(R.string.zcsb));
        }
    }

    /**
     * Static and holding only a weak reference, so a pending delayed message keeps no strong link
     * to the activity; once the activity has been collected, messages are ignored.
     */
    private static class MyHandler extends Handler {

        WeakReference<Activity> reference;

        public MyHandler(Activity context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (reference != null) {
                RegisterActivity activity = (RegisterActivity) reference.get();
                if (activity == null) {
                    return;
                }
                switch (msg.what) {
                    case 0:
                        if (activity.countdownSecond > 0) {
                            // Post-decrement shows the value before lowering it. Starting at 180
                            // the link reads "(180)", then "(179)" a second later, down to "(1)";
                            // the next tick finds 0 and restores the link.
                            activity.tvGetVerificationCode.setText("重新获取(" + (activity.countdownSecond--) + ")");
                            // Each tick schedules the next one second later; the chain stops only
                            // in the else branch.
                            activity.myHandler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            activity.tvGetVerificationCode.setText(R.string.get_verification_code);
                            activity.tvGetVerificationCode.setEnabled(true);
                            activity.tvGetVerificationCode.setTextColor(ContextCompat.getColor(activity, R.color.colorTextHomeLight));
                            // Clears any message still queued for what 0, such as a second chain
                            // started by a repeated request.
                            activity.myHandler.removeMessages(0);
                        }
                        break;
                }
            }
        }
    }
}
