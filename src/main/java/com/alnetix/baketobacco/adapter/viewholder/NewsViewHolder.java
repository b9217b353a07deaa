/*
 * Holds one news row: title, author and send date text views, a news image, the item layout and a
 * plain View bound from id v. ButterKnife sets all of them in the constructor.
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

public class NewsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_news_title)
    public TextView tvNewsTitle;
    @BindView(R.id.iv_news_image)
    public ImageView ivNewsImage;
    @BindView(R.id.tv_news_author)
    public TextView tvNewsAuthor;
    @BindView(R.id.tv_news_send_date)
    public TextView tvNewsSendDate;
    /**
     * Typed as View rather than a subclass, so a widget of any kind with id v can be bound here.
     */
    @BindView(R.id.v)
    public View view;
    @BindView(R.id.item)
    public LinearLayout item;

    public NewsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
