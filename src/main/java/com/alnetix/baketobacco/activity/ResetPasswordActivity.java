/*
 * Lets a user reset a forgotten password in two steps. First, a valid mobile number requests an
 * SMS code. Then the new password, its confirmation and the code are checked locally and posted,
 * with the password encrypted by AesUtil. ButterKnife injects the views in onCreate, and edtLists
 * is always read by position (0 phone, 1 new password, 2 confirmation, 3 code), so its binding
 * order must not change. A successful SMS request reveals the password section, locks the phone
 * field and starts a 180-second countdown, driven by MyHandler messages, that re-enables the
 * request button at zero; a successful reset opens LoginActivity and closes this screen.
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
import com.alnetix.baketobacco.utils.ToastUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 重置密码
 **/
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_reset)
    TextView txtReset;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    /**
     * The order follows the ids in this annotation. Other code indexes the list by position, so
     * reordering the ids changes which field each check reads.
     */
    @BindViews({R.id.edt_phone, R.id.edt_password, R.id.edt_confirm_password, R.id.edt_verification_code})
    List<EditText> edtLists;   //输入框集合 1.电话号码 2.新密码 3.确认密码 4.验证码
    @BindViews({R.id.cbDisplayPassword, R.id.cbDisplayPassword_02})
    List<CheckBox> cbLists;

    /**
     * Null until initView runs. The static handler also reaches it through its weak reference to
     * reschedule ticks.
     */
    private MyHandler myHandler;
    /**
     * Seconds left before a new code may be requested. It is reset to 180 on each successful send
     * and lowered once per handler tick, so it is also the number shown on the button.
     */
    private int countdownSecond = 180;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must come before initView, which writes into the injected title view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.reset_password));
        // Created after binding because every countdown tick writes into tvGetVerificationCode.
        myHandler = new MyHandler(this);
    }

    //新密码 显示/隐藏
    @OnCheckedChanged(R.id.cbDisplayPassword)
    public void onEventCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // HideReturnsTransformationMethod shows the plain characters and
        // PasswordTransformationMethod masks them; only the new-password field at index 1 changes.
        if (checked) {
            //显示密码
            edtLists.get(1).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码
            edtLists.get(1).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    //确认密码 显示/隐藏
    @OnCheckedChanged(R.id.cbDisplayPassword_02)
    public void onEventCheckedChanged2(CompoundButton compoundButton, boolean checked) {
        // Same toggle as above, but for the confirmation field at index 2.
        if (checked) {
            //显示密码
            edtLists.get(2).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码
            edtLists.get(2).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick({R.id.ll_back, R.id.txt_reset, R.id.tv_get_verification_code})
    public void onEventClick(View view) {
        // One entry point for the three clickable views wired in the binding class; the view id
        // chooses the action.
        switch (view.getId()) {
            case R.id.ll_back:
                mContext.finish();
                break;
            case R.id.tv_get_verification_code: //获取验证码
                // StrUtil.checkMobile decides whether the number is acceptable; when it is
                // rejected, only a toast appears and no request is sent.
                if (StrUtil.checkMobile(edtLists.get(0).getText().toString())) {
                    //发送短信
                    sendSMS(edtLists.get(0).getText().toString());
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.qsrsjhm));
                }

                break;
            case R.id.txt_reset: //确认重置
                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // message at a time: a code of at least four characters, a non-empty new password,
                // a non-empty confirmation, then equal passwords. For example, a three-character
                // code is rejected even when both passwords match.
                if (edtLists.get(3).getText().toString().isEmpty() || edtLists.get(3).getText().length() < 4) {
                    ToastUtils.showShort("请输入正确的验证码");
                    return;
                }
                if (TextUtils.isEmpty(edtLists.get(1).getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.please_input_new_password));
                    return;
                }
                if (TextUtils.isEmpty(edtLists.get(2).getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.please_input_password_again));
                    return;
                }
                if (!edtLists.get(1).getText().toString().equals(edtLists.get(2).getText().toString())) {
                    ToastUtils.showShort("确认密码不一致");
                    return;
                }
                // The progress dialog shown here is closed by reset's network callbacks, so it
                // stays up for the whole request.
                showProgress(getResources().getString(R.string.tjz), false);
                //调用重置密码接口
                reset(edtLists.get(0).getText().toString(), edtLists.get(1).getText().toString(), edtLists.get(3).getText().toString());
                break;
        }
    }

    /**
     * 发送短信
     *
     * @param mobile 手机号
     */
    private void sendSMS(String mobile) {
        // Both callbacks close this dialog first, before any result handling.
        showProgress(getResources().getString(R.string.jzz), false);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // Posts the mobile number as JSON through the shared NetRequest instance; the outcome
        // arrives in one of the two callbacks below.
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.RESET_PASSWORD_SEND_SMS_URL, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                Result entity = GsonUtil.GsonToBean(result, Result.class);
                // Success needs both a code of 200 in the body and a data state of "1"; any other
                // combination shows the server's message as it is.
                if (entity.getCode() == 200) {
                    if (entity.getData().getState().equals("1")) {
                        //验证码已发送
                        ToastUtils.showShort(R.string.sms_code_has_been_sent);
                        // The phone field is disabled so the number that reset later posts is the
                        // one the code was sent to.
                        llPassword.setVisibility(View.VISIBLE);
                        edtLists.get(0).setEnabled(false);
                        countdownSecond = 180;
                        //开启读秒
                        myHandler.sendEmptyMessage(0);
                        // The button stays disabled and grey until the countdown reaches zero.
                        tvGetVerificationCode.setEnabled(false);
                        tvGetVerificationCode.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.colorGrayLight));
                    } else {
                        showText(entity.getMsg());
                    }
                } else {
                    showText(entity.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                // Only transport failures come here; server-side rejections arrive through
                // requestSuccess.
                showText(getResources().getString(R.string.failed_to_get_verification_code));
            }
        });
    }

    /**
     * 重置密码
     *
     * @param mobile         手机号
     * @param password       密码
     * @param verificationcode 验证码
     */
    private void reset(String mobile, String password, String verificationcode) {
        try {
            Map<String, Object> map = new HashMap<>();
            // encrypt runs inside the try, so an encryption exception is reported as a reset
            // failure and no request is sent.
            map.put("password", AesUtil.encrypt(password));
            map.put("mobile", mobile);
            map.put("code", verificationcode);
            // The password is sent encrypted, while mobile and code are sent exactly as typed.
            NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.REFRESH_PWD_URL, map, new NetRequest.DataCallBack() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    dismissProgress();
                    Result entity = GsonUtil.GsonToBean(result, Result.class);
                    if (entity.getCode() == 200) {
                        // Same two-level rule as the SMS request: a code of 200 and a state of
                        // "1".
                        if (entity.getData().getState().equals("1")) {
                            //重置密码成功
                            showText(getResources().getString(R.string.reset_successful));
                            // The login screen is started and this activity finished, so back
                            // navigation does not return here.
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            showText(entity.getMsg());
                        }
                    } else {
                        showText(entity.getMsg());
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    dismissProgress();
                    showText(getResources().getString(R.string.reset_fail));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showText(getResources().getString(R.string.reset_fail));
        }
    }

    //读秒
    private static class MyHandler extends Handler {
        /**
         * Held weakly, so queued countdown messages do not keep the activity reachable; once it is
         * cleared, a tick does nothing.
         */
        WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (reference != null) {
                // The cast expects the handler to have been built with a ResetPasswordActivity,
                // which initView does.
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) reference.get();
                if (resetPasswordActivity != null) {
                    switch (msg.what) {
                        case 0:
                            // The post-decrement shows the current value and then lowers it. For
                            // example, 180 shows "(180)" and leaves 179. After the tick that shows
                            // 1, the next tick sees 0 and restores the button, giving 180 labelled
                            // ticks about one second apart.
                            if (resetPasswordActivity.countdownSecond > 0) {
                                resetPasswordActivity.tvGetVerificationCode.setText("重新获取(" + resetPasswordActivity.countdownSecond-- + ")");
                                resetPasswordActivity.myHandler.sendEmptyMessageDelayed(0, 1000);
                            } else {
                                //重新设置
                                resetPasswordActivity.tvGetVerificationCode.setText(R.string.get_verification_code);
                                resetPasswordActivity.tvGetVerificationCode.setEnabled(true);
                                resetPasswordActivity.tvGetVerificationCode.setTextColor(ContextCompat.getColor(resetPasswordActivity, R.color.colorTextHomeLight));
                                // Clears any queued tick so the countdown stays stopped after the
                                // button is restored.
                                resetPasswordActivity.myHandler.removeMessages(0);
                            }
                            break;
                    }
                }
            }
        }
    }
}
