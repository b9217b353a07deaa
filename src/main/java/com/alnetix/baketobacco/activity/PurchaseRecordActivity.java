/*
 * 采购记录：列出在 AddOrderActivity 下的订单。Config 中没有订单接口，记录与协议一样只保存在本机内存中。
 */
package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.adapter.PurchaseRecordAdapter;
import com.alnetix.baketobacco.entity.PurchaseRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the shared static listData, which is created when the class loads, so each new process
 * starts with no records.
 */
public class PurchaseRecordActivity extends BaseActivity {

    /**
     * 本机保存的采购记录，AddOrderActivity 提交时追加
     */
    static List<PurchaseRecord.DataBean> listData = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onCreate and given the static list, so every instance of this screen reads the
     * same records.
     */
    PurchaseRecordAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_record);
        // Binding after setContentView lets tvTitle and recyclerView be found.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.cgjl);
        adapter = new PurchaseRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Passes the static list itself; whether records added later appear without another
        // setData depends on PurchaseRecordAdapter.
        adapter.setData(listData);
    }

    /**
     * ll_back is the only bound click, so any call here closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onEventClick(View view) {
        finish();
    }
}
