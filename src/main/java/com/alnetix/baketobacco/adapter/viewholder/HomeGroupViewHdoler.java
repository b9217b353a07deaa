/*
 * Holds one group row of the home list: the item layout, the group name text, an edit icon and an
 * open-and-close icon, all bound by ButterKnife when the holder is built.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnetix.baketobacco.R;

public class HomeGroupViewHdoler extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_item)
    public LinearLayout llItem;
    @BindView(R.id.tv_groupName)
    public TextView tvGroupName;
    @BindView(R.id.iv_edit)
    public ImageView ivEdit;
    @BindView(R.id.iv_open_and_close)
    public ImageView ivOpenAndClose;

    public HomeGroupViewHdoler(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
