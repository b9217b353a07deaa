package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * 全屏查看图片：photos 为图片地址（网络地址或 file:// 本地路径），current_item 为打开时显示的序号，
 * 点击图片返回
 */
public class PhotoPagerActivity extends BaseActivity {

    @BindView(R.id.vp_photo)
    ViewPager vpPhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        // Binding must follow setContentView so vpPhoto is found in the inflated layout.
        ButterKnife.bind(this);
        ArrayList<String> photos = getIntent().getStringArrayListExtra("photos");
        //本地路径去掉 file:// 前缀，PhotoPagerAdapter 会自己加上
        ArrayList<String> paths = new ArrayList<>();
        for (String photo : photos) {
            paths.add(photo.startsWith("file://") ? photo.substring("file://".length()) : photo);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        vpPhoto.setAdapter(new PhotoPagerAdapter(this, paths, metrics.widthPixels, metrics.heightPixels));
        // This runs after setAdapter because the pager has no pages before it has an adapter; a
        // missing extra opens the first photo.
        vpPhoto.setCurrentItem(getIntent().getIntExtra("current_item", 0));
    }
}
