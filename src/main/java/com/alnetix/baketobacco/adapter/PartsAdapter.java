/*
 * Lists purchasable parts in a RecyclerView, binding each entry's name, model, unit, price and a
 * thumbnail. setData replaces the list and refreshes all rows. The thumbnail path is relative and
 * is joined onto a fixed base address before Picasso fetches it with rounded corners and a 60dp
 * bound. Only a row's purchase label reports taps, through the listener set by
 * setOnItemClickListen, which receives the tapped view and the row's position at tap time.
 */
package com.alnetix.baketobacco.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnetix.baketobacco.Interface.OnItemClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.adapter.viewholder.PartsViewHolder;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.PartsBean;
import com.alnetix.baketobacco.view.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class PartsAdapter extends RecyclerView.Adapter<PartsViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<PartsBean.ListDTO> listData;
    OnItemClickListener listener;

    public PartsAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    public void setData(List<PartsBean.ListDTO> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }
    @Override
    public PartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartsViewHolder(inflater.inflate(R.layout.fragment_parts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PartsViewHolder holder, int position) {
        PartsBean.ListDTO  pb = listData.get(position);
        holder.tvPartsName.setText(pb.getName());
        // An empty url loads nothing and empties the image, so a recycled row does not keep the
        // previous item's image. A null url would throw here.
        if (!pb.getUrl().equals("")) {
            // The rounded-corner transformation is built anew on every bind, with a 3dp corner
            // radius and a 1dp border. oval(false) keeps the corners rounded rather than turning
            // the image into a circle.
            Transformation transformation = new RoundedTransformationBuilder()
                    .borderColor(Color.BLACK)
                    .borderWidthDp(1f)
                    .borderColor(context.getResources().getColor(R.color.color_e6e6e6))
                    .cornerRadiusDp(3f)
                    .oval(false)
                    .build();
            // For a url of "a/b.png" the request goes to Config.NewAPI.PIC_URL followed by
            // "a/b.png". The image is scaled to fit inside the dp_60 square without cropping, and
            // a failed load shows the default picture.
            Picasso.with(context)
                    .load(Config.NewAPI.PIC_URL + pb.getUrl())
                    .transform(transformation)
                    .centerInside()
                    .resizeDimen(R.dimen.dp_60, R.dimen.dp_60)
                    .error(R.mipmap.moren_pic_bg)
                    .into(holder.ivImage);
        } else {
            Picasso.with(context).cancelRequest(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }
        holder.tvPartsModel.setText(pb.getModel());
        holder.tvPartsUnit.setText(pb.getUnit());
        holder.tvPartsPrice.setText("￥" + pb.getPrice());

        holder.tvPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListen must have been called before a tap. The callback receives
                // the purchase label view, not the whole row.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData == null?0:listData.size();
    }

    public void setOnItemClickListen(OnItemClickListener listener){
        this.listener = listener;
    }
}
