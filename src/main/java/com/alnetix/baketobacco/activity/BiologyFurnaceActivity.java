/*
 * Biomass furnace screen, opened from the barn details menu for serials whose fifth to ninth
 * characters lie between 20000 and 30000. Shows the controller serial and the barn number its
 * caller hands it, and the furnace state that the server answers for that serial.
 */
package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.BiomassFurnaceInfo;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 生物质炉
 */
public class BiologyFurnaceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_serial)
    TextView tvSerial;
    @BindView(R.id.txt_bake_base_no)
    TextView tvBakeBaseNo;
    @BindView(R.id.txt_temperature)
    TextView tvTemperature;
    @BindView(R.id.txt_run_stat)
    TextView tvRunStat;
    @BindView(R.id.txt_ctrl_stat)
    TextView tvCtrlStat;
    @BindView(R.id.txt_fire_stat)
    TextView tvFireStat;
    @BindView(R.id.txt_sensor_err)
    TextView tvSensorErr;
    @BindView(R.id.txt_block_err)
    TextView tvBlockErr;
    @BindView(R.id.txt_remove_err)
    TextView tvRemoveErr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biology_furnace);
        ButterKnife.bind(this);
        // Title comes from resources; the serial and barn number come from the intent extras
        // below.
        tvTitle.setText(getResources().getString(R.string.barn_swzl));
        //自控仪编号
        tvSerial.setText(getIntent().getStringExtra("serial"));
        //烤房烟基号
        tvBakeBaseNo.setText(getIntent().getStringExtra("bakeBaseNo"));
        // The serial and barn number are shown from the extras before the request, so they appear
        // even if it fails.
        getData();
    }

    /**
     * 查询生物质炉数据
     */
    private void getData() {
        // The body carries only the serial, under the key serialNo, read again from the intent; if
        // the extra is missing the map holds null.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("serialNo", getIntent().getStringExtra("serial"));
        // The call is asynchronous: getData returns at once, and the seven status views keep their
        // layout text until requestSuccess fills them.
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.BIOMASS_FURNACE, paramMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Parses the whole body; a parse error propagates out of requestSuccess, which
                // declares throws Exception.
                BiomassFurnaceInfo info = GsonUtil.GsonToBean(result, BiomassFurnaceInfo.class);
                // Only code "200" counts as success; any other code shows the server's message and
                // leaves the status views unchanged.
                if (info.getCode().equals("200")) {
                    BiomassFurnaceInfo.BiomassFurnace data = info.getData();
                    // Each value is set as the server sent it, with no formatting or units added
                    // here.
                    tvTemperature.setText(data.getTemperature());
                    tvRunStat.setText(data.getRunStat());
                    tvCtrlStat.setText(data.getCtrlStat());
                    tvFireStat.setText(data.getFireStat());
                    tvSensorErr.setText(data.getSensorErr());
                    tvBlockErr.setText(data.getBlockErr());
                    tvRemoveErr.setText(data.getRemoveErr());
                } else {
                    showText(info.getMessage());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure shows a generic failure text and leaves the status views as
                // they were.
                showText(getResources().getString(R.string.hqsjsb));
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onEventClick(View view) {
        // Only the back view is wired to this method; any other id falls through the switch.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
