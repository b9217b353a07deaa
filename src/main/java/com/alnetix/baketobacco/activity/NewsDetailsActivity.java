/*
 * 资讯详情：在 WebView 中打开资讯的 url。
 */
package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;

public class NewsDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.consultation);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.ll_back)
    public void onEventClick(View view) {
        finish();
    }
}
