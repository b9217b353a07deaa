/*
 * Shows the status of one barn's fuel-fired heater. onCreate inflates the layout and binds views,
 * then initView reads a serial, a base number and a serialized RoomListInfo.NewRoomListInfo from
 * the launching Intent. setData turns that object's string flags into animated or static icons
 * with status text. It also builds eleven label/value rows that EquipmentInfoListAdapter renders
 * in a vertical RecyclerView. Everything displayed comes from the Intent extras, and the back row
 * closes the screen.
 */
package com.alnetix.baketobacco.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.adapter.EquipmentInfoListAdapter;
import com.alnetix.baketobacco.entity.EquipmentInfoEntity;
import com.alnetix.baketobacco.entity.RoomListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 燃油加热设备信息
 */
public class FuelHeatEquipInfoActivity extends BaseActivity {

    /**
     * The view fields below are assigned by ButterKnife.bind in onCreate; they are null before
     * that call and again after the binding is unbound.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_heating_equipment_type)
    TextView tvHeatingType;
    @BindView(R.id.iv_communication_fail)
    ImageView ivCommunicationFail;
    @BindView(R.id.tv_communication_fail)
    TextView tvCommunicationFail;
    @BindView(R.id.iv_fire_up_fail)
    ImageView ivFireUpFail;
    @BindView(R.id.tv_fire_up_fail)
    TextView tvFireUpFail;
    @BindView(R.id.iv_flame_abnormal)
    ImageView ivFlameAbnormal;
    @BindView(R.id.tv_flame_abnormal)
    TextView tvFlameAbnormal;
    @BindView(R.id.iv_flame)
    ImageView ivFlame;
    @BindView(R.id.tv_flame)
    TextView tvFlame;
    @BindView(R.id.iv_pump_1_run_status)
    ImageView ivPump1RunStatus;
    @BindView(R.id.tv_pump_1_run_status)
    TextView tvPump1RunStatus;
    @BindView(R.id.iv_pump_2_run_status)
    ImageView ivPump2RunStatus;
    @BindView(R.id.tv_pump_2_run_status)
    TextView tvPump2RunStatus;

    @BindView(R.id.rv_equipment_info)
    RecyclerView rvEquipmentInfo;
    /**
     * Created in initView before setData runs, so the rows built there always have an adapter to
     * go to.
     */
    private EquipmentInfoListAdapter adapter;

    /**
     * Replaced from Intent extras in initView; getStringExtra returns null for a missing extra, so
     * the empty default does not survive that case.
     */
    public String serial = "";//当前编号
    public String bakeBaseNo = ""; //烤房编号
    private String sensor_err = "";
    private String block_err = "";
    private String remove_err = "";

    /**
     * Holds exactly one entry, the current serial, once initView has cleared and refilled it.
     */
    private List<String> listSerialNo = new ArrayList<>();
    /**
     * Rows passed to the adapter; the order in which setData adds them is the order they are
     * listed on screen.
     */
    private List<EquipmentInfoEntity> equipmentInfoEntityList = new ArrayList<>();  //设置信息集合

