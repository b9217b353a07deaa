/*
 * Wraps one private SharedPreferences file named baketobacco behind static string get and put
 * calls.
 */
package com.alnetix.baketobacco.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地偏好存储，MyApp.onCreate 里先 init 再读写
 */
public class PreferenceUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("baketobacco", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void commitString(String key, String value) {
        // commit writes on the calling thread before returning, and its success flag is not passed
        // back to the caller.
        preferences.edit().putString(key, value).commit();
    }
}
