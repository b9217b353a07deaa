/*
 * 关于我们：显示应用图标、名称和版本号。
 */
package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.utils.StrUtil;

/**
 * Static screen with a back button; all content is set once in onCreate.
 */
public class AboutWeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        // Binding must follow setContentView so the bound views exist; before it, tvTitle and
        // tvVersion are null.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.gywm);
        // The version text is prefixed with "v", so a version string of 1.2.0 shows as v1.2.0.
        tvVersion.setText("v" + StrUtil.getVerName(this));
    }

    /**
     * Back only closes this screen; no result is returned.
     */
    @OnClick(R.id.ll_back)
    public void onEventClick(View view) {
        finish();
    }
}
