/*
 * RecyclerView adapter listing replacement records, each row showing the old value, the new value
 * and the update date. setData copies the given records into a list owned by the adapter and
 * refreshes, and a small nested Holder caches the three text views.
 */
package com.alnetix.baketobacco.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.entity.RoastRoomInformationInfo;

import java.util.ArrayList;
import java.util.List;

public class HistoricalRecordsAdapter extends RecyclerView.Adapter<HistoricalRecordsAdapter.Holder>{

    /**
     * Starts empty, so getItemCount never sees null; setData copies entries in, so later changes
     * to the caller's list do not show until setData is called again.
     */
    private List<RoastRoomInformationInfo.HistoricalRecordsModel> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;

    public HistoricalRecordsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<RoastRoomInformationInfo.HistoricalRecordsModel> list) {
        // A null argument is ignored and the current rows stay; an empty list clears them.
        if(list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_replace_record_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv_old.setText(dataList.get(position).getOldAutomatic());
        holder.tv_new.setText(dataList.get(position).getNewAutomatic());
        holder.tv_date.setText(dataList.get(position).getUpdateDate());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the three TextViews once when the row is created, so binding does not repeat
     * findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_old, tv_new, tv_date;

        Holder(View itemView) {
            super(itemView);
            tv_old = itemView.findViewById(R.id.tv_old);
            tv_new = itemView.findViewById(R.id.tv_new);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
