/*
 * Small system lookups: whether the configured language is Chinese, the device model string, and a
 * pass-through to BaseActivity for starting over at one screen.
 */
package com.alnetix.baketobacco.utils;

import android.content.Context;
import android.os.Build;

import com.alnetix.baketobacco.activity.base.BaseActivity;

import java.util.Locale;

/**
 * 系统相关工具
 */
public class SystemUtil {

    /**
     * 当前语言是否中文
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Any zh variant counts, whatever its country or script, since only the language code is
        // checked.
        return locale.getLanguage().startsWith("zh");
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 清空任务栈后打开目标页面，并关闭当前页面
     */
    public static void skipActivityAndFinishAll(Context context, Class<?> targetActivityClass) {
        BaseActivity.skipActivityAndFinishAll(context, targetActivityClass);
    }
}
