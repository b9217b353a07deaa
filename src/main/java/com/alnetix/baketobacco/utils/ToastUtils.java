/*
 * Shows short or long toasts through the Application held by Utils, so Utils.init must have run
 * first; no activity is needed.
 */
package com.alnetix.baketobacco.utils;

import android.widget.Toast;

/**
 * 用 Application 弹出提示
 */
public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }
}
