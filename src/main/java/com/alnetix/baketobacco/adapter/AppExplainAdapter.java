/*
 * Shows a list of drawables as images, one per row. setData replaces the list and refreshes, and
 * tapping an image passes its current adapter position to the listener from
 * setOnItemClickListener.
 */
package com.alnetix.baketobacco.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnetix.baketobacco.Interface.OnItemClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.adapter.viewholder.AppExplainViewHolder;

import java.util.List;

public class AppExplainAdapter extends RecyclerView.Adapter<AppExplainViewHolder> {
    LayoutInflater inflater;
    List<Drawable> listData;
    OnItemClickListener listener;

    public AppExplainAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Drawable> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    @Override
    public AppExplainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppExplainViewHolder(inflater.inflate(R.layout.activity_app_explain_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppExplainViewHolder holder, int position) {
        // The drawable instance from the list is set directly, so the same object can be shown by
        // more than one view if the list repeats it.
        holder.iv.setImageDrawable(listData.get(position));
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read when the click happens, so it follows the row through later
                // changes to the list.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return listData == null ? 0 : listData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
