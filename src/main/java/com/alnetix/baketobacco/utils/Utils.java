/*
 * Static holder for the Application; getApp returns null until init has been called.
 */
package com.alnetix.baketobacco.utils;

import android.app.Application;

/**
 * 保存 Application，供 ToastUtils 等工具使用
 */
public class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