    Resources resources;
    /**
     * Snapshot passed in under the "data" extra; when it is null, setData changes nothing and
     * every view keeps its layout default.
     */
    private RoomListInfo.NewRoomListInfo newRoomListInfo;
    /**
     * Set from the heating-type code in setData; any code other than "1" or "2" leaves it at its
     * previous value, an empty string on first use.
     */
    private String heatingTypeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_heat_equip_info);
        // Must follow setContentView, because binding looks the ids up in the inflated layout; any
        // earlier access to a view field would hit null.
        ButterKnife.bind(this);

        // Cached before initView, which needs it for the title string.
        resources = this.getResources();

        initView();
    }

    private void initView() {
        tvTitle.setText(resources.getString(R.string.sbxx));
        serial = getIntent().getStringExtra("serial");
        bakeBaseNo = getIntent().getStringExtra("bakeBaseNo");
        // getSerializableExtra returns null when the extra is absent, which setData's null check
        // handles.
        newRoomListInfo = (RoomListInfo.NewRoomListInfo)getIntent().getSerializableExtra("data");

        // Clearing first keeps the list at a single serial even if initView is run again.
        listSerialNo.clear();
        listSerialNo.add(serial);

        /************************设置信息**************************/

        adapter = new EquipmentInfoListAdapter(FuelHeatEquipInfoActivity.this);
        // The linear layout manager stacks the rows vertically, one label/value pair per row.
        rvEquipmentInfo.setLayoutManager(new LinearLayoutManager(FuelHeatEquipInfoActivity.this));
        rvEquipmentInfo.setAdapter(adapter);

        // Called last, after the adapter is attached, so its rows can be displayed.
        setData(serial);
    }


    /**
     * 为控件设置数据
     */
    public void setData(String serial) {
        if (newRoomListInfo != null) {

            // Example: a heating type of "1" yields the heat-pump label and "2" the fuel-burner
            // label; "3" matches neither branch.
            if(newRoomListInfo.getHeatingType().equals("1")){
                heatingTypeName = "热泵";
            }else if(newRoomListInfo.getHeatingType().equals("2")){
                heatingTypeName = "燃油机";
            }

            // Each flag counts as active only when it equals "1"; any other value, such as "0" or
            // "", takes the static-image branch. Glide is used on the active branch so the GIF
            // animates.
            if (newRoomListInfo.getFuelMsgError().equals("1")) {
                Glide.with(this).load(R.drawable.communication_fail_gif).into(ivCommunicationFail);
            } else {
                ivCommunicationFail.setImageResource(R.mipmap.communication_fail);
            }

            if (newRoomListInfo.getFuelIgniteFailError().equals("1")) {
                Glide.with(this).load(R.drawable.flame_fail_gif).into(ivFireUpFail);
            }else {
                ivFireUpFail.setImageResource(R.mipmap.flame_fail_grey);
            }

            // The ignition text is fixed whatever the flag says; only its icon reflects the
            // ignition-failure state.
            tvFireUpFail.setText("点火失败");

            if (newRoomListInfo.getFuelFlameTestError().equals("1")) {
                Glide.with(this).load(R.drawable.flame_abnormal_gif).into(ivFlameAbnormal);
                tvFlameAbnormal.setText("火焰异常");
            } else {
                ivFlameAbnormal.setImageResource(R.mipmap.flame_abnormal);
                tvFlameAbnormal.setText("火焰无异常");
            }


            if (newRoomListInfo.getFuelFlameStatus().equals("1")) {
                Glide.with(this).load(R.drawable.flame_gif).into(ivFlame);
                tvFlame.setText("火焰有");
            } else {
                ivFlame.setImageResource(R.mipmap.no_flame_2);
                tvFlame.setText("火焰无");
            }

            // Both branches set image and text, so a pump row never keeps a stale state from the
            // layout.
            if (newRoomListInfo.getFuelPump1Status().equals("1")) {
                Glide.with(this).load(R.mipmap.zd).into(ivPump1RunStatus);
                tvPump1RunStatus.setText("1泵：运行");
            } else {
                ivPump1RunStatus.setImageResource(R.mipmap.zd2);
                tvPump1RunStatus.setText("1泵：停止");
            }

            if (newRoomListInfo.getFuelPump2Status().equals("1")) {
                Glide.with(this).load(R.mipmap.zd).into(ivPump2RunStatus);
                tvPump2RunStatus.setText("2泵：运行");
            } else {
                ivPump2RunStatus.setImageResource(R.mipmap.zd2);
                tvPump2RunStatus.setText("2泵：停止");
            }


            // Example: a fuel model of "1" shows "自设", any other value "自动"; the third argument,
            // where given, is the unit shown after the value, such as "%" or "L".
            EquipmentInfoEntity info_00 = new EquipmentInfoEntity("加热设备类型", heatingTypeName);
            EquipmentInfoEntity info_01 = new EquipmentInfoEntity("模式", newRoomListInfo.getFuelModel().equals("1") ? "自设" : "自动");
            EquipmentInfoEntity info_02 = new EquipmentInfoEntity("档位", newRoomListInfo.getFuelGear());
            EquipmentInfoEntity info_03 = new EquipmentInfoEntity("风机百分比", newRoomListInfo.getFanScale(), "%");
            EquipmentInfoEntity info_04 = new EquipmentInfoEntity("目标失水率", newRoomListInfo.getDriageTarget(), "%");
            EquipmentInfoEntity info_05 = new EquipmentInfoEntity("实际失水率", newRoomListInfo.getDriage(), "%");
            EquipmentInfoEntity info_06 = new EquipmentInfoEntity("累计耗油量", newRoomListInfo.getFuelQtripSum(), "L");
            EquipmentInfoEntity info_07 = new EquipmentInfoEntity("当前流量", newRoomListInfo.getFuelCurrentFlow(), "ml/min");
            EquipmentInfoEntity info_08 = new EquipmentInfoEntity("点火次数", newRoomListInfo.getFuelIgniteCount(), "次");
            EquipmentInfoEntity info_09 = new EquipmentInfoEntity("1泵累计运行时间", newRoomListInfo.getFuelPump1RunTime(), "h");
            EquipmentInfoEntity info_010 = new EquipmentInfoEntity("2泵累计运行时间", newRoomListInfo.getFuelPump2RunTime(), "h");

            // Appending in this order fixes the on-screen order, heating type first and pump 2 run
            // time last.
            equipmentInfoEntityList.add(info_00);
            equipmentInfoEntityList.add(info_01);
            equipmentInfoEntityList.add(info_02);
            equipmentInfoEntityList.add(info_03);
            equipmentInfoEntityList.add(info_04);
            equipmentInfoEntityList.add(info_05);
            equipmentInfoEntityList.add(info_06);
            equipmentInfoEntityList.add(info_07);
            equipmentInfoEntityList.add(info_08);
            equipmentInfoEntityList.add(info_09);
            equipmentInfoEntityList.add(info_010);

            // Hands the assembled rows to the adapter for display.
            adapter.setData(equipmentInfoEntityList);

        }
    }

    /**
     * The only bound click target is the back row; it finishes the activity through mContext from
     * BaseActivity.
     */
    @OnClick({R.id.ll_back})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mContext.finish();
                break;
        }
    }
}
