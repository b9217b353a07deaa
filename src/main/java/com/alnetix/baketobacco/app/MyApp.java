/*
 * Application class that, when the process starts, keeps a static reference to itself and
 * initializes PreferenceUtil, MMKV and Utils. It also installs a global Picasso instance whose
 * request transformer passes web image addresses through NetRequest.route before loading. MultiDex
 * is installed in attachBaseContext, which the framework calls before onCreate.
 */
package com.alnetix.baketobacco.app;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.multidex.MultiDex;

import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.alnetix.baketobacco.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.tencent.mmkv.MMKV;

public class MyApp extends Application {

    /**
     * Null until onCreate runs; getInstance throws while it is null.
     */
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        PreferenceUtil.init(this);
        MMKV.initialize(this);
        Utils.init(this);
        // Pictures from the server go to the same server as NetRequest's calls.
        Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(new Picasso.RequestTransformer() {
            @Override
            public Request transformRequest(Request request) {
                // startsWith("http") accepts both http and https; file, content and resource URIs
                // are returned untouched.
                if (request.uri == null || !request.uri.getScheme().startsWith("http")) {
                    return request;
                }
                return request.buildUpon().setUri(Uri.parse(NetRequest.route(request.uri.toString(), null).toString())).build();
            }
        }).build());
    }

    public static Application getInstance() {
        if (sInstance != null) {
            return sInstance;
        } else {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so that classes in secondary dex files can load by the time onCreate
        // runs.
        MultiDex.install(this);
    }
}
