/*
 * Shows a read-only list of past part purchases in a RecyclerView, one row per record with name,
 * quantity, model, unit, price and image. setData replaces the list and redraws all rows. Rows
 * take no clicks, and each record's url is handed to Picasso as given, with no base address in
 * front.
 */
package com.alnetix.baketobacco.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.adapter.viewholder.PurchaseRecordViewHodler;
import com.alnetix.baketobacco.entity.PurchaseRecord;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PurchaseRecordAdapter extends RecyclerView.Adapter<PurchaseRecordViewHodler>{
    Context context;
    LayoutInflater inflater;
    List<PurchaseRecord.DataBean> listData;

    public PurchaseRecordAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setData(List<PurchaseRecord.DataBean> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public PurchaseRecordViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseRecordViewHodler(inflater.inflate(R.layout.activity_purchase_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PurchaseRecordViewHodler hodler, int position) {
        hodler.tvPartsName.setText(listData.get(position).getName());
        // The quantity reads as the localised quantity label followed by "：x" and the number, so a
        // number of 3 ends in "：x3".
        hodler.tvNumber.setText(context.getResources().getString(R.string.quantity) + "：x" + listData.get(position).getNumber());
        // An empty url loads nothing and empties the image, so a recycled row does not keep the
        // previous item's image. A null url would throw.
        if (!listData.get(position).getUrl().equals("")){
            // The same default picture serves as the placeholder while the load runs and as the
            // fallback when it fails.
            Picasso.with(context)
                    .load(listData.get(position).getUrl())
                    .placeholder(R.mipmap.moren_pic_bg)
                    .error(R.mipmap.moren_pic_bg)
                    .into(hodler.ivImage);
        } else {
            Picasso.with(context).cancelRequest(hodler.ivImage);
            hodler.ivImage.setImageDrawable(null);
        }

        hodler.tvPartsModel.setText(listData.get(position).getModel());
        hodler.tvPartsUnit.setText(listData.get(position).getUnit());
        // The price is shown with a yuan sign in front, so a price of 12.5 appears as ￥12.5.
        hodler.tvPartsPrice.setText("￥" + listData.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return listData == null?0:listData.size();
    }
}
