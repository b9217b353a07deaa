/*
 * Holds one RecyclerView row of equipment information, laid out as name, value and unit text
 * views. ButterKnife binds them in the constructor for an adapter to fill.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnetix.baketobacco.R;

public class EquipmentInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_equip_info_name)
    public TextView tvEquipInfoName;
    @BindView(R.id.tv_equip_info_value)
    public TextView tvEquipInfoValue;
    @BindView(R.id.tv_equip_info_unit)
    public TextView tvEquipInfoUnit;

    public EquipmentInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
