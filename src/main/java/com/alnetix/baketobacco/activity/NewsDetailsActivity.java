/*
 * 资讯详情：用户协议的页面换上资讯的标题，在 WebView 中打开资讯的 url。
 */
package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alnetix.baketobacco.R;

public class NewsDetailsActivity extends UserAgreeActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first, relying on the parent to set up tvTitle and webView.
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.consultation);
        // A missing "url" extra makes getStringExtra return null, and that null is what loadUrl
        // receives.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
