/*
 * Shows news entries in a RecyclerView, one inflated row per entry with title, author, date and a
 * Picasso-loaded image. setData swaps in a new list and redraws every row. Taps on a row go to the
 * listener given to setOnItemClickListener, together with the row's position at the moment of the
 * tap.
 */
package com.alnetix.baketobacco.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnetix.baketobacco.Interface.OnItemClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.adapter.viewholder.NewsViewHolder;
import com.alnetix.baketobacco.entity.Information;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    LayoutInflater inflater;
    List<Information.DataBean> listData;
    OnItemClickListener listener;
    Context context;

    public NewsAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setData(List<Information.DataBean> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(inflater.inflate(R.layout.fragment_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Both branches are needed because holders are recycled. A holder last bound to the final
        // row would otherwise keep its divider hidden when reused higher up the list.
        if (position == getItemCount()-1){   //去除COUNT最后一个分割线
            holder.view.setVisibility(View.GONE);
        }else {
            holder.view.setVisibility(View.VISIBLE);
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any row is tapped, since it is called without a
                // null check.
                listener.onItemClick(v,holder.getAdapterPosition());
            }
        });

        // Even positions hide the image and odd ones show it, so rows 0 and 2 are text only and
        // row 1 has a picture. The Picasso load below still runs for hidden rows.
        if (position % 2 == 0){           //设置奇数显示图片
            holder.ivNewsImage.setVisibility(View.GONE);
        }else{
            holder.ivNewsImage.setVisibility(View.VISIBLE);
        }
        holder.tvNewsTitle.setText(listData.get(position).getTitle());    //填充数据
        Picasso.with(context)
                .load(listData.get(position).getUrl())
                .placeholder(R.mipmap.moren_pic_bg)
                .error(R.mipmap.moren_pic_bg)
                .into(holder.ivNewsImage);
        holder.tvNewsAuthor.setText("作者：" + listData.get(position).getAuthor());
        holder.tvNewsSendDate.setText("发布时间：" + listData.get(position).getDate());

    }

    @Override
    public int getItemCount() {
        return listData == null?0:listData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
