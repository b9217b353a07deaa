/*
 * Shows a news list that reloads on pull-to-refresh and opens a detail screen for a tapped item.
 * initView configures the refresh header without load-more, binds NewsAdapter and starts a
 * refresh. onResume attaches the refresh listener that fetches the list. Results replace listData,
 * which the adapter and the click handler share, and tvErr shows when the list is empty or the
 * request fails.
 */
package com.alnetix.baketobacco.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alnetix.baketobacco.Interface.OnItemClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.NewsDetailsActivity;
import com.alnetix.baketobacco.adapter.NewsAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.Information;
import com.alnetix.baketobacco.fragment.base.BaseFragment;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class NewsFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_err)
    TextView tvErr;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    NewsAdapter adapter;
    /**
     * Filled only from the server reply and passed to the adapter, so click positions index this
     * same list.
     */
    List<Information.DataBean> listData = new ArrayList<>();

    @Override
    public int onCreateResource() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back control is hidden but keeps its space, since INVISIBLE does not remove it from
        // the layout.
        llBack.setVisibility(View.INVISIBLE);
        tvTitle.setText(getResources().getString(R.string.consultation));
        refreshLayout.setHeaderView(new ProgressLayout(getContext()));
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        adapter = new NewsAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Called before onResume attaches the listener that loads the data.
        refreshLayout.startRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume and replaces the previous refresh listener with an equivalent one.
        initEvent();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        // Sends only the item's URL, under the key "url".
        intent.putExtra("url", listData.get(position).getUrl());
        startActivity(intent);
    }

    private void initData() {
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.NEWS_LIST, null, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The refresh spinner stops first, whatever the reply holds.
                refreshLayout.finishRefreshing();
                Information bean = GsonUtil.GsonToBean(result, Information.class);
                if (bean.getCode().equals("200")) {
                    // Cleared only on "200", so a failed code keeps the previous items on screen.
                    listData.clear();
                    listData.addAll(bean.getData());
                    adapter.setData(listData);
                } else {
                    showText(bean.getMsg());
                }
                //没有资讯时显示提示
                tvErr.setVisibility(listData.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                refreshLayout.finishRefreshing();
                // A failure always empties the list and shows the error text.
                listData.clear();
                adapter.setData(listData);
                tvErr.setVisibility(View.VISIBLE);
            }
        });
    }
}
