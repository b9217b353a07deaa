/*
 * Holds one RecyclerView row with a single image. The constructor binds iv to the row's view of
 * that id through ButterKnife so an adapter can set its picture.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnetix.baketobacco.R;

public class AppExplainViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv)
    public ImageView iv;

    public AppExplainViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
