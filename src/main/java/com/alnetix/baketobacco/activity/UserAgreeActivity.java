/*
 * Shows the user agreement by loading a bundled HTML page into a WebView. The back icon closes the
 * screen.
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

public class UserAgreeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        ButterKnife.bind(this);
        tvTitle.setText("用户协议");
        // Loads from the app's assets folder, so the page is read from the installed package
        // rather than the network.
        webView.loadUrl("file:///android_asset/echart/user_privacy.html");
    }

    @OnClick(R.id.iv_back)

    public void onClick(View view) {
        // Only the back icon is bound to this handler, so the id check is the only case.
        if (view.getId()==R.id.iv_back){
            finish();
        }
    }
}
