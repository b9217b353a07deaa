/*
 * Changes the logged-in user's password. Old, new and confirm entries are validated locally. Both
 * passwords are encrypted with AesUtil and posted asynchronously, and the screen closes only when
 * the server answers "200".
 */
package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.CommonResponse;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.AesUtil;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class UpdatePwdActivity extends BaseActivity {
    /**
     * Indexes follow the id order: 0 is the old password, 1 the new one, 2 the confirmation.
     */
    @BindViews({R.id.edt_old,R.id.edt_new,R.id.edt_commit})
    List<EditText> edtLists;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.xgmm);
    }

    @OnClick({R.id.ll_back, R.id.tv_ok})
    public void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mContext.finish();
                break;
            case R.id.tv_ok:
                // Validation stops at the first failing rule: missing old, missing new, missing
                // confirmation, then mismatch.
                if (TextUtils.isEmpty(edtLists.get(0).getText().toString())) {
                    showText("请输入旧密码");
                }
                else if (TextUtils.isEmpty(edtLists.get(1).getText().toString())) {
                    showText("请输入新密码");
                }   else if (TextUtils.isEmpty(edtLists.get(2).getText().toString())) {
                    showText("请输入确认新密码");
                }else if (!edtLists.get(1).getText().toString().equals(edtLists.get(2).getText().toString())) {
                    showText("确认密码不一致");
                }else {
                    showProgress("修改中...", false);
                    // The stored phone is read with an empty default; updatePwd accepts it but
                    // does not add it to the request.
                    updatePwd(PreferenceUtil.getString(Config.Constant.ACCOUNT_PHONE,""),edtLists.get(0).getText().toString(),edtLists.get(1).getText().toString());
                }

                break;
        }
    }
    private void updatePwd(String phone,String opwd,String npwd) {
        // Any exception from encryption or building the request is caught and printed, and in that
        // case no request is sent.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("type","1");
            // Both passwords are encrypted with AesUtil before sending, so plain text never goes
            // into the body.
            params.put("oldPass", AesUtil.encrypt(opwd));
            params.put("newPass", AesUtil.encrypt(npwd));
            NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.UPDATE_PWD_URL, params, new NetRequest.DataCallBack() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    dismissProgress();
                    CommonResponse common = GsonUtil.GsonToBean(result, CommonResponse.class);
                    // Only the exact code "200" closes the screen; other codes show the server
                    // message so the user can retry.
                    if (common.getCode().equals("200")){
                        showText("修改成功");
                        mContext.finish();
                    }
                    else {
                        showText(common.getMsg());
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    // A transport failure only removes the progress dialog and shows no message.
                    dismissProgress();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
