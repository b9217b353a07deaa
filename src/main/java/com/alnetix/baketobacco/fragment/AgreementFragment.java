/*
 * Shows a list of contracts and opens AgreementSignActivity in one of two modes: a blank form from
 * the add icon, or a tapped item. The list starts empty and grows only through ADD_CONTRACT
 * events. onEventMainThread appends each event's payload to listData and then asks the adapter to
 * redraw. Pull-to-refresh loads nothing: it only shows the header and closes it after a delay.
 */
package com.alnetix.baketobacco.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alnetix.baketobacco.Interface.OnItemClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.AgreementSignActivity;
import com.alnetix.baketobacco.adapter.AgreementAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.Contract;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AgreementFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    AgreementAdapter adapter;
    List<Contract.DataBean> listData = new ArrayList<>();

    @Override
    public int onCreateResource() {
        return R.layout.fragment_agreement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshLayout.setHeaderView(new ProgressLayout(getContext()));
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.startRefresh();

        adapter = new AgreementAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // The adapter gets listData once, here. Later ADD_CONTRACT events append to listData and
        // call notifyDataSetChanged instead of calling setData again.
        adapter.setData(listData);

        initEvent();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A Handler created with no argument posts to the calling thread's Looper, so the
                // header closes on that thread after 1000 ms. No request is made in between.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }
        });

        // The adapter forwards row taps to onItemClick below, which reads listData at the same
        // position.
        adapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(getActivity(), AgreementSignActivity.class);
        // Opening with VALUE2 hands over the tapped item serialized under "dataBean". The add icon
        // instead opens with VALUE1 and no item.
        intent.putExtra(Config.Constant.TYPE, Config.Constant.VALUE2);
        Bundle bundle = new Bundle();
        // The position is used directly as an index into listData, so it assumes the adapter shows
        // the rows in listData order.
        bundle.putSerializable("dataBean", listData.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.iv_add)
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                Intent intent = new Intent(getActivity(), AgreementSignActivity.class);
                intent.putExtra(Config.Constant.TYPE, Config.Constant.VALUE1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onEventMainThread(EventModel eventModel) {
        // The base handling runs first, and only ADD_CONTRACT is then handled here. Other event
        // types pass through untouched.
        super.onEventMainThread(eventModel);
        if (eventModel.getEventType() == EventType.ADD_CONTRACT) {
            // The extra is cast without a check, so an ADD_CONTRACT event whose payload is not a
            // Contract.DataBean throws ClassCastException here.
            listData.add((Contract.DataBean) eventModel.getExtra());
            adapter.notifyDataSetChanged();
        }
    }
}
