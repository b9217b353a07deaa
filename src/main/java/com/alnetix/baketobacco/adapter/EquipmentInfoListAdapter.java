/*
 * RecyclerView adapter that lists equipment readings, one row per EquipmentInfoEntity showing its
 * name, value and unit. setData replaces the list and refreshes, and setOnItemClickListener stores
 * a listener.
 */
package com.alnetix.baketobacco.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alnetix.baketobacco.Interface.OnItemClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.adapter.viewholder.EquipmentInfoViewHolder;
import com.alnetix.baketobacco.entity.EquipmentInfoEntity;

import java.util.List;

public class EquipmentInfoListAdapter extends RecyclerView.Adapter<EquipmentInfoViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<EquipmentInfoEntity> listData;
    OnItemClickListener listener;

    public EquipmentInfoListAdapter(Context ctx) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
    }

    public void setData(List<EquipmentInfoEntity> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    @Override
    public EquipmentInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EquipmentInfoViewHolder(inflater.inflate(R.layout.item_equipment_info, parent, false));
    }

    @Override
    public void onBindViewHolder(EquipmentInfoViewHolder holder, int position) {
        holder.tvEquipInfoName.setText(listData.get(position).getName());
        holder.tvEquipInfoValue.setText(listData.get(position).getValue());
        holder.tvEquipInfoUnit.setText(listData.get(position).getUnit());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never runs before setData supplies data.
        return listData == null ? 0 : listData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
