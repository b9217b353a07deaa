/*
 * Loads the product list from PRODUCT_LIST each time the refresh listener fires, shows it in a
 * RecyclerView, and opens AddOrderActivity for a tapped row. A response with code "200" replaces
 * listData. Any other code shows the server message and keeps the previous rows. A network failure
 * empties the list and shows tv_err. Both callbacks close the refresh header.
 */
package com.alnetix.baketobacco.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alnetix.baketobacco.Interface.OnItemClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.AddOrderActivity;
import com.alnetix.baketobacco.adapter.PartsAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.PartsBean;
import com.alnetix.baketobacco.fragment.base.BaseFragment;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ControlFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_err)
    TextView tvErr;

    PartsAdapter adapter;
    List<PartsBean.ListDTO> listData = new ArrayList<>();

    @Override
    public int onCreateResource() {
        return R.layout.fragment_control;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshLayout.setHeaderView(new ProgressLayout(getContext()));
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.startRefresh();
        adapter = new PartsAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Row taps come back to onItemClick, which indexes listData.
        adapter.setOnItemClickListen(this);
        initEvent();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every pull sends a new request. The header stays open until one of the two
                // callbacks finishes it.
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    void initData() {
        Map<String, Object> map = new HashMap<>();
        // The request body's "type" is the string "1", not a number.
        map.put("type", "1");
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.PRODUCT_LIST, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                // The header is closed before parsing, so it still closes if GsonToBean or the
                // code check throws.
                refreshLayout.finishRefreshing();
                PartsBean bean = GsonUtil.GsonToBean(result, PartsBean.class);
                if (bean.getCode().equals("200")) {
                    // Clearing and then refilling keeps listData the same list object that
                    // onItemClick reads. For example, a 3-row list followed by a 5-row reply
                    // leaves exactly 5 rows.
                    listData.clear();
                    listData.addAll(bean.getList());
                    adapter.setData(listData);
                } else {
                    showText(bean.getMsg());
                }
                // This runs for any reply that parses, even when the code is not "200", so tv_err
                // is hidden whenever the server answered.
                tvErr.setVisibility(View.INVISIBLE);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                refreshLayout.finishRefreshing();
                // Emptying the list means a later tap cannot index rows from the previous load
                // while the error text is shown.
                listData.clear();
                adapter.notifyDataSetChanged();
                tvErr.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(getActivity(), AddOrderActivity.class);
        Bundle bundle = new Bundle();
        // The item is passed under the key "parts", which AddOrderActivity must read back as a
        // Serializable.
        bundle.putSerializable("parts", listData.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
