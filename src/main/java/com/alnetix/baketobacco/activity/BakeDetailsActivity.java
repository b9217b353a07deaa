/*
 * Shows one curing barn's live state, identified by a serial number passed in by the caller, and
 * lets the bound user change its automatic-control targets. Two server queries feed the screen.
 * The info query fills the binding, contact and header fields and decides which controls are
 * visible. The realtime query repaints the readings and status icons; a background thread starts
 * it again every TIME_30 milliseconds through the handler until the activity is destroyed. The
 * targets are edited in a dialog whose wet-bulb field is checked by delayed handler messages, and
 * the values are sent by setUp. The room number from the info query must be non-empty before the
 * edit, data-input and curve actions run; otherwise a binding prompt opens.
 */
package com.alnetix.baketobacco.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.adapter.EquipmentInfoListAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.BakeInfoQueryEntity;
import com.alnetix.baketobacco.entity.CommonResponse;
import com.alnetix.baketobacco.entity.EquipmentInfoEntity;
import com.alnetix.baketobacco.entity.RoomListInfo;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.ImageUtil;
import com.alnetix.baketobacco.utils.PermissionUtils;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.alnetix.baketobacco.utils.StrUtil;
import com.alnetix.baketobacco.utils.ToastUtils;
import com.alnetix.baketobacco.view.dialog.CommomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class BakeDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_yxzt)
    ImageView ivYxzt;
    @BindView(R.id.tv_yxzt)
    TextView tvYxzt;
    @BindView(R.id.iv_pc)
    ImageView ivPc;
    @BindView(R.id.tv_pc)
    TextView tvPc;
    @BindView(R.id.iv_ps)
    ImageView ivPs;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.iv_gfj)
    ImageView ivGfj;
    @BindView(R.id.tv_gfj)
    TextView tvGfj;
    @BindView(R.id.iv_hkms)
    ImageView ivHkms;
    @BindView(R.id.tv_hkms)
    TextView tvHkms;
    @BindView(R.id.iv_fj)
    ImageView ivFg;
    @BindView(R.id.tv_fj)
    TextView tvFj;
    @BindView(R.id.iv_pwbj)
    ImageView ivPwbj;
    @BindView(R.id.iv_pybj)
    ImageView ivPybj;
    @BindView(R.id.tv_pybj)
    TextView tvPybj;
    @BindView(R.id.iv_telephome)
    ImageView ivTelephone;
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.tv_factoryName)
    TextView tvFactoryName;
    @BindView(R.id.tv_data_input)
    TextView tvDataInput;

    @BindView(R.id.ll_function_01)
    LinearLayout llFunction_01;
    @BindView(R.id.iv_set_dry)
    ImageView ivSetDry;
    @BindView(R.id.iv_set_wet)
    ImageView ivSetWet;
    @BindView(R.id.iv_set_time)
    ImageView ivSetTime;
    @BindView(R.id.tv_stage_set)
    TextView tvStageSet;
    @BindView(R.id.tv_local_number)
    TextView tvLocalNumber;
    @BindView(R.id.tv_stage_time)
    TextView tvStageTime;
    @BindView(R.id.tv_sum_time)
    TextView tvSumTime;
    @BindView(R.id.tv_dry_target)
    TextView tvDryTarget;
    @BindView(R.id.tv_dry_actual_top)
    TextView tvDryActualTop;
    @BindView(R.id.tv_dry_actual_lower)
    TextView tvDryActualLower;
    @BindView(R.id.tv_wet_target)
    TextView tvWetTarget;
    @BindView(R.id.tv_wet_actual_top)
    TextView tvWetActualTop;
    @BindView(R.id.tv_wet_actual_lower)
    TextView tvWetActualLower;
    @BindView(R.id.tv_target_time)
    TextView tvTargetTime;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.iv_fjwdl)
    ImageView ivFjwdl;
    @BindView(R.id.tv_fjwdl)
    TextView tvFjwdl;

    @BindView(R.id.iv_flame)
    ImageView ivFlame;
    @BindView(R.id.iv_flame_abnormal)
    ImageView ivFlameAbnormal;
    @BindView(R.id.iv_communication_fail)
    ImageView ivCommunicationFail;
    @BindView(R.id.tv_flame)
    TextView tvFlame;
    @BindView(R.id.tv_flame_abnormal)
    TextView tvFlameAbnormal;
    @BindView(R.id.tv_communication_fail)
    TextView tvCommunicationFail;
    @BindView(R.id.tv_fire_up_fail)
    TextView tvFireUpFail;
    @BindView(R.id.iv_fire_up_fail)
    ImageView ivFireUpFail;
    @BindView(R.id.ll_fuel_equipment_main_info)
    LinearLayout llFuelEquipmentMainInfo;
    @BindView(R.id.iv_pump_1_run_status)
    ImageView ivPump1RunStatus;
    @BindView(R.id.iv_pump_2_run_status)
    ImageView ivPump2RunStatus;
    @BindView(R.id.tv_pump_1_run_status)
    TextView tvPump1RunStatus;
    @BindView(R.id.tv_pump_2_run_status)
    TextView tvPump2RunStatus;
    @BindView(R.id.ll_fuel_alarm)
    LinearLayout llFuelAlarm;

    @BindView(R.id.ll_equipment_info)
    LinearLayout llEquipmentInfo;
    @BindView(R.id.rv_equipment_info)
    RecyclerView rvEquipmentInfo;

    /**
     * Cached in onCreate before initView runs, because every later label lookup, including those
     * in network callbacks, goes through this field.
     */
    Resources resources;
    /**
     * Sent as the serialNo array in both queries. It holds at most one entry, the serial from the
     * intent, and stays empty when that serial is an empty string.
     */
    private List<String> listSerialNo = new ArrayList<>();
    /**
     * Runs on the thread that created the activity. MSG_ONE starts a realtime poll and MSG_TWO
     * checks the wet-bulb entry of the edit dialog, with msg.obj carrying the EditText to check.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ONE:
                    // The poll is started on a fresh short-lived thread; initData itself only
                    // builds a map and hands it to the asynchronous request.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    }).start();
                    break;
                case MSG_TWO:
                    // The EditText travels in msg.obj because several dialogs may have been
                    // created, and each one queues its own field.
                    EditText et_edit = (EditText) msg.obj;
                    String s = et_edit.getText().toString();
                    // Cases, traced: ".5" or "38." get the invalid-temperature toast; "38.3" has a
                    // decimal part not ending in 5 or 0, so the user is told steps are 0.5 and the
                    // text is replaced by StrUtil.changeAccuracy; "380" has no dot and more than
                    // two digits, so it is cleared; "38" and "38.5" pass untouched.
                    if (s.endsWith(".") || s.startsWith(".")) {
                        ToastUtils.showShort("请输入正确的温度值");
                    } else if (s.contains(".")) {
                        if (!s.endsWith("5") && !s.endsWith("0")) {
                            ToastUtils.showLong("湿球目标温度增减需以0.5为单位");
                            // setText fires afterTextChanged again, which queues a new MSG_TWO;
                            // the removeMessages call below drops it, so the rewritten text is not
                            // checked a second time.
                            et_edit.setText(StrUtil.changeAccuracy(s));
                        }
                    } else if (!s.contains(".")) {
                        // Only whole numbers of up to two digits get past this check, so 0 to 99
                        // are accepted.
                        if (s.length() > 2) {
                            ToastUtils.showShort("请输入正确的温度值");
                            et_edit.setText("");
                        }
                    }
                    // Clears every MSG_TWO still waiting. When several keystrokes fall inside the
                    // one-second delay, the field is checked only once, when the earliest queued
                    // message fires.
                    handler.removeMessages(MSG_TWO);
                    break;
            }
        }
    };
    //设备序列号
    private String serial;
    //烘烤房基地编号
    private String roomNo;
    //基地烘烤房编号
    private String localRoomNo;
    /**
     * Holds the code of the last edit button: "1" dry target, "2" wet target, "3" phase time, "4"
     * curve setting. judge and jurisdiction branch on it after the click.
     */
    public String editType;
    //烘烤阶段
    private String step;
    //判断请求类型
    private String type = "bind";
    /**
     * Read from the intent and only forwarded to BakeInfoActivity from the popup menu.
     */
    private String groupId = "";
    //加热设备类型 1：热泵；2：燃油机
    private String heatingType = "";
    /**
     * Built once by setDetailPopWin and reused on every later menu opening.
     */
    private PopupWindow mDetailPopWin;
    /**
     * what codes for the handler: MSG_ONE starts a poll and MSG_TWO checks the wet-bulb entry.
     */
    public static final int MSG_ONE = 1;
    public static final int MSG_TWO = 2;
    /**
     * The first row of the latest successful realtime response; each poll replaces it.
     */
    private RoomListInfo.NewRoomListInfo newRoomListInfo;
    private String factoryName;
    private EquipmentInfoListAdapter adapter;
    /**
     * Reused on every poll. It is cleared before the eleven rows are added, so repeated polls
     * never pile up duplicate rows in the adapter.
     */
    private List<EquipmentInfoEntity> equipmentInfoEntityList = new ArrayList<>();
    private String rooBingUser;
    private String bindUserId;
    private String telePhone;
    private String heatingTypeName = "";
    /**
     * Last state value returned by a control request; "1" means the server accepted the request.
     */
    private String state = "";

    /**
     * Only external storage write is requested, and only before opening the data-input screen.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Loop flag for TimeThread. onDestroy sets it, and the thread leaves its loop at the next
     * check after its current sleep.
     */
    private boolean destroyed = false;

    /**
     * The views must be bound by ButterKnife before initView, since initView and the first queries
     * write to the bound fields right away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bake_details);
        ButterKnife.bind(this);
        resources = getResources();
        initView();
    }

    /**
     * Reads the caller's extras, sets up the list and the pull-to-refresh layout, runs the first
     * info query through initEvent and starts the polling thread. The realtime data therefore
     * arrives through the first poll, not from this method.
     */
    private void initView() {
        tvTitle.setText(resources.getString(R.string.sbyxzt));
        serial = getIntent().getStringExtra("serialNo");
        // A local number of "0" from the caller is shown as blank. The call dereferences the
        // extra, so callers must always pass localRoomNo.
        if (getIntent().getStringExtra("localRoomNo").equals("0")) {
            localRoomNo = "";
        } else {
            localRoomNo = getIntent().getStringExtra("localRoomNo");
        }
        // Cleared before the add so the query list holds exactly one serial, or none when the
        // serial extra is empty.
        listSerialNo.clear();
        if (!serial.isEmpty()) {
            listSerialNo.add(serial);
        }
        roomNo = getIntent().getStringExtra("bakeBaseNo");
        // Replaces the field's default value with whatever the caller passed, and that value is
        // sent as the type of both queries.
        type = getIntent().getStringExtra("type");
        groupId = getIntent().getStringExtra("groupId");
        factoryName = getIntent().getStringExtra("factoryName");
        adapter = new EquipmentInfoListAdapter(this);

        rvEquipmentInfo.setLayoutManager(new LinearLayoutManager(this));
        rvEquipmentInfo.setAdapter(adapter);
        rvEquipmentInfo.setNestedScrollingEnabled(false);

        // Pull-down refresh only: load-more is turned off, and the header floats over the content
        // instead of pushing it down.
        refreshLayout.setHeaderView(new ProgressLayout(this));
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setFloatRefresh(true);

        // Hidden until bakeInfoQuery confirms that the logged-in user is the bound user.
        llFunction_01.setVisibility(View.GONE);
        initEvent();

        // The thread's first pass sends MSG_ONE at once, so the first realtime poll starts right
        // after the view is set up.
        timeThread = new TimeThread();
        timeThread.start();
    }

    /**
     * Started once in initView and never restarted; its life is controlled only by the destroyed
     * flag.
     */
    private TimeThread timeThread;


    /**
     * Sends MSG_ONE, sleeps Config.Constant.TIME_30 milliseconds and repeats. An interrupt is only
     * printed, and the loop goes on until destroyed is set.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            // do-while: one message is always sent before the flag is first checked, so even a
            // very short-lived screen polls once.
            do {
                try {
                    Message message = new Message();
                    message.what = MSG_ONE;
                    handler.sendMessage(message);
                    Thread.sleep(Config.Constant.TIME_30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!destroyed);
        }
    }


    /**
     * A pull-down runs both queries, so binding data and readings are refreshed together. Only the
     * realtime callbacks end the refresh animation.
     */
    private void initEvent() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                bakeInfoQuery();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        // Runs the first info query. The first realtime query comes from TimeThread, so both
        // requests start at almost the same time.
        bakeInfoQuery();
    }

    /**
     * Asks for live readings of the serial in listSerialNo and repaints the screen from the first
     * row of the reply. It runs from the timer, from pull-to-refresh and from the BIND and REFRESH
     * events.
     */
    private void initData() {
        final Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("area", "");
        map.put("areaType", "");
        map.put("factory", "");
        // The key order has no meaning; the blank area and factory filters leave the serial as the
        // only filter.
        map.put("serialNo", listSerialNo);
        //实时数据查询
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.REALTIME_QUERY, map, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                // Ends the refresh animation on every reply, even an error code, so a pull-down
                // never stays stuck.
                refreshLayout.finishRefreshing();
                RoomListInfo roomlistInfo = GsonUtil.GsonToBean(result, RoomListInfo.class);
                if (roomlistInfo.getCode().equals("200")) {
                    if (roomlistInfo.getData() != null && roomlistInfo.getData().getList() != null && roomlistInfo.getData().getList().size() > 0) {
                        // Only the first row is used; the query is keyed by one serial, so extra
                        // rows are ignored.
                        newRoomListInfo = roomlistInfo.getData().getList().get(0);
                        step = newRoomListInfo.getBakePhase();
                        heatingType = newRoomListInfo.getHeatingType();
                        tvDryActualTop.setText(newRoomListInfo.getUpdry() + "");
                        tvDryActualLower.setText(newRoomListInfo.getDowndry() + "");
                        tvWetActualTop.setText(newRoomListInfo.getUpwet() + "");
                        tvWetActualLower.setText(newRoomListInfo.getDownwet() + "");
                        // Shown as phase/phase time, for example phase "3" and time "12" give
                        // "3/12".
                        tvStageTime.setText(newRoomListInfo.getBakePhase() + "/" + newRoomListInfo.getPhaseTime());
                        tvSumTime.setText(newRoomListInfo.getBakeTime());
                        tvDryTarget.setText(newRoomListInfo.getTargetDryTemp());
                        tvWetTarget.setText(newRoomListInfo.getTargetWetTemp());
                        tvTargetTime.setText(newRoomListInfo.getPhaseTimeTotal());
                        // The phase number picks the status: above 0, even phases such as 2 get
                        // the sw image and label, odd ones such as 3 get ww1, and 0 or below shows
                        // stop-heating. step is also needed later by showDialog.
                        if (Integer.parseInt(step) > 0) {
                            if (Integer.parseInt(step) % 2 == 0) {
                                Glide.with(BakeDetailsActivity.this).load(R.mipmap.sw).into(ivYxzt);
                                tvYxzt.setText(resources.getString(R.string.sw));
                            } else {
                                ivYxzt.setImageResource(R.mipmap.ww1);
                                tvYxzt.setText(resources.getString(R.string.ww));
                            }
                        } else {
                            ivYxzt.setImageResource(R.mipmap.ww2);
                            tvYxzt.setText(resources.getString(R.string.stop_heat));
                        }
                        // Only the value "1" gets the animated Glide image; every other value
                        // shows the static ps2 image.
                        if (newRoomListInfo.getDehumidification().equals("1")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.ps_k).into(ivPs);
                        } else {
                            ivPs.setImageResource(R.mipmap.ps2);
                        }
                        // Compared as raw strings: "64" and "128" load the two running images with
                        // the di and gao labels, "0" shows fj2 with guan. Any other value leaves
                        // the previous image and text untouched.
                        if (TextUtils.equals("64", newRoomListInfo.getFanStatus())) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.fj_d).into(ivFg);
                            tvFj.setText(resources.getString(R.string.xhfj) + ":" + resources.getString(R.string.di));
                        } else if (TextUtils.equals("128", newRoomListInfo.getFanStatus())) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.fj_g).into(ivFg);
                            tvFj.setText(resources.getString(R.string.xhfj) + ":" + resources.getString(R.string.gao));
                        } else if (TextUtils.equals("0", newRoomListInfo.getFanStatus())) {
                            ivFg.setImageResource(R.mipmap.fj2);
                            tvFj.setText(resources.getString(R.string.xhfj) + ":" + resources.getString(R.string.guan));
                        }
                        // Only "0" and "1" are mapped; any other value keeps whatever the
                        // combustion-support icon showed before.
                        if (newRoomListInfo.getCombustionSupport().equals("0")) {
                            ivGfj.setImageResource(R.mipmap.gfj2);
                            tvGfj.setText(resources.getString(R.string.gfj) + "");
                        } else if (newRoomListInfo.getCombustionSupport().equals("1")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.gfj_k).into(ivGfj);
                            tvGfj.setText(resources.getString(R.string.gfj) + "");
                        }
                        // Curve codes "3", "2", "1" and "0" each get their own label; "2", "1" and
                        // "0" share the zd image, and any other value falls back to the disabled
                        // zd2 image with the default label.
                        if (newRoomListInfo.getCurve().equals("3")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.sd).into(ivHkms);
                            tvHkms.setText(resources.getString(R.string.zs) + "");
                        } else if (newRoomListInfo.getCurve().equals("2")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.zd).into(ivHkms);
                            tvHkms.setText(resources.getString(R.string.xby) + "");
                        } else if (newRoomListInfo.getCurve().equals("1")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.zd).into(ivHkms);
                            tvHkms.setText(resources.getString(R.string.zby) + "");
                        } else if (newRoomListInfo.getCurve().equals("0")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.zd).into(ivHkms);
                            tvHkms.setText(resources.getString(R.string.sby) + "");
                        } else {
                            ivHkms.setImageResource(R.mipmap.zd2);
                            tvHkms.setText(resources.getString(R.string.hkms) + "");
                        }
                        // Shed "0" highlights the upper dry and wet readings and greys the lower
                        // ones; "1" does the reverse. Any other value changes the icon but keeps
                        // the colours from the last poll.
                        if (newRoomListInfo.getBakeShed().equals("0")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.sp).into(ivPc);
                            tvPc.setText(resources.getString(R.string.sp));
                            tvWetActualTop.setTextColor(getResources().getColor(R.color.colorTextHomeLight));
                            tvDryActualTop.setTextColor(getResources().getColor(R.color.colorTextHomeLight));
                            tvDryActualLower.setTextColor(getResources().getColor(R.color.gray_06));
                            tvWetActualLower.setTextColor(getResources().getColor(R.color.gray_06));
                        } else if (newRoomListInfo.getBakeShed().equals("1")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.xp).into(ivPc);
                            tvPc.setText(resources.getString(R.string.xp));
                            tvDryActualLower.setTextColor(getResources().getColor(R.color.colorTextHomeLight));
                            tvWetActualLower.setTextColor(getResources().getColor(R.color.colorTextHomeLight));
                            tvWetActualTop.setTextColor(getResources().getColor(R.color.gray_06));
                            tvDryActualTop.setTextColor(getResources().getColor(R.color.gray_06));
                        } else {
                            ivPc.setImageResource(R.mipmap.xp2);
                            tvPc.setText(resources.getString(R.string.pc));
                        }
                        // Values "1" and "2" both show the error image; "0" and anything else show
                        // the normal one.
                        if (newRoomListInfo.getDeviateTempAlarm().equals("0")) {
                            ivPwbj.setImageResource(R.mipmap.pw2);
                        } else if (newRoomListInfo.getDeviateTempAlarm().equals("1")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.pw_err).into(ivPwbj);
                        } else if (newRoomListInfo.getDeviateTempAlarm().equals("2")) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.pw_err).into(ivPwbj);
                        } else {
                            ivPwbj.setImageResource(R.mipmap.pw2);
                        }
                        // Empty voltage leaves the previous icon and text. "-" shows a
                        // placeholder. A number outside 200 to 250 shows the error image: "260" or
                        // "190" give error, "220" gives normal, and the text always reads the
                        // value with a "v".
                        if (!TextUtils.isEmpty(newRoomListInfo.getVoltage())) {
                            if (!newRoomListInfo.getVoltage().equals("-")) {
                                int voltage = Integer.parseInt(newRoomListInfo.getVoltage());
                                if (voltage > 250) {
                                    Glide.with(BakeDetailsActivity.this).load(R.mipmap.py_err).into(ivPybj);
                                    tvPybj.setText(resources.getString(R.string.dy) + ":" + voltage + "v");
                                } else if (voltage < 200) {
                                    Glide.with(BakeDetailsActivity.this).load(R.mipmap.py_err).into(ivPybj);
                                    tvPybj.setText(resources.getString(R.string.dy) + ":" + voltage + "v");
                                } else {
                                    ivPybj.setImageResource(R.mipmap.dy2);
                                    tvPybj.setText(resources.getString(R.string.dy) + ":" + voltage + "v");
                                }
                            } else {
                                ivPybj.setImageResource(R.mipmap.dy2);
                                tvPybj.setText(resources.getString(R.string.dy) + ":" + "-" + "v");
                            }
                        }
                        // A fan code of "0" also loads the fan error image; any other value shows
                        // the normal one again.
                        if (TextUtils.equals("0", newRoomListInfo.getFanStatus())) {
                            Glide.with(BakeDetailsActivity.this).load(R.mipmap.fj_err).into(ivFjwdl);
                        } else {
                            ivFjwdl.setImageResource(R.mipmap.fj2);
                        }

                        // The fuel block is shown only for heating type "2". Nothing here hides it
                        // for other types, so its visibility is what the layout or an earlier poll
                        // left.
                        if (heatingType!=null && heatingType.equals("2")) {
                            llFuelEquipmentMainInfo.setVisibility(View.VISIBLE);
                            llEquipmentInfo.setVisibility(View.VISIBLE);
                            if (newRoomListInfo.getFuelFlameStatus().equals("1")) {
                                ImageUtil.glideLoadImage(BakeDetailsActivity.this,R.drawable.flame_gif,ivFlame);
                                tvFlame.setText("火焰：有");
                            } else {
                                ivFlame.setImageResource(R.mipmap.no_flame);
                                tvFlame.setText("火焰：无");
                            }
                            if (newRoomListInfo.getFuelPump1Status().equals("1")) {
                                ImageUtil.glideLoadImage(BakeDetailsActivity.this,R.mipmap.zd,ivPump1RunStatus);
                                tvPump1RunStatus.setText("1泵：运行");
                            } else {
                                ivPump1RunStatus.setImageResource(R.mipmap.zd2);
                                tvPump1RunStatus.setText("1泵：停止");
                            }
                            if (newRoomListInfo.getFuelPump2Status().equals("1")) {
                                ImageUtil.glideLoadImage(BakeDetailsActivity.this,R.mipmap.zd,ivPump2RunStatus);
                                tvPump2RunStatus.setText("2泵：运行");
                            } else {
                                ivPump2RunStatus.setImageResource(R.mipmap.zd2);
                                tvPump2RunStatus.setText("2泵：停止");
                            }

                            // heatingType was read from this same row above and the block runs
                            // only for "2", so the name is always the second label here.
                            if (newRoomListInfo.getHeatingType().equals("1")) {
                                heatingTypeName = "热泵";
                            } else if (newRoomListInfo.getHeatingType().equals("2")) {
                                heatingTypeName = "燃油机";
                            }
                            // Model "1" is shown as the first mode label and anything else as the
                            // second. The other rows pass the raw server values with a fixed unit
                            // suffix.
                            EquipmentInfoEntity entity1 = new EquipmentInfoEntity("加热设备类型", heatingTypeName);
                            EquipmentInfoEntity entity2 = new EquipmentInfoEntity("模式", newRoomListInfo.getFuelModel().equals("1") ? "自设" : "自动");
                            EquipmentInfoEntity entity3 = new EquipmentInfoEntity("档位", newRoomListInfo.getFuelGear());
                            EquipmentInfoEntity entity4 = new EquipmentInfoEntity("风机百分比", newRoomListInfo.getFanScale(), "%");
                            EquipmentInfoEntity entity5 = new EquipmentInfoEntity("目标失水率", newRoomListInfo.getDriageTarget(), "%");
                            EquipmentInfoEntity entity6 = new EquipmentInfoEntity("实际失水率", newRoomListInfo.getDriage(), "%");
                            EquipmentInfoEntity entity7 = new EquipmentInfoEntity("累计耗油量", newRoomListInfo.getFuelQtripSum(), "L");
                            EquipmentInfoEntity entity8 = new EquipmentInfoEntity("当前流量", newRoomListInfo.getFuelCurrentFlow(), "ml/min");
                            EquipmentInfoEntity entity9 = new EquipmentInfoEntity("点火次数", newRoomListInfo.getFuelIgniteCount(), "次");
                            EquipmentInfoEntity entity10 = new EquipmentInfoEntity("1泵累计运行时间", newRoomListInfo.getFuelPump1RunTime(), "h");
                            EquipmentInfoEntity entity11 = new EquipmentInfoEntity("2泵累计运行时间", newRoomListInfo.getFuelPump2RunTime(), "h");

                            // Cleared and refilled in a fixed order, so the adapter always gets
                            // eleven rows in the same order.
                            equipmentInfoEntityList.clear();
                            equipmentInfoEntityList.add(entity1);
                            equipmentInfoEntityList.add(entity2);
                            equipmentInfoEntityList.add(entity3);
                            equipmentInfoEntityList.add(entity4);
                            equipmentInfoEntityList.add(entity5);
                            equipmentInfoEntityList.add(entity6);
                            equipmentInfoEntityList.add(entity7);
                            equipmentInfoEntityList.add(entity8);
                            equipmentInfoEntityList.add(entity9);
                            equipmentInfoEntityList.add(entity10);
                            equipmentInfoEntityList.add(entity11);

                            // Hands the shared list to the adapter on each poll; the next poll
                            // clears the same list in place.
                            adapter.setData(equipmentInfoEntityList);

                        }
                    }
                } else {
                    // A non-200 code shows the server message and leaves the whole screen as the
                    // last good reply painted it.
                    showText(roomlistInfo.getMsg());
                }


            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed request also ends the refresh animation and shows a generic failure
                // text.
                refreshLayout.finishRefreshing();
                showText(resources.getString(R.string.hqsjsb));
            }
        });
    }

    /**
     * Loads binding and contact data for the serial. It sets roomNo, which gates every control
     * action, refreshes the header and number labels, and picks the controls shown from the bound
     * user id. Called at start, on pull-down and after a binding screen returns OK.
     */
    private void bakeInfoQuery() {
        final Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("area", "");
        map.put("areaType", "");
        map.put("factory", "");
        map.put("serialNo", listSerialNo);
        // Same body as the realtime query plus a "formate" value of "list".
        map.put("formate", "list");
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.INFO_QUERY, map, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, "bakeInfoQuery---" + result);
                BakeInfoQueryEntity bakeInfoQueryEntity = GsonUtil.GsonToBean(result, BakeInfoQueryEntity.class);
                if (bakeInfoQueryEntity.getCode().equals("200")) {
                    if (bakeInfoQueryEntity.getData() != null && bakeInfoQueryEntity.getData().getList() != null && bakeInfoQueryEntity.getData().getList().size() > 0) {
                        List<BakeInfoQueryEntity.DataDTO.ListDTO> listDTOList = bakeInfoQueryEntity.getData().getList();
                        // Only the first row of the reply is used.
                        BakeInfoQueryEntity.DataDTO.ListDTO listDTO = listDTOList.get(0);
                        // Assigned even when empty. An empty roomNo makes judge and the data-input
                        // button open the binding prompt instead of acting.
                        roomNo = listDTO.getIdTBI();
                        // Factory name and local number overwrite the intent values only when the
                        // server sends non-empty text, so a blank reply keeps what the caller
                        // gave.
                        if (listDTO.getFactoryName() != null && !listDTO.getFactoryName().isEmpty()) {
                            factoryName = listDTO.getFactoryName();
                        }
                        if (listDTO.getIdLocal() != null && !listDTO.getIdLocal().isEmpty()) {                                 //基地烘烤房编号
                            localRoomNo = listDTO.getIdLocal();
                        }
                        // The serial is added after a dash only when it is non-empty, for example
                        // "F-ABC123"; with an empty serial only the factory name shows.
                        tvFactoryName.setText(factoryName + (serial.isEmpty() ? "" : ("-" + serial)));
                        tvLxr.setText(resources.getString(R.string.lxr)+"："+listDTO.getContactName());//联系人
                        tvLocalNumber.setText(resources.getString(R.string.kfyjh)+"："+listDTO.getIdTBI()+"-"+localRoomNo);
                        // No barn number means the device is unbound: the phone icon and menu
                        // button are hidden, and data input and stage setting stay visible, so
                        // tapping them leads to the binding prompt.
                        if (TextUtils.isEmpty(listDTO.getIdTBI())) {
                            ivTelephone.setVisibility(View.INVISIBLE);
                            llFunction_01.setVisibility(View.INVISIBLE);
                            tvDataInput.setVisibility(View.VISIBLE);
                            tvStageSet.setVisibility(View.VISIBLE);
                        } else {
                            // Contact phone, bound user and user id are only stored when a barn
                            // number exists; the dial button uses telePhone.
                            telePhone = listDTO.getContactMobile();
                            rooBingUser = listDTO.getBindUser();
                            bindUserId = listDTO.getUserId();
                            //如果当前登录账号等于绑定账号
                            if (TextUtils.equals(bindUserId, PreferenceUtil.getString(Config.Constant.USER_ID, ""))) {
                                // The bound user gets the menu and the three edit icons; the dial
                                // button is hidden because the bound user is the contact.
                                llFunction_01.setVisibility(View.VISIBLE);
                                ivTelephone.setVisibility(View.INVISIBLE);
                                ivSetDry.setVisibility(View.VISIBLE);
                                ivSetWet.setVisibility(View.VISIBLE);
                                ivSetTime.setVisibility(View.VISIBLE);
                                tvDataInput.setVisibility(View.VISIBLE);
                                tvStageSet.setVisibility(View.VISIBLE);
                            } else {
                                // Any other user sees only the dial button to reach the contact;
                                // edit icons and menu are hidden.
                                ivTelephone.setVisibility(View.VISIBLE);
                                ivSetDry.setVisibility(View.GONE);
                                ivSetWet.setVisibility(View.GONE);
                                ivSetTime.setVisibility(View.GONE);
                                tvDataInput.setVisibility(View.INVISIBLE);
                                tvStageSet.setVisibility(View.INVISIBLE);
                                llFunction_01.setVisibility(View.GONE);
                            }
                        }

                    }
                } else {
                    showText(bakeInfoQueryEntity.getMsg());
                }
            }


            // Failure is ignored here: no message is shown, and the refresh animation is ended by
            // the realtime callback instead.
            @Override
            public void requestFailure(Request request, IOException e) {


            }
        });

    }

    /**
     * One handler for the screen's buttons, bound by ButterKnife, separate from onClick, which
     * serves the popup menu items.
     */
    @OnClick({R.id.ll_back_01, R.id.iv_set_dry, R.id.iv_set_wet, R.id.iv_set_time, R.id.iv_telephome, R.id.ll_function_01, R.id.tv_data_input, R.id.tv_stage_set, R.id.tv_history_curve, R.id.ll_fuel_equipment_main_info})
    public void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_01:
                finish();
                break;
            case R.id.ll_function_01:
                // Dims the window before the popup shows; the popup's dismiss listener sets the
                // alpha back to 1.
                backgroundAlpha(0.5f);
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = windowManager.getDefaultDisplay().getWidth();
                setDetailPopWin();
                // The x offset is the screen width minus 150 pixels from the anchor's left edge,
                // pushing the menu toward the right side.
                mDetailPopWin.showAsDropDown(v, width - 150, 0);
                break;
            // Each edit icon stores its code in editType before judge, which reads it to pick the
            // dialog focus.
            case R.id.iv_set_dry:
                editType = "1";
                judge();
                break;
            case R.id.iv_set_wet:
                editType = "2";
                judge();
                break;
            case R.id.iv_set_time:
                editType = "3";
                judge();
                break;
            // Opens the dialer with the number pre-filled; the user still has to place the call.
            case R.id.iv_telephome:
                Intent intent_dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telePhone));
                startActivity(intent_dial);
                break;
            case R.id.tv_data_input:
                // Unbound devices get a prompt that starts binding with request code 1; bound ones
                // go through the storage permission check before the business screen opens.
                if (TextUtils.isEmpty(roomNo)) {
                    new CommomDialog(BakeDetailsActivity.this, R.style.Dialog, resources.getString(R.string.sfbd), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Intent intent = new Intent(mContext, BindingDeviceActivity.class);
                                intent.putExtra("serial", serial);
                                startActivityForResult(intent, 1);
                            }
                        }
                    }).setTitle(resources.getString(R.string.bdts)).show();
                } else {
                    requestPermission();
                }
                break;
            // 燃油机设备信息：带上最近一次轮询的数据
            case R.id.ll_fuel_equipment_main_info:
                Intent intent_fuel = new Intent(mContext, FuelHeatEquipInfoActivity.class);
                intent_fuel.putExtra("serial", serial);
                intent_fuel.putExtra("bakeBaseNo", roomNo);
                intent_fuel.putExtra("data", newRoomListInfo);
                startActivity(intent_fuel);
                break;
            // Opens history for the current serial and names; no binding check, so it also works
            // for unbound devices.
            case R.id.tv_history_curve:
                Intent intent_history_curve = new Intent(BakeDetailsActivity.this, HistoryCurveActivity.class);
                intent_history_curve.putExtra("serial", serial);
                intent_history_curve.putExtra("factoryName", factoryName);
                intent_history_curve.putExtra("localRoomNo", localRoomNo);
                intent_history_curve.putExtra("bakeBaseNo", roomNo);
                startActivity(intent_history_curve);


                break;
            // Stage setting goes through judge like the edit icons; judge opens SetCurveActivity
            // for code "4" once the barn is bound.
            case R.id.tv_stage_set:
                editType = "4";
                judge();
            default:
                break;
        }
    }

    /**
     * Passes only the barn number; called once the storage permission is known to be granted.
     */
    private void intentCuringBarnBusinessActivity() {
        Intent intent_traceability = new Intent(mContext, CuringBarnBusinessActivity.class);
        intent_traceability.putExtra("bakeBaseNo", roomNo);
        startActivity(intent_traceability);
    }

    /**
     * Granted already: open the screen. Denied before: explain, then ask again. Denied with
     * don't-ask: ask straight away. The results come back to onRequestPermissionsResult.
     */
    private void requestPermission() {
        PermissionUtils.checkMorePermissions(this, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                intentCuringBarnBusinessActivity();
            }

            // The explain dialog only re-requests when its button is pressed; dismissing it ends
            // the flow with nothing shown.
            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                PermissionUtils.showExplainDialog(BakeDetailsActivity.this, "此功能需要获取文件或相册权限,请点击允许授权",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionUtils.requestMorePermissions(BakeDetailsActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                            }
                        });
            }

            // The request is sent again straight away; the outcome is handled by
            // onRequestPermissionsResult.
            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(BakeDetailsActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    /**
     * Only this screen's request code is handled. Grant opens the business screen, plain denial
     * shows a toast, and don't-ask denial offers the app settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            PermissionUtils.onRequestMorePermissionsResult(this, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    intentCuringBarnBusinessActivity();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ToastUtils.showLong("此功能需要获取访问文件或相册权限,请点击允许授权");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    PermissionUtils.showToAppSettingDialog(BakeDetailsActivity.this, "此功能需要获取文件或相册权限，点击前往，将跳转到应用的设置界面，请开启应用的相机权限");
                }
            });
        }
    }

    /**
     * The edit dialog shared by showDialog, its cancel button and setUp's success path, which
     * dismisses it after a saved update.
     */
    private Dialog dialog;

    /**
     * Routes an edit action. With no barn number it offers binding, passing groupId "0", with
     * request code 1 so onActivityResult reloads. Otherwise codes 1 to 3 open the edit dialog with
     * the current targets, and code 4 opens the curve screen.
     */
    public void judge() {
        if (TextUtils.isEmpty(roomNo)) {
            new CommomDialog(BakeDetailsActivity.this, R.style.Dialog, resources.getString(R.string.sfbd), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent(mContext, BindingDeviceActivity.class);
                        intent.putExtra("serial", serial);
                        intent.putExtra("groupId", "0");
                        startActivityForResult(intent, 1);
                    }
                }
            }).setTitle(resources.getString(R.string.bdts)).show();
        } else {
            // All three edit codes pass the same three current values; only the code differs, and
            // it decides which field gets focus.
            if (TextUtils.equals("1", editType)) {
                showDialog("1", tvDryTarget.getText().toString(), tvWetTarget.getText().toString(), tvTargetTime.getText().toString());
            } else if (TextUtils.equals("2", editType)) {
                showDialog("2", tvDryTarget.getText().toString(), tvWetTarget.getText().toString(), tvTargetTime.getText().toString());
            } else if (TextUtils.equals("3", editType)) {
                showDialog("3", tvDryTarget.getText().toString(), tvWetTarget.getText().toString(), tvTargetTime.getText().toString());
            } else if (TextUtils.equals("4", editType)) {
                Intent intent_set_curve = new Intent(mContext, SetCurveActivity.class);
                intent_set_curve.putExtra("serial", serial);
                intent_set_curve.putExtra("baseRoomNo", roomNo);
                startActivity(intent_set_curve);
            }
        }
    }

    /**
     * Asks the server whether the barn may be controlled automatically and, if the returned state
     * is "1", performs the same dispatch as judge. The serial parameter shadows the field and is
     * what goes to the curve screen.
     */
    public void jurisdiction(String serial) {//判断权限

        // Only the barn number is sent; access is decided per barn.
        Map<String, Object> map = new HashMap<>();
        map.put("bakery", roomNo);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.AUTO_CONTROL_ACCESS, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.i(TAG, result);
                dismissProgress();
                CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (commonResponse.getCode().equals("200")) {
                    state = commonResponse.getData().getState();
                    // Any state other than "1" shows the server message and stops, so no dialog
                    // opens.
                    if (!state.equals("1")) {
                        showText(commonResponse.getMsg());
                        return;
                    }
                    if (TextUtils.equals("1", editType)) {
                        showDialog("1", tvDryTarget.getText().toString(), tvWetTarget.getText().toString(), tvTargetTime.getText().toString());
                    } else if (TextUtils.equals("2", editType)) {
                        showDialog("2", tvDryTarget.getText().toString(), tvWetTarget.getText().toString(), tvTargetTime.getText().toString());
                    } else if (TextUtils.equals("3", editType)) {
                        showDialog("3", tvDryTarget.getText().toString(), tvWetTarget.getText().toString(), tvTargetTime.getText().toString());
                    } else if (TextUtils.equals("4", editType)) {
                        Intent intent_set_curve = new Intent(mContext, SetCurveActivity.class);
                        intent_set_curve.putExtra("serial", serial);
                        intent_set_curve.putExtra("baseRoomNo", roomNo);
                        startActivity(intent_set_curve);
                    }
                } else {
                    showText(commonResponse.getMsg());
                }
            }


            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    /**
     * Builds the edit dialog for dry target, wet target and phase time, prefilled from the labels.
     * The type argument shadows the request-type field and only picks which field gets focus.
     * Confirming sends all three values through setUp.
     */
    public void showDialog(String type, String dry, String wet, String runtime) {
        // step comes from the realtime reply; without a phase the dialog is refused, since the
        // update has to send a phase.
        if (step != null && !step.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View view = getLayoutInflater().inflate(R.layout.dialog_edit, null);
            TextView quedin = view.findViewById(R.id.tv_quedin);
            TextView quxiao = view.findViewById(R.id.tv_quxiao);
            final EditText et_edit_01 = view.findViewById(R.id.et_edit_01);
            final EditText et_edit_02 = view.findViewById(R.id.et_edit_02);
            final EditText et_edit_03 = view.findViewById(R.id.et_edit_03);
            // Each change to the wet field queues a MSG_TWO one second later, and the handler
            // checks the text then.
            et_edit_02.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Message msg = new Message();
                    msg.what = MSG_TWO;
                    msg.obj = et_edit_02;
                    // The text is read when the message runs, not now, so the check sees what was
                    // typed within that second.
                    handler.sendMessageDelayed(msg, 1000);
                }
            });
            // In even phases, for example phase 4, the dry and wet fields are disabled and greyed,
            // so only the phase time can be changed.
            if (Integer.parseInt(step) % 2 == 0) {
                et_edit_01.setEnabled(false);
                et_edit_01.setTextColor(getResources().getColor(R.color.gray_02));
                et_edit_02.setEnabled(false);
                et_edit_02.setTextColor(getResources().getColor(R.color.gray_02));
            }

            // Touches outside don't close the dialog; only cancel or a saved update does.
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            // Dry is rounded to a whole number, for example "38.6" gives "39"; an empty label
            // gives an empty field.
            et_edit_01.setText(dry.isEmpty() ? "" : (Math.round(Float.parseFloat(dry)) + ""));
            // A decimal wet value goes through StrUtil.changeAccuracy before display; a whole
            // value is shown as-is.
            et_edit_02.setText(wet.contains(".") ? StrUtil.changeAccuracy(wet) : wet);
            et_edit_03.setText(runtime);
            dialog.show();
            // The custom view is set on the window after show(), so it replaces the content the
            // AlertDialog put there while being shown.
            dialog.getWindow().setContentView(view);
            // Only the field matching the tapped icon gets focus; type "3" focuses the time field
            // even when the other two are disabled.
            if (TextUtils.equals("1", type)) {
                et_edit_01.setFocusable(true);
                et_edit_01.setFocusableInTouchMode(true);
                et_edit_01.requestFocus();
            }
            if (TextUtils.equals("2", type)) {
                et_edit_02.setFocusable(true);
                et_edit_02.setFocusableInTouchMode(true);
                et_edit_02.requestFocus();
            }
            if (TextUtils.equals("3", type)) {
                et_edit_03.setFocusable(true);
                et_edit_03.setFocusableInTouchMode(true);
                et_edit_03.requestFocus();
            }
            // Clearing this flag lets the soft keyboard open for the EditTexts in the dialog
            // window.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            quedin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked in order dry, wet, time; the first empty field gets its message and
                    // nothing is sent. The dialog stays open until setUp succeeds.
                    if (et_edit_01.getText().toString().equals("")) {
                        showText(resources.getString(R.string.qsrgqmbwd));
                    } else if (et_edit_02.getText().toString().equals("")) {
                        showText(resources.getString(R.string.qsrsqmbwd));
                    } else if (et_edit_03.getText().toString().equals("")) {
                        showText(resources.getString(R.string.qsrjdmbsj));
                    } else {
                        setUp(serial, et_edit_01.getText().toString(), et_edit_02.getText().toString(), step, et_edit_03.getText().toString());
                    }

                }
            });
            // Cancel only closes the dialog; the labels keep the last values the server accepted.
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            showText("设备当前运行阶段为空，请重试");
        }

    }

    /**
     * Sends the new targets with the current phase. On state "1" the labels take the sent values
     * and the dialog closes. Other replies leave the dialog open for another try.
     */
    public void setUp(String serial, String targetDryTemp, String targetWetTemp, String bakePhase, String phaseTime) {
        showProgress(resources.getString(R.string.zzszqsh), false);
        final Map<String, Object> map = new HashMap<>();
        // The barn is identified by roomNo; the serial parameter is not put in the body.
        map.put("bakery", roomNo);
        map.put("targetDryTemp", targetDryTemp);
        map.put("bakePhase", bakePhase);
        map.put("targetWetTemp", targetWetTemp);
        map.put("timeOfPhase", phaseTime);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.AUTO_CONTROL_PARAMS_UPDATE, map, new NetRequest.DataCallBack() {
               @Override
               public void requestSuccess(String result) throws Exception {
                   Log.i(TAG, result + "   " + Config.NewAPI.AUTO_CONTROL_PARAMS_UPDATE + map.toString());
                   dismissProgress();
                   CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                   // Code 200 only means the request was handled; the state field decides whether
                   // the targets were applied.
                   if (commonResponse.getCode().equals("200")) {
                       state = commonResponse.getData().getState();
                       // State "0" shows its fixed message, and the separate check below then also
                       // shows the server message, so two messages appear.
                       if (state.equals("0")) {
                           showText(resources.getString(R.string.qqcswdy));
                       }
                       // Labels are updated from the sent values, not read back from the server,
                       // so they match what the user entered.
                       if (state.equals("1")) {
                           tvDryTarget.setText(targetDryTemp);
                           tvWetTarget.setText(targetWetTemp);
                           tvTargetTime.setText(phaseTime);
                           dialog.dismiss();
                           showText(resources.getString(R.string.szcg));
                       } else {
                           showText(commonResponse.getMsg());
                       }
                   } else {
                       // The server text "参数错误" ("parameter error") is swapped for a request to
                       // enter correct values; other errors are shown as sent.
                       showText(commonResponse.getMsg().equals("参数错误") ? "请输入正确的参数值" : commonResponse.getMsg());

                   }
               }

               @Override
               public void requestFailure(Request request, IOException e) {
                   dismissProgress();
                   showText(resources.getString(R.string.czsb));
               }
           }

        );
    }


    /**
     * Creates the overflow popup on first use with its three item listeners. Each call resets the
     * barn-info visibility, background, touch handling and the dismiss listener that restores the
     * window alpha.
     */
    private void setDetailPopWin() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.bake_details_menu, null);
        TextView tv_bake_info = contentView.findViewById(R.id.tv_bake_info);  //烤房基本信息
        TextView tv_biology = contentView.findViewById(R.id.tv_biology);  //生物质
        TextView tv_updata_device = contentView.findViewById(R.id.tv_updata_device);  //设备更新
        // The popup and its listeners are created once; later calls reuse the popup made on the
        // first call.
        if (mDetailPopWin == null) {
            mDetailPopWin = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            tv_bake_info.setOnClickListener(this);
            tv_biology.setOnClickListener(this);
            tv_updata_device.setOnClickListener(this);
        }
        // The barn-info item is meant only for the bound user, using the same comparison as
        // bakeInfoQuery.
        if (TextUtils.equals(bindUserId, PreferenceUtil.getString(Config.Constant.USER_ID, ""))) {
            tv_bake_info.setVisibility(View.VISIBLE);
        } else {
            tv_bake_info.setVisibility(View.GONE);
        }
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // or back close the popup.
        mDetailPopWin.setBackgroundDrawable(new BitmapDrawable());
        mDetailPopWin.setOutsideTouchable(true);
        mDetailPopWin.setFocusable(true);
        // Set each time the menu is prepared, so the window returns to full opacity however the
        // popup closes.
        mDetailPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha is written to the activity window's attributes and takes effect on setAttributes
        // at the end.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exactly 1 removes the dim flag and any other value, such as 0.5 for the menu, adds it.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Handles the three popup items. Each closes the popup first, which through its dismiss
     * listener also restores the window alpha.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes serial, roomNo and groupId; this item is visible only to the bound user.
            case R.id.tv_bake_info:
                mDetailPopWin.dismiss();

                Intent intent_more_info = new Intent(this, BakeInfoActivity.class);
                intent_more_info.putExtra("serial", serial);
                intent_more_info.putExtra("roomNo", roomNo);
                intent_more_info.putExtra("groupId", groupId);
                startActivity(intent_more_info);

                break;
            case R.id.tv_biology:
                mDetailPopWin.dismiss();
                // Characters 4 to 8 of the serial are read as a number, which must lie strictly
                // between 20000 and 30000. For example a serial whose fifth to ninth characters
                // are "25000" opens the screen, while "30000" shows a message. The serial must
                // have at least nine characters.
                if (Integer.parseInt(serial.substring(4, 9)) > 20000 && Integer.parseInt(serial.substring(4, 9)) < 30000) {
                    Intent intent_biology = new Intent(mContext, BiologyFurnaceActivity.class);
                    intent_biology.putExtra("serial", serial);
                    intent_biology.putExtra("bakeBaseNo", roomNo);
                    startActivity(intent_biology);
                } else {
                    showText(resources.getString(R.string.gkfmyswzl));
                }

                break;
            // Opens the update screen for this serial and barn number without a binding check.
            case R.id.tv_updata_device:
                mDetailPopWin.dismiss();
                Intent intent_updata_device = new Intent(this, UpdateDeviceActivity.class);
                intent_updata_device.putExtra("serial", serial);
                intent_updata_device.putExtra("roomNo", roomNo);
                startActivity(intent_updata_device);
                break;
        }
    }

    /**
     * Request code 1 comes from both binding prompts. Only an OK result reloads the info query, so
     * the new barn number and controls appear.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    bakeInfoQuery();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Events from other screens: BIND shows the new local number and polls, UNTIE clears the label
     * and closes this screen, and REFRESH replaces the serial and polls.
     */
    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        // The event extra is shown as the barn number; its toString result is used as it stands.
        if (eventModel.getEventType() == EventType.BIND) {
            tvLocalNumber.setText(resources.getString(R.string.kfyjh)+"："+eventModel.getExtra().toString());
            initData();
        } else if (eventModel.getEventType() == EventType.UNTIE) {
            tvLocalNumber.setText(resources.getString(R.string.kfyjh)+"："+"");
            finish();
        } else if (eventModel.getEventType() == EventType.REFRESH) {
            // The new serial also replaces the old one in listSerialNo, which the query sends.
            serial = eventModel.getExtra().toString();
            listSerialNo.clear();
            listSerialNo.add(serial);
            initData();
        }
    }

    /**
     * Stops the refresh loop and drops queued handler work, so no further poll or wet-field check
     * runs after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // TimeThread sees the flag after its current sleep and exits without sending again.
        destroyed = true;
        // The null token removes every pending message and callback, including delayed MSG_TWO
        // checks from an open dialog.
        handler.removeCallbacksAndMessages(null);
    }
}
