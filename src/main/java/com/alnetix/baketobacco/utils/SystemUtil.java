package com.alnetix.baketobacco.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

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
        Intent intent = new Intent(context, targetActivityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
