/*
 * Pages through a list of photos full screen, one inflated page view per path. Each photo is
 * loaded by Picasso and scaled to fit inside the screen size given at construction. Paths may be
 * web addresses or local file paths, and tapping any photo closes the hosting screen. Page views
 * are added to and removed from the container directly, so each page's key object is its own view.
 */
package com.alnetix.baketobacco.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnetix.baketobacco.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> paths = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private int screenWidth;
    private int screenHeight;

    public PhotoPagerAdapter(Context context, List<String> paths, int screenWidth, int screenHeight) {
        this.mContext = context;
        this.paths = paths;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return paths.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_pager, container, false);
        ImageView ivPager = itemView
                .findViewById(R.id.iv_pager);
        final  String path = paths.get(position);
        Log.i("TAG", "instantiateItem------path ==============" + path);
        Uri uri ;
        if (path.startsWith("http")) {
            uri = Uri.parse(path);
        }else{
            uri =Uri.parse("file://" + path);
        }
        Picasso.with(mContext)
                .load(uri)
                .centerInside()
                .resize(screenWidth, screenHeight)
                .error(R.mipmap.ic_broken_image_black_48dp)
                .placeholder(R.mipmap.moren_pic_bg)
                .into(ivPager);
        ivPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context passed in must be an Activity for this cast to succeed. The
                // isFinishing check keeps a second back press from reaching a screen that is
                // already closing.
                if (!((Activity) mContext).isFinishing()) {
                    ((Activity) mContext).onBackPressed();
                }
            }
        });

        container.addView(itemView);

        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.i("TAG", "destroyItem------path ==============" + position);
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page
        // instead of keeping the existing ones.
        return PagerAdapter.POSITION_NONE;
    }

}
