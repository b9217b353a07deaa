/*
 * Shows a bakery's automatic-control curve for editing. On creation it requests the curve for the
 * baseRoomNo intent extra. On a 200 code it flattens the dry-bulb, humidity and phase-time lists
 * into one bracketed text string, headed by the current phase. That string, the phase and the
 * curve type go to SetCurveAdapter, whose pages fill the CustomViewPager; the pager opens on the
 * current phase. Fragments report back through onPagerSelect, which replaces the stored string and
 * refreshes the adapter.
 */
package com.alnetix.baketobacco.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.adapter.SetCurveAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.AutoControlCurveEntity;
import com.alnetix.baketobacco.fragment.SetCurveFragment;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.view.CustomViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Registered as the OnPagerSelectListener for SetCurveFragment pages.
 */
public class SetCurveActivity extends BaseActivity implements SetCurveFragment.OnPagerSelectListener {
    @BindView(R.id.vp_setcurve)
    public CustomViewPager vp_setcurve;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set in initView before initData reads it, including from the network callbacks.
     */
    Resources resources;
    //阶段
    private int stage;
    //阶段数据集合
    List<String> tempdrys = new ArrayList<>();
    /**
     * tempdrys, tempwets and temptimes are parallel: index i in each describes the same phase. The
     * dry list's size drives the building loop, so the humidity list must be at least as long.
     */
    List<String> tempwets = new ArrayList<>();
    List<String> temptimes = new ArrayList<>();
    //温湿时数据的
    String curve = "";
    //曲线参数
    private String curveParamsList;
    //ViewPager的适配器
    SetCurveAdapter adapter;
    //当前界面的阶段
    int current_stage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setcuvre);
        ButterKnife.bind(this);
        // initView must run first because initData uses the resources it caches.
        initView();
        initData();
    }

    private void initView() {
        resources = getResources();
        tvTitle.setText(resources.getString(R.string.zxwsdqxsz));
    }

    private void initData() {
        showProgress(resources.getString(R.string.jzz), false); //加载中
        getIntent().getStringExtra("serial");
        // Sent to the server under the bakery key and also handed to the adapter.
        String baseRoomNo = getIntent().getStringExtra("baseRoomNo");
        Map<String, Object> map = new HashMap<>();
        map.put("bakery", baseRoomNo);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.AUTO_CONTROL_CURVE, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.i(TAG, result+"   "+Config.NewAPI.AUTO_CONTROL_CURVE+map.toString());
                dismissProgress();
                AutoControlCurveEntity autoControlCurveEntity = GsonUtil.GsonToBean(result, AutoControlCurveEntity.class);
                // Here the code is compared as a string, whereas Result in the reset screen
                // exposes a numeric code.
                if (autoControlCurveEntity.getCode().equals("200")) {
                    // The phase defaults to 1 when the response has no bakePhase.
                    String bakePhase = "1";
                    if (autoControlCurveEntity.getData().getBakePhase() != null) {
                        bakePhase = autoControlCurveEntity.getData().getBakePhase();
                    }
                    int curveType = Integer.parseInt(autoControlCurveEntity.getData().getCurve());
                    // Without a dry curve nothing is built, and the pager is left without an
                    // adapter.
                    if (autoControlCurveEntity.getData().getDryCurve() == null) {
                        showText(SetCurveActivity.this.resources.getString(R.string.myqxsj));
                        return;
                    }
                    // addAll appends to the lists; they start empty and initData runs once per
                    // onCreate.
                    tempdrys.addAll(autoControlCurveEntity.getData().getDryCurve());
                    tempwets.addAll(autoControlCurveEntity.getData().getHumidCurve());
                    temptimes.addAll(autoControlCurveEntity.getData().getPhaseTime());


                    //组合温湿时
                    if (!TextUtils.isEmpty(bakePhase)) {
                        stage = Integer.valueOf(bakePhase);
                    }
                    if (tempdrys != null) {
                        String dry = "";
                        String time = "";
                        if (temptimes.size() > 0) {
                            for (int i = 0; i < temptimes.size(); i++) {
                                // Phase times are cut toward zero, so "12.5" becomes 12.
                                time += (int) Double.parseDouble(temptimes.get(i)) + ",";
                            }
                        }
                        String wet = "";
                        for (int i = 0; i < tempdrys.size(); i++) {
                            // Double.valueOf normalises each value, so "40" is written as 40.0.
                            dry += (Double.valueOf(tempdrys.get(i)) + ",");//干球温度
                            wet += Double.valueOf(tempwets.get(i)) + ",";//湿度
                        }
                        // Each trim drops the trailing comma left by the loops; an empty list
                        // leaves nothing to trim.
                        if (dry.length() > 0) {
                            dry = dry.substring(0, (dry.length() - 1));
                            wet = wet.substring(0, (wet.length() - 1));
                        }

                        if (time.length() > 0) {
                            time = time.substring(0, (time.length() - 1));
                        }

                        // Worked example: dry [40, 42], humidity [38, 39] and times [10.5, 20]
                        // give ", [40.0,42.0],[38.0,39.0],[10,20],]". With phase 2, the steps
                        // below prefix "[2", giving "[2, [40.0,42.0],[38.0,39.0],[10,20],]".
                        curve = ", [" + dry + "]," + "[" + wet + "]," + "[" + time + "]," + "]";
                    }
                    current_stage = stage;

                    curveParamsList = "[" + current_stage + curve;
                    // An adapter is created only when both temperature lists and the phase times
                    // have entries (each page reads its stage's time); otherwise a no-data message
                    // is shown.
                    if (tempdrys.size() > 0 && tempwets.size() > 0 && temptimes.size() > 0) {
                        adapter = new SetCurveAdapter(current_stage, curveParamsList, "", baseRoomNo, getSupportFragmentManager(), 19, curveType);
                        vp_setcurve.setAdapter(adapter);
                    } else {
                        showText(SetCurveActivity.this.resources.getString(R.string.myqxsj));
                    }

                    // Pages are zero-based while phases start at 1, so phase 2 opens page 1.
                    vp_setcurve.setCurrentItem(current_stage - 1);
                    // Every callback of this listener is empty, so page changes trigger no work
                    // here.
                    vp_setcurve.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            //滚动时调用
                        }

                        @Override
                        public void onPageSelected(int position) {
                            //选中时调用

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            //状态改变时调用
                        }
                    });
                } else {
                    showText(autoControlCurveEntity.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Progress is closed in both callbacks before any message appears.
                dismissProgress();
                showText(SetCurveActivity.this.resources.getString(R.string.hqsjsb));
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onEvnetClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }

    @Override
    public void onPagerSelect(String curveParams) {
        // Replaces the shared parameter string with the fragment's version and has the adapter
        // rebuild its pages from it; adapter is assigned only in initData's success path.
        curveParamsList = curveParams;
        adapter.setCurve(curveParams);
        adapter.notifyDataSetChanged();
    }
}
