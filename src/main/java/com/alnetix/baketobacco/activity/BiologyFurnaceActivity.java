/*
 * Biomass furnace screen, opened from the barn details menu for serials whose fifth to ninth
 * characters lie between 20000 and 30000. The server offers no furnace endpoint, so the screen
 * shows the controller serial and the barn number its caller hands it.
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biology_furnace);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.barn_swzl));
        //自控仪编号
        tvSerial.setText(getIntent().getStringExtra("serial"));
        //烤房烟基号
        tvBakeBaseNo.setText(getIntent().getStringExtra("bakeBaseNo"));
    }

    @OnClick({R.id.ll_back})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
