/*
 * Holds one parts row: name, model, unit and price text views, a tvPurchase text view and an
 * image. ButterKnife binds them in the constructor so an adapter can fill them.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnetix.baketobacco.R;

public class PartsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_parts_name)
    public TextView tvPartsName;
    /**
     * The ids iv_image, tv_parts_name, tv_parts_model, tv_parts_unit and tv_parts_price are also
     * used by PurchaseRecordViewHodler, so both row layouts share these names.
     */
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.tv_parts_model)
    public TextView tvPartsModel;
    @BindView(R.id.tv_parts_unit)
    public TextView tvPartsUnit;
    @BindView(R.id.tv_parts_price)
    public TextView tvPartsPrice;
    @BindView(R.id.tv_purchase)
    public TextView tvPurchase;

    public PartsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
