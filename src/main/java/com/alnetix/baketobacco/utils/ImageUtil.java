/*
 * Loads a drawable resource into an ImageView through Glide, which plays GIF resources as
 * animations and ties the request to the given context.
 */
package com.alnetix.baketobacco.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class ImageUtil {

    /**
     * 用 Glide 加载资源图片（动图或静态图）
     */
    public static void glideLoadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
