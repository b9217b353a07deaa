/*
 * Shows an equipment check form for one barn task, with six radio groups and a remarks box. It
 * either lets the user fill and submit the form or shows an earlier check read-only. Each group's
 * change listener calls selectRadioBtn, which copies the checked button's text into the matching
 * state field. When the intent's step is 0 the form is editable and the submit view is shown. Any
 * other step disables the groups and loads the saved check from the server with getBarnCheck. On
 * submit, onEvnetClick turns the labels into numeric codes and submit posts them, then returns the
 * server's new step to the caller.
 */
package com.alnetix.baketobacco.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.BarnCheckInfo;
import com.alnetix.baketobacco.entity.BusinessBack;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Each state field holds either the checked button's label or an already converted code, and an
 * empty string means "not yet chosen".
 */
public class BarnCheckActivity extends BaseActivity {


    @BindView(R.id.txt_binding)
    TextView tvBinDing;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.fan_rg)
    RadioGroup fanRadioGroup;
    //风机状态
    public String fanState = "";
    @BindView(R.id.auto_control_instrument_rg)
    RadioGroup autoControlInstrumentRadioGroup;
    //自控仪状态
    public String autoControlInstrumentState = "";
    @BindView(R.id.blower_rg)
    RadioGroup blowerRadioGroup;
    //鼓风机状态
    public String blowerState = "";
    @BindView(R.id.heating_equipment_rg)
    RadioGroup heatingEquipmentRadioGroup;
    //加热设备状态
    public String heatingEquipmentState = "";
    @BindView(R.id.enter_wind_door_rg)
    RadioGroup enterWindDoorRadioGroup;
    //进风门状态
    public String enterWindDoorState = "";
    @BindView(R.id.kettle_rg)
    RadioGroup kettleRadioGroup;
    //水壶状态
    public String kettleState = "";
    //底部备注内容
    @BindView(R.id.remarks_et)
    EditText etRemarks;
    /**
     * Filled from etRemarks when the submit view is clicked, or from the loaded check.
     */
    public String remarks = "";

    /**
     * The text of these title views is what selectRadioBtn compares against string resources, so a
     * title whose text matches no resource leaves its state field unchanged.
     */
    @BindView(R.id.fan_tv)
    TextView fanTitle;
    @BindView(R.id.auto_control_instrument_tv)
    TextView autoControlInstrumentTitle;
    @BindView(R.id.blower_tv)
    TextView blowerTitle;
    @BindView(R.id.heating_equipment_tv)
    TextView heatingEquipmentTitle;
    @BindView(R.id.enter_wind_door_tv)
    TextView enterWindDoorTitle;
    @BindView(R.id.kettle_tv)
    TextView kettleTitle;

    @BindView(R.id.fan_normal_rb)
    RadioButton rbDraughtFanNormal;
    @BindView(R.id.fan_damage_rb)
    RadioButton rbDraughtFanDamage;
    @BindView(R.id.auto_control_instrument_normal_rb)
    RadioButton rbACInstrumentNormal;
    @BindView(R.id.auto_control_instrument_damage_rb)
    RadioButton rbACInstrumentDamage;
    @BindView(R.id.blower_normal_rb)
    RadioButton rbBlowerNormal;
    @BindView(R.id.blower_damage_rb)
    RadioButton rbBlowerDamage;
    @BindView(R.id.heating_equipment_normal_rb)
    RadioButton rbHeatingEquipmentNormal;
    @BindView(R.id.heating_equipment_damage_rb)
    RadioButton rbHeatingEquipmentDamage;
    @BindView(R.id.enter_wind_door_normal_rb)
    RadioButton rbEnterWindDoorNormal;
    @BindView(R.id.enter_wind_door_damage_rb)
    RadioButton rbEnterWindDoorDamage;
    @BindView(R.id.kettle_normal_rb)
    RadioButton rbKettleNormal;
    /**
     * The kettle group has four buttons, normal, rbLeak, rbClean and rbNoClean, which map to codes
     * "1", "0", "2" and "3" on submit and back again on load.
     */
    @BindView(R.id.leak_rb)
    RadioButton rbLeak;
    @BindView(R.id.clean_rb)
    RadioButton rbClean;
    @BindView(R.id.no_clean_rb)
    RadioButton rbNoClean;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Set in onCreate before initView runs, because every listener and handler reads strings
     * through it.
     */
    Resources resources;
    /**
     * A shared reference that selectRadioBtn overwrites on each selection; it has no meaning
     * between calls.
     */
    public RadioButton radioButton;
    private String taskId; //任务ID
    /**
     * Read from the intent, defaulting to 0 (editable mode); after a successful submit it is
     * replaced by the server's step and sent back in the result.
     */
    private int step;//任务状态


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bakerybusiness);
        // Views must be bound before initView and initData touch them, or those fields would still
        // be null.
        ButterKnife.bind(BarnCheckActivity.this);
        resources = getResources();
        initView();
        initData();

    }
    private void initView() {
        tvTitle.setText(resources.getString(R.string.kfjc));

        // The listener ignores group and checkedId and passes the title text; selectRadioBtn then
        // looks up the checked button itself.
        fanRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(fanTitle.getText().toString());
            }
        });

        autoControlInstrumentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(autoControlInstrumentTitle.getText().toString());
            }
        });

        blowerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(blowerTitle.getText().toString());
            }
        });

        heatingEquipmentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(heatingEquipmentTitle.getText().toString());
            }
        });

        enterWindDoorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(enterWindDoorTitle.getText().toString());
            }
        });

        kettleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(kettleTitle.getText().toString());
            }
        });
    }

    private void initData() {
        // taskId may be null if the caller did not supply it; it is sent as the "task" parameter
        // in both requests.
        taskId = getIntent().getStringExtra("taskId");
        step = getIntent().getIntExtra("step", 0);

        // Step 0 means no check has been recorded yet, so the form is enabled and the submit view
        // shown.
        if (step == 0) {
            etRemarks.setFocusable(true);
            enableRadioGroup(fanRadioGroup);
            enableRadioGroup(autoControlInstrumentRadioGroup);
            enableRadioGroup(blowerRadioGroup);
            enableRadioGroup(heatingEquipmentRadioGroup);
            enableRadioGroup(enterWindDoorRadioGroup);
            enableRadioGroup(kettleRadioGroup);
            tvBinDing.setVisibility(View.VISIBLE);
        } else {
            // The progress dialog opened here is closed in both callbacks of getBarnCheck.
            showProgress(resources.getString(R.string.jzz), false);
            // Making the remarks box unfocusable keeps it read-only in view mode.
            etRemarks.setFocusable(false);
            tvBinDing.setVisibility(View.GONE);
            disableRadioGroup(fanRadioGroup);
            disableRadioGroup(autoControlInstrumentRadioGroup);
            disableRadioGroup(blowerRadioGroup);
            disableRadioGroup(heatingEquipmentRadioGroup);
            disableRadioGroup(enterWindDoorRadioGroup);
            disableRadioGroup(kettleRadioGroup);
            // Loading checks buttons programmatically, which still works on disabled buttons and
            // fires the group listeners.
            getBarnCheck(taskId);
        }
    }

    @OnClick({R.id.txt_binding, R.id.ll_back})
    public void onEvnetClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_back:
                finish();
                break;
            //提交
            case R.id.txt_binding:
                // Remarks may be empty; only the six radio states are required.
                remarks = etRemarks.getText().toString();
                //检查未选择的项目
                if (TextUtils.isEmpty(fanState)) {
                    showText(resources.getString(R.string.xhfjztmyxz));
                } else if (TextUtils.isEmpty(autoControlInstrumentState)) {
                    showText(resources.getString(R.string.zkyztmyxz));
                } else if (TextUtils.isEmpty(blowerState)) {
                    showText(resources.getString(R.string.gfjztmyxz));
                } else if (TextUtils.isEmpty(heatingEquipmentState)) {
                    showText(resources.getString(R.string.jrsbztmyxz));
                } else if (TextUtils.isEmpty(enterWindDoorState)) {
                    showText(resources.getString(R.string.jfmztmyxz));
                } else if (TextUtils.isEmpty(kettleState)) {
                    showText(resources.getString(R.string.shztmyxz));
                } else {
                    //所有项目已经选择，可以调用提交接口；已转换过的"1"在重新提交时保持正常
                    if (fanState.equals(resources.getString(R.string.zc)) || fanState.equals("1")) {
                        fanState = "1";
                    } else {
                        fanState = "0";
                    }
                    if (autoControlInstrumentState.equals(resources.getString(R.string.zc)) || autoControlInstrumentState.equals("1")) {
                        autoControlInstrumentState = "1";
                    } else {
                        autoControlInstrumentState = "0";
                    }
                    if (blowerState.equals(resources.getString(R.string.zc)) || blowerState.equals("1")) {
                        blowerState = "1";
                    } else {
                        blowerState = "0";
                    }
                    if (heatingEquipmentState.equals(resources.getString(R.string.zc)) || heatingEquipmentState.equals("1")) {
                        heatingEquipmentState = "1";
                    } else {
                        heatingEquipmentState = "0";
                    }
                    if (enterWindDoorState.equals(resources.getString(R.string.zc)) || enterWindDoorState.equals("1")) {
                        enterWindDoorState = "1";
                    } else {
                        enterWindDoorState = "0";
                    }
                    // Four-way mapping for the kettle; a value matching none of the four labels is
                    // sent unchanged.
                    if (kettleState.equals(resources.getString(R.string.zc))) {
                        kettleState = "1";    //正常
                    } else if (kettleState.equals(resources.getString(R.string.ls))) {
                        kettleState = "0";    //漏水
                    } else if (kettleState.equals(resources.getString(R.string.sgj))) {
                        kettleState = "2";    //水壶干净
                    } else if (kettleState.equals(resources.getString(R.string.sbj))) {
                        kettleState = "3";    //水壶不干净
                    }
                    // The dialog stays up until submit's callback dismisses it, and the false flag
                    // is passed so the user waits for the result.
                    showProgress(resources.getString(R.string.tjz), false);
                    submit(taskId, fanState, autoControlInstrumentState, blowerState, heatingEquipmentState, enterWindDoorState, kettleState, remarks);
                }
                break;
        }
    }


    /**
     * 提交数据
     */
    private void submit(String taskId, String fanStatus, String middlewareIdStatus, String blowerStatus, String heatingStatus, String windDoorStatus, String kettleStatus, String remarks) {
        // The task id travels in its own map, separate from the status fields, and
        // inner_postJsonAsync receives both.
        Map<String, String> taskParame = new HashMap<>();
        taskParame.put("task", taskId);

        Map<String, String> paramsMap = new HashMap<>();
        // Keys are the server's field names; middlewareIdStatus carries the auto control
        // instrument state.
        paramsMap.put("middlewareIdStatus", middlewareIdStatus);
        paramsMap.put("fanStatus", fanStatus);
        paramsMap.put("blowerStatus", blowerStatus);
        paramsMap.put("heatingStatus", heatingStatus);
        paramsMap.put("windDoorStatus", windDoorStatus);
        paramsMap.put("kettleStatus", kettleStatus);
        paramsMap.put("remarks", remarks);

        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.TASK_CHECK_NEW, taskParame, paramsMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                Log.e(TAG, result);
                BusinessBack businessBack = GsonUtil.GsonToBean(result, BusinessBack.class);
                // The response code is compared as the string "200"; anything else shows the
                // server's message and keeps the activity open.
                if (businessBack.getCode().equals("200")) {
                    showText(resources.getString(R.string.tjcg));
                    // The returned step is parsed as an int and sent to the caller with result
                    // code 1, then the activity closes. Example: a step of "2" yields extra
                    // step=2.
                    step = Integer.parseInt(businessBack.getData().getStep());
                    Intent intent = new Intent();
                    intent.putExtra("step", step);
                    setResult(1, intent);
                    finish();
                } else {
                    showText(businessBack.getMsg().toString());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                // On a network failure the state fields keep their converted codes, so a retry
                // resubmits "1"/"0" directly.
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    /**
     * 查询烤房点检
     */
    private void getBarnCheck(String taskId) {
        // Only the task id is sent; the response is expected to contain a list of checks.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("task", taskId);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.TASK_CHECK_QUERY, paramsMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                BarnCheckInfo barnCheckInfo = GsonUtil.GsonToBean(result, BarnCheckInfo.class);
                if (barnCheckInfo.getCode().equals("200")) {
                    // Only the first list entry is used. If data is null or the list is empty, the
                    // fields keep their current values, which are "" on first load.
                    if (barnCheckInfo.getData() != null && barnCheckInfo.getData().getList().size() > 0) {
                        BarnCheckInfo.DataDTO.ListDTO entity = barnCheckInfo.getData().getList().get(0);
                        fanState = entity.getFanStatus();
                        autoControlInstrumentState = entity.getMiddlewareIdStatus();
                        blowerState = entity.getBlowerStatus();
                        heatingEquipmentState = entity.getHeatingStatus();
                        enterWindDoorState = entity.getWindDoorStatus();
                        kettleState = entity.getKettleStatus();
                        remarks = entity.getRemarks();
                    }

                    // Each setChecked fires the group listener, so after loading the fields hold
                    // button labels rather than the server codes. Example: fan "1" checks the
                    // normal button and fanState becomes its text; "" or "0" checks the damage
                    // button.
                    if (fanState.equals("1")) {
                        rbDraughtFanNormal.setChecked(true);
                    } else {
                        rbDraughtFanDamage.setChecked(true);
                    }
                    if (autoControlInstrumentState.equals("1")) {
                        rbACInstrumentNormal.setChecked(true);
                    } else {
                        rbACInstrumentDamage.setChecked(true);
                    }
                    if (blowerState.equals("1")) {
                        rbBlowerNormal.setChecked(true);
                    } else {
                        rbBlowerDamage.setChecked(true);
                    }
                    if (heatingEquipmentState.equals("1")) {
                        rbHeatingEquipmentNormal.setChecked(true);
                    } else {
                        rbHeatingEquipmentDamage.setChecked(true);
                    }
                    if (enterWindDoorState.equals("1")) {
                        rbEnterWindDoorNormal.setChecked(true);
                    } else {
                        rbEnterWindDoorDamage.setChecked(true);
                    }
                    // A kettle value outside "0" to "3" leaves the kettle group with no button
                    // checked.
                    if (kettleState.equals("1")) {
                        rbKettleNormal.setChecked(true);
                    } else if (kettleState.equals("0")) {
                        rbLeak.setChecked(true);
                    } else if (kettleState.equals("2")) {
                        rbClean.setChecked(true);
                    } else if (kettleState.equals("3")) {
                        rbNoClean.setChecked(true);
                    }

                    etRemarks.setText(remarks);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On failure the dialog is closed, the failure is shown and the form stays
                // disabled and unfilled.
                dismissProgress();
                showText(resources.getString(R.string.hqsjsb));
            }
        });
    }

    /**
     * RadioGroup禁止选择
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        // Disabling each child blocks taps only; the group itself and programmatic setChecked
        // calls are unaffected.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * RadioGroup允许选择
      */
    public  void enableRadioGroup(RadioGroup radioGroup) {
        // Re-enables every child so the user can tap the buttons again; it does not change which
        // button is checked.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * RadioButton选择
     */
    private void selectRadioBtn(String title) {
        // Dispatch is by comparing the title text with string resources, so the order of the
        // branches does not matter as long as each title text is distinct.
        if (title.equals(resources.getString(R.string.xhfj))) {
            // The checked id comes from the group and is resolved through findViewById, and the
            // button's visible label becomes the state value.
            radioButton = findViewById(fanRadioGroup.getCheckedRadioButtonId());
            fanState = radioButton.getText().toString();
            Log.i("风机选中值======", fanState);
        } else if (title.equals(resources.getString(R.string.zky))) {
            radioButton = findViewById(autoControlInstrumentRadioGroup.getCheckedRadioButtonId());
            autoControlInstrumentState = radioButton.getText().toString();
            Log.i("自控仪选中值======", autoControlInstrumentState);
        } else if (title.equals(resources.getString(R.string.gfj))) {
            radioButton = findViewById(blowerRadioGroup.getCheckedRadioButtonId());
            blowerState = radioButton.getText().toString();
            Log.i("鼓风机选中值======", blowerState);
        } else if (title.equals(resources.getString(R.string.jrsb))) {
            radioButton = findViewById(heatingEquipmentRadioGroup.getCheckedRadioButtonId());
            heatingEquipmentState = radioButton.getText().toString();
            Log.i("加热设备选中值======", heatingEquipmentState);
        } else if (title.equals(resources.getString(R.string.jfm))) {
            radioButton = findViewById(enterWindDoorRadioGroup.getCheckedRadioButtonId());
            enterWindDoorState = radioButton.getText().toString();
            Log.i("进风门选中值======", enterWindDoorState);
        } else if (title.equals(resources.getString(R.string.sh))) {
            radioButton = findViewById(kettleRadioGroup.getCheckedRadioButtonId());
            kettleState = radioButton.getText().toString();
            Log.i("水壶选中值======", kettleState);
        }
    }
}
