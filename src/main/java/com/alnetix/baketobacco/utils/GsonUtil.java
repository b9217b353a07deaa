/*
 * Wraps a single shared Gson instance that turns JSON into beans and beans into JSON; one Gson
 * instance can be used from several threads.
 */
package com.alnetix.baketobacco.utils;

import com.google.gson.Gson;

/**
 * Gson 转换工具
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
