/*
 * Lets the user swap the controller serial linked to a room. The room number and old serial come
 * in through the launching intent. The new serial is either typed in or sent back as an EventBus
 * UPDATE event after a scan in CaptureActivity, which is opened only once the permission check
 * passes. commit then posts the room and both serials. On a "200" reply it broadcasts a REFRESH
 * event carrying the new serial and closes the screen.
 */
package com.alnetix.baketobacco.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.CommonResponse;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PermissionUtils;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.alnetix.baketobacco.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDeviceActivity extends BaseActivity {
    /**
     * Passed into commit as an argument, but commit builds its request only from baseRoomNo and
     * the two serials.
     */
    public String roomId = "";
    public String userId = "";
    /**
     * Holds the last serial received from an UPDATE event and mirrors what is written into
     * etNewSerial.
     */
    public String serial = "";
    /**
     * Read from the intent extra "roomNo" and sent as the "bakery" field; it stays null if the
     * extra is absent.
     */
    public String baseRoomNo = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_commit)
    TextView mCommitTxt;
    @BindView(R.id.txt_num_old)
    TextView mNumOldTxt;
    @BindView(R.id.et_new_serial)
    TextView etNewSerial;
    /**
     * Permissions checked before the scan screen may open; the same array is reused for the
     * request and for reading its result.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA};
    /**
     * Must match the code tested in onRequestPermissionsResult, or the grant result is ignored.
     */
    private final int REQUEST_CODE_PERMISSIONS = 0x01;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bakchange);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it writes into the bound views.
        initView();
    }

    private void initView() {
        tvTitle.setText("更换自控仪");
        // Falls back to an empty string when no user id has been stored.
        userId=PreferenceUtil.getString(Config.Constant.USER_ID,"");
        baseRoomNo =getIntent().getStringExtra("roomNo");
        // The old serial is only displayed, and commit later reads it back from mNumOldTxt, so
        // that view is the value sent as oldAutomatic.
        String oldSerial=getIntent().getStringExtra("serial");
        mNumOldTxt.setText(oldSerial);
    }

    @OnClick({ R.id.ll_back, R.id.txt_commit, R.id.txt_scannew})
    public void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mContext.finish();
                break;
            case R.id.txt_commit:
                // Checks run in order: empty input first, then equality with the old serial. The
                // comparison is exact, so old "A1" with new "A1" is rejected, while "a1" or "A1 "
                // would pass.
                if (TextUtils.isEmpty(etNewSerial.getText().toString())){
                    showText("新自控仪ID不能为空！");
                }
                else if (TextUtils.equals(mNumOldTxt.getText().toString(),etNewSerial.getText().toString())){
                    showText("新自控仪ID和旧自控仪ID不能相同！");
                }else {
                    showProgress("加载中...", false);
                    commit(userId,roomId,mNumOldTxt.getText().toString(), etNewSerial.getText().toString());
                }

                break;
            case R.id.txt_scannew:
                // Scanning goes through the permission check; the scan result arrives later in
                // onEventMainThread, not as a return value here.
                requestPermission();
                break;
        }
    }
    private void requestPermission() {
        // Exactly one callback runs: already granted opens the scanner, a previous refusal shows
        // an explanation first, and "don't ask" re-requests directly.
        PermissionUtils.checkMorePermissions(this, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                startCaptureActivity();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // The system request is made only after the user taps the dialog's button.
                PermissionUtils.showExplainDialog(UpdateDeviceActivity.this, "此功能需要获取相机权限,请点击允许授权",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionUtils.requestMorePermissions(UpdateDeviceActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                            }
                        });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(UpdateDeviceActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            PermissionUtils.onRequestMorePermissionsResult(this, PERMISSIONS,
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            startCaptureActivity();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ToastUtils.showLong("此功能需要获取相机权限,请点击允许授权");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            // After a permanent refusal the user is pointed to the app settings,
                            // since asking again would not show a prompt.
                            PermissionUtils.showToAppSettingDialog(UpdateDeviceActivity.this, "此功能需要获取相机权限，点击前往，将跳转到应用的设置界面，请开启应用的相机权限");
                        }
                    });
        }

    }

    private void startCaptureActivity() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        // Tags the scan as an update. onEventMainThread is where this class takes an UPDATE
        // event's extra into the new-serial field.
        intent.putExtra(Config.Constant.TYPE, Config.Constant.UPDATE);
        startActivity(intent);
    }
    /**
     * Sends the replacement asynchronously; the progress dialog shown here is dismissed in both
     * callbacks.
     */
    public void commit(String userId,String roomId,String oldSerial, String newAutomatic) {
        showProgress("正在设置，请稍等", false);
        // Raw map of string fields serialised as the JSON body.
        Map map = new HashMap<>();
        map.put("bakery", baseRoomNo);
        map.put("oldAutomatic", oldSerial);
        map.put("newAutomatic", newAutomatic);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.AUTO_CONTROL_UPDATE, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                CommonResponse common = GsonUtil.GsonToBean(result, CommonResponse.class);
                // Only the exact code string "200" counts as success; any other code shows the
                // server's message and keeps the screen open.
                if (common.getCode().equals("200")){
                    showText("更换成功！");
                    // Posted before finish so subscribers receive the new serial while this screen
                    // is closing.
                    EventBus.getDefault().post(new EventModel(EventType.REFRESH, newAutomatic));
                    finish();
                }
                else {
                    showText(common.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                // Logs the request and the parameters sent so a failed call can be traced.
                Log.i("==数据返回==", request.toString() + "   " + map.toString());
                showText("获取数据失败！");
            }
        });

    }
    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventModel event) {
        if (event.getEventType()== EventType.UPDATE){
            // The event's extra is turned into text with toString, so whatever object the scanner
            // attached becomes the new serial.
            serial=event.getExtra().toString();
            etNewSerial.setText(serial);
        }
    }

}
