/*
 * Lets the user type a device serial instead of scanning it, checks it with the server, and acts
 * on the result according to the TYPE intent extra. Input shorter than nine characters is rejected
 * locally; otherwise the serial is posted with a type of bind or follow. On a 200 code, BINDING
 * opens BindingDeviceActivity with the returned serial and the incoming groupId, FOLLOW posts an
 * EventBus ADD event carrying both, and the screen then closes; any other code shows the server
 * message.
 */
package com.alnetix.baketobacco.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.ScanInfo;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class InputIDBinDingActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_yiqi)
    EditText edtYiqi;
    @BindView(R.id.txt_ok)
    TextView tvConmit;
    public String serials;
    Resources resources;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_id_binding);
        ButterKnife.bind(this);
        resources = getResources();
        initView();
    }

    private void initView() {
        tvTitle.setText(resources.getString(R.string.sszky));
    }

    @OnClick({R.id.ll_back, R.id.txt_ok})
    public void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mContext.finish();
                break;
            case R.id.txt_ok:
                // The length check also covers empty text; for example, an eight-character entry
                // is refused without sending a request.
                if (TextUtils.isEmpty(edtYiqi.getText().toString()) || edtYiqi.getText().toString().length() < 9) {
                    showText(resources.getString(R.string.qsrjwzkyid));
                    return;
                }
                // Both callbacks of isCheck close this dialog.
                showProgress(resources.getString(R.string.yzzqsh), false);
                isCheck(edtYiqi.getText().toString());
                break;
        }
    }

    private void isCheck(final String serial) {
        Map<String, Object> map = new HashMap<>();
        map.put("serial", serial);
        // TYPE defaults to 0; for any value other than BINDING or FOLLOW, no type field is sent.
        if (getIntent().getIntExtra(Config.Constant.TYPE, 0) == Config.Constant.BINDING) {
            map.put("type", "bind");
        } else if (getIntent().getIntExtra(Config.Constant.TYPE, 0) == Config.Constant.FOLLOW) {
            map.put("type", "follow");
        }
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.VALIDATE_SCAN_URL, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                ScanInfo scanInfo = GsonUtil.GsonToBean(result, ScanInfo.class);
                // The serial passed on is the one the server returns, not the typed text.
                if (scanInfo.getCode().equals("200")) {
                    if (getIntent().getIntExtra(Config.Constant.TYPE, 0) == Config.Constant.BINDING) {
                        Intent intent = new Intent(InputIDBinDingActivity.this, BindingDeviceActivity.class);
                        intent.putExtra("serial", scanInfo.getData().getSerialNo());
                        intent.putExtra("groupId", getIntent().getStringExtra("groupId"));
                        startActivity(intent);
                    }else if (getIntent().getIntExtra(Config.Constant.TYPE, 0)==Config.Constant.FOLLOW){
                        // This local map shadows the request map; the event listener receives
                        // resultCode, which holds the returned serial, plus groupId.
                        Map<String, Object> map = new HashMap<>();
                        map.put("resultCode", scanInfo.getData().getSerialNo());
                        //加入组
                        map.put("groupId", getIntent().getStringExtra("groupId"));
                        EventBus.getDefault().post(new EventModel(EventType.ADD, map));
                    }else if (getIntent().getIntExtra(Config.Constant.TYPE,0)==Config.Constant.UPDATE){
                        EventBus.getDefault().post(new EventModel(EventType.UPDATE, scanInfo.getData().getSerialNo()));
                    }
                    // Reached for every type after a 200 code.
                    finish();
                } else {
                    showText(scanInfo.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure shows a general message and leaves the screen open, so the
                // entry can be submitted again.
                dismissProgress();
                showText(resources.getString(R.string.czsb));
            }
        });
    }
}
