/*
 * Runs a QR scanner over the camera preview and routes the result by the type extra. onCreate adds
 * a SurfaceView and starts the scan-line animation. Once the surface exists, surfaceCreated checks
 * the camera permission, and openCamera starts a preview whose frames go to onPreviewFrame. A
 * decoded frame stops further frames and hands its text to onScan. onScan either posts the text
 * straight to EventBus or validates it on the server and then opens the binding screen or posts a
 * follow event; on rejection or network failure, rescan reattaches the frame callback, and
 * surfaceDestroyed releases the camera.
 */
package com.alnetix.baketobacco.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alnetix.baketobacco.utils.PermissionUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫一扫：在相机预览中识别自控仪二维码，按 type 绑定（校验后进入绑定页）、关注（校验后交给关注列表）
 * 或更换自控仪（直接交回更换页）；也可转到手动输入
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.capture_preview)
    FrameLayout scanPreview;
    @BindView(R.id.capture_scan_line)
    ImageView scanLine;
    @BindView(R.id.capture_container)
    RelativeLayout scanContainer;
    @BindView(R.id.capture_crop_view)
    RelativeLayout scanCropView;
    /**
     * Tapping it switches to manual entry of the controller ID.
     */
    @BindView(R.id.capture_input)
    TextView capture_input;

    // 需要申请的相机权限
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA
    };
    /**
     * Matched in onRequestPermissionsResult; results for other codes are only passed to the
     * superclass.
     */
    private final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Created in code and added to the preview frame; its holder both drives the camera lifecycle
     * through this activity's callbacks and is the camera's preview target.
     */
    private SurfaceView surfaceView;
    /**
     * Set by openCamera, released and nulled in surfaceDestroyed; rescan checks it before
     * resuming.
     */
    private Camera camera;
    /**
     * Read once at open; onPreviewFrame assumes every frame buffer has these dimensions.
     */
    private Camera.Size previewSize;
    /**
     * One reader serves every frame; decodeWithState reuses its format readers across calls
     * instead of setting them up on each frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        // The surface is made in code; surfaceCreated fires only after it is attached, and only
        // then may the camera draw to it.
        surfaceView = new SurfaceView(this);
        scanPreview.addView(surfaceView);
        surfaceView.getHolder().addCallback(this);
        // 扫描线在取景框内上下移动
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.95f);
        // One pass from the top down to 95% of the parent's height takes 3 seconds, then restarts
        // from the top, since the default repeat mode is restart.
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        scanLine.startAnimation(animation);
    }

    @OnClick({R.id.ll_back, R.id.tv_function, R.id.capture_input})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.capture_input:
                // 手动输入自控仪ID，带上同样的 type 和 groupId
                Intent intent = new Intent(this, InputIDBinDingActivity.class);
                // A missing type extra is forwarded as 0.
                intent.putExtra(Config.Constant.TYPE, getIntent().getIntExtra(Config.Constant.TYPE, 0));
                intent.putExtra("groupId", getIntent().getStringExtra("groupId"));
                startActivity(intent);
                // Closing the scanner means back from the input screen returns to the caller, not
                // here.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 预览界面就绪后检查相机权限（更换自控仪时调用方只申请了存储权限），有权限才打开相机
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With permission already granted the camera opens at once; otherwise a request is made,
        // and opening waits for onRequestPermissionsResult.
        PermissionUtils.checkMorePermissions(this, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                openCamera();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // After an earlier refusal, an explanation dialog comes first, and its button asks
                // again.
                PermissionUtils.showExplainDialog(CaptureActivity.this, "此功能需要获取相机权限,请点击允许授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.requestMorePermissions(CaptureActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // This case asks directly, without the explanation dialog.
                PermissionUtils.requestMorePermissions(CaptureActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // The helper re-checks the permission state itself; grantResults is not passed on.
            PermissionUtils.onRequestMorePermissionsResult(this, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    openCamera();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    showText("此功能需要获取相机权限,请点击允许授权");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Instead of asking again, this branch offers a dialog that leads to the app's
                    // settings screen.
                    PermissionUtils.showToAppSettingDialog(CaptureActivity.this, "此功能需要获取相机权限，点击前往，将跳转到应用的设置界面，请开启应用的相机权限");
                }
            });
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Removing the callback before stop and release keeps frames from reaching a camera being
        // released; any call on a released Camera throws.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        try {
            // Opens the first back-facing camera; a failure here or in the later steps is caught
            // and shown as a toast.
            camera = Camera.open();
            previewSize = camera.getParameters().getPreviewSize();
            // Rotates only the on-screen preview for portrait; the frame bytes given to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            // The holder's surface must already exist, which holds because this runs from
            // surfaceCreated or after the permission result.
            camera.setPreviewDisplay(surfaceView.getHolder());
            // Because the camera was opened on the main thread, each frame arrives at
            // onPreviewFrame through the main looper.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            showText("相机打开失败");
        }
    }

    /**
     * 每一帧预览都尝试识别；识别到后停止取帧，处理完前不再识别
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The whole frame is scanned, not only the crop view: the source spans the full preview
        // from offset 0,0 and reads the leading luminance plane of the default NV21 buffer.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        try {
            // When no code is found, decodeWithState throws NotFoundException, the usual outcome
            // for most frames.
            String serial = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Removing the callback stops further frames, so one decode yields one onScan; rescan
            // restores the callback.
            camera.setPreviewCallback(null);
            onScan(serial);
        } catch (NotFoundException e) {
            // 本帧没有二维码，等下一帧
        } finally {
            // Resetting after every attempt, found or not, keeps one frame's state out of the
            // next.
            reader.reset();
        }
    }

    private void onScan(final String serial) {
        // A missing type gives 0. A type other than UPDATE, BINDING or FOLLOW is still validated,
        // but it sends no type key and, on success, only closes the screen.
        final int type = getIntent().getIntExtra(Config.Constant.TYPE, 0);
        // Replacing a controller skips server validation: the raw decoded text goes back over
        // EventBus as an UPDATE event.
        if (type == Config.Constant.UPDATE) {
            EventBus.getDefault().post(new EventModel(EventType.UPDATE, serial));
            finish();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("serial", serial);
        if (type == Config.Constant.BINDING) {
            map.put("type", "bind");
        } else if (type == Config.Constant.FOLLOW) {
            map.put("type", "follow");
        }
        // Shown while the server validates; both callbacks dismiss it first.
        showProgress(getResources().getString(R.string.yzzqsh), false);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.VALIDATE_SCAN_URL, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                ScanInfo scanInfo = GsonUtil.GsonToBean(result, ScanInfo.class);
                // On success, the serial passed on is the one the server returns, not the raw
                // decoded text.
                if (scanInfo.getCode().equals("200")) {
                    if (type == Config.Constant.BINDING) {
                        Intent intent = new Intent(CaptureActivity.this, BindingDeviceActivity.class);
                        intent.putExtra("serial", scanInfo.getData().getSerialNo());
                        intent.putExtra("groupId", getIntent().getStringExtra("groupId"));
                        startActivity(intent);
                    } else if (type == Config.Constant.FOLLOW) {
                        // The follow event carries resultCode, holding the validated serial, and
                        // the groupId extra, for the EventBus subscriber to act on.
                        Map<String, Object> map = new HashMap<>();
                        map.put("resultCode", scanInfo.getData().getSerialNo());
                        map.put("groupId", getIntent().getStringExtra("groupId"));
                        EventBus.getDefault().post(new EventModel(EventType.ADD, map));
                    }
                    // Closes after either branch, so a valid scan is acted on once.
                    finish();
                } else {
                    // Shows the server's msg and resumes scanning, so a rejected code can be
                    // retried without reopening the screen.
                    showText(scanInfo.getMsg());
                    rescan();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                showText(getResources().getString(R.string.czsb));
                rescan();
            }
        });
    }

    /**
     * 校验未通过时继续扫描
     */
    private void rescan() {
        // camera is null if it never opened or its surface was destroyed while validation ran;
        // then there is nothing to resume.
        if (camera != null) {
            camera.setPreviewCallback(this);
        }
    }
}
