package com.alnetix.baketobacco;

import com.alnetix.baketobacco.activity.base.BaseActivity;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {
}
