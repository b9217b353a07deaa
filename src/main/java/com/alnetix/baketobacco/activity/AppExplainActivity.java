/*
 * Shows a titled, vertical list of fourteen drawables, czsc1 to czsc14, through an
 * AppExplainAdapter, with a back control that closes the screen. All images are loaded when the
 * screen is created and item taps are received but ignored.
 */
package com.alnetix.baketobacco.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.Interface.OnItemClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.adapter.AppExplainAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppExplainActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AppExplainAdapter adapter;

    /**
     * Filled once in initView; the order of the adds is the order shown in the list.
     */
    List<Drawable>listData = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_explain);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.czsc);
        // All fourteen drawables are loaded up front during onCreate rather than as rows scroll
        // into view.
        listData.add(getResources().getDrawable(R.drawable.czsc1));
        listData.add(getResources().getDrawable(R.drawable.czsc2));
        listData.add(getResources().getDrawable(R.drawable.czsc3));
        listData.add(getResources().getDrawable(R.drawable.czsc4));
        listData.add(getResources().getDrawable(R.drawable.czsc5));
        listData.add(getResources().getDrawable(R.drawable.czsc6));
        listData.add(getResources().getDrawable(R.drawable.czsc7));
        listData.add(getResources().getDrawable(R.drawable.czsc8));
        listData.add(getResources().getDrawable(R.drawable.czsc9));
        listData.add(getResources().getDrawable(R.drawable.czsc10));
        listData.add(getResources().getDrawable(R.drawable.czsc11));
        listData.add(getResources().getDrawable(R.drawable.czsc12));
        listData.add(getResources().getDrawable(R.drawable.czsc13));
        listData.add(getResources().getDrawable(R.drawable.czsc14));
        // The adapter gets its data and click listener only after being attached to the
        // RecyclerView with a linear layout manager.
        adapter = new AppExplainAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setData(listData);
        adapter.setOnItemClickListener(this);

    }

    /**
     * Required by OnItemClickListener; tapping an item has no effect on this screen.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Only the back control is wired here; the switch has no other case.
     */
    @OnClick(R.id.ll_back)
    public void onEventClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
