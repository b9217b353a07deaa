/*
 * Shows information about one record, identified by the serial, room number and group id in the
 * launching intent, and lets the user release its binding. onCreate binds views with ButterKnife.
 * initView then fills the title texts, shows a progress indicator and calls setData, which posts
 * an info query and fills the number, type and area from the reply. The function button opens a
 * confirmation dialog. Confirming calls untie, which posts an unbind request and, on success,
 * broadcasts an UNTIE event over EventBus and closes the screen.
 */
package com.alnetix.baketobacco.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.adapter.HistoricalRecordsAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.BakeInfoQueryEntity;
import com.alnetix.baketobacco.entity.CommonResponse;
import com.alnetix.baketobacco.entity.RoastRoomInformationInfo;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.view.dialog.CommomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class BakeInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.lv_historical_records)
    RecyclerView mListview;
    @BindView(R.id.txt_baknum)
    TextView tvBaknum;
    @BindView(R.id.bak_style)
    TextView tvBakStyle;
    @BindView(R.id.txt_area)
    TextView tvArea;
    Resources resources;

    public HistoricalRecordsAdapter mAapter;
    public List<RoastRoomInformationInfo.HistoricalRecordsModel> mList = new ArrayList<>();
    private List<String> listBaseNo = new ArrayList<>();
    private List<String> listSerialNo = new ArrayList<>();
    /**
     * Intent extras read in setData and reused later by untie. Each one is null if the launching
     * intent did not supply it.
     */
    private String autoId, baseRoomNo, groupId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bakeinfo);
        // Binding must follow setContentView, because the binding looks views up in the window's
        // decor view. initView then relies on the bound fields.
        ButterKnife.bind(this);
        resources = getResources();
        initView();

    }


    private void initView() {
        tvTitle.setText(resources.getString(R.string.kfxx));
        tvFunction.setText(resources.getString(R.string.jcbd));
        // The progress indicator stays up until the query callback dismisses it, on both success
        // and failure.
        showProgress(resources.getString(R.string.jzz), false);
        setData();
        mAapter = new HistoricalRecordsAdapter(BakeInfoActivity.this);
        mListview.setLayoutManager(new LinearLayoutManager(BakeInfoActivity.this));
        mListview.setAdapter(mAapter);
    }

    /**
     * Reads the intent extras and sends the info query. The serial is sent as a list, so a null or
     * empty serial leaves listSerialNo empty and the request goes out with an empty list. Calling
     * setData again appends the serial a second time, because the list is never cleared.
     */
    public void setData() {
        autoId = getIntent().getStringExtra("serial");
        baseRoomNo = getIntent().getStringExtra("roomNo");
        groupId = getIntent().getStringExtra("groupId");
        if (autoId != null && !autoId.isEmpty()) {
            listSerialNo.add(autoId);
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", "bind");
        paramMap.put("serialNo", listSerialNo);
        paramMap.put("formate", "list");
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.INFO_QUERY, paramMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.i(TAG, result);
                dismissProgress();
                BakeInfoQueryEntity entity = GsonUtil.GsonToBean(result, BakeInfoQueryEntity.class);
                // Only a reply with code "200" and a data object fills the screen, and only from
                // the first list entry. A 200 reply with an empty or missing list changes nothing
                // and shows no message. Any other code shows the reply's msg.
                if (entity.getCode().equals("200") && entity.getData() != null) {
                    if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                        BakeInfoQueryEntity.DataDTO.ListDTO dataDTO = entity.getData().getList().get(0);
                        tvBaknum.setText(dataDTO.getIdTBI());
                        // TextUtils.equals tolerates null. A room type of "2" picks string m, and
                        // anything else, null included, picks string d; for example, "1" shows d.
                        if (TextUtils.equals("2", dataDTO.getRoomType())) {
                            tvBakStyle.setText(resources.getString(R.string.m));
                        } else {
                            tvBakStyle.setText(resources.getString(R.string.d));
                        }
                        tvArea.setText(dataDTO.getAreaName());
                    }
                } else {
                    showText(entity.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                showText(resources.getString(R.string.hqsjsb));
            }
        });
    }


    /**
     * One handler serves both clickable views and chooses by view id. The back view closes the
     * screen through mContext.
     */
    @OnClick({R.id.ll_back, R.id.tv_function})
    public void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mContext.finish();
                break;
            case R.id.tv_function:
                // untie runs only when the dialog reports confirm as true. Any other outcome does
                // nothing further.
                new CommomDialog(BakeInfoActivity.this, R.style.dialog,resources.getString(R.string.sfqrjcbd), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            untie();
                        }
                    }
                }).setTitle(resources.getString(R.string.ts)).show();
                break;
        }
    }

    /**
     * Posts the unbind request with the serial as a single value, not the list used by the query,
     * plus the room number and group id. On code "200" it shows a success text, posts an UNTIE
     * EventModel with an empty payload so subscribers can react, then finishes. Any other code
     * shows the reply's msg and keeps the screen open; a failed request shows the failure text.
     */
    private void untie() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("serialNo", autoId);
        paramMap.put("bakeries", baseRoomNo);
        paramMap.put("groupId", groupId);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.UNBIND_BAKERY, paramMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (commonResponse.getCode().equals("200")) {
                    showText(resources.getString(R.string.jcbdcg));
                    EventBus.getDefault().post(new EventModel(EventType.UNTIE, ""));
                    finish();
                } else {
                    showText(commonResponse.getMsg());
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                showText(resources.getString(R.string.czsb));
            }
        });
    }

}
