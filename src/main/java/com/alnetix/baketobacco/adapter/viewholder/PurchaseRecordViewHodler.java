/*
 * Holds one purchase record row: part name, number, model, unit and price text views plus an
 * image. ButterKnife binds them to the holder's public fields when the holder is created.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnetix.baketobacco.R;

public class PurchaseRecordViewHodler extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_parts_name)
    public TextView tvPartsName;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.tv_parts_model)
    public TextView tvPartsModel;
    @BindView(R.id.tv_parts_unit)
    public TextView tvPartsUnit;
    @BindView(R.id.tv_parts_price)
    public TextView tvPartsPrice;

    public PurchaseRecordViewHodler(View itemView) {
        super(itemView);
        // The annotated fields cannot be private, because ButterKnife's binding class in this
        // package assigns them directly.
        ButterKnife.bind(this,itemView);
    }
}
