/*
 * Shows the privacy policy: the user agreement screen with its own title and bundled page, the
 * same page the first-launch privacy dialog shows.
 */
package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class PrivacyActivity extends UserAgreeActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("隐私政策");
        webView.loadUrl("file:///android_asset/echart/user_agree.html");
    }
}
