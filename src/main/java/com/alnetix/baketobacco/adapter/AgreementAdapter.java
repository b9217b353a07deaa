/*
 * RecyclerView adapter for contract entries. setData replaces the list and refreshes. Each row
 * shows a contract number, a work period and a validity period, and a tap on the row passes the
 * row's current position to the listener set through setItemClickListener.
 */
package com.alnetix.baketobacco.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnetix.baketobacco.Interface.OnItemClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.adapter.viewholder.AgreementViewHolder;
import com.alnetix.baketobacco.entity.Contract;

import java.util.List;

public class AgreementAdapter extends RecyclerView.Adapter<AgreementViewHolder> {
    LayoutInflater inflater;
    List<Contract.DataBean> listData;
    OnItemClickListener listener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public AgreementAdapter(Context context) {
        inflater=LayoutInflater.from(context);
    }
    public void setData(List<Contract.DataBean> data){
        this.listData=data;
        notifyDataSetChanged();
    }

    @Override
    public AgreementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AgreementViewHolder(inflater.inflate(R.layout.fragment_agreement_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final AgreementViewHolder holder,  int position) {
        // The contract number is a fixed prefix plus the 1-based row position, not a field of the
        // entry: row 0 ends in 1 and row 9 ends in 10.
        holder.tvAgreementNumber.setText("合同编号：201802210000"+(position+1));
        holder.tvTaskDate.setText("作业时间："+listData.get(position).getState_date()+"至"+listData.get(position).getEnd_date());
        holder.tvEffectiveDate.setText("协议有效时间："+listData.get(position).getEffective_stateDate()+"至"+listData.get(position).getEffective_endDate());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the index matches the row after
                // later inserts or removals rather than the position captured when binding.
                listener.onItemClick(v,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        return listData==null?0:listData.size();
    }
}
