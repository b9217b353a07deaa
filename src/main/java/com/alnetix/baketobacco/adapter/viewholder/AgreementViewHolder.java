/*
 * Holds one RecyclerView row for an agreement. After construction, its four annotated fields point
 * at the row's views, ready for an adapter to fill.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnetix.baketobacco.R;

public class AgreementViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_agreement_number)
    public TextView tvAgreementNumber;
    @BindView(R.id.tv_task_date)
    public TextView tvTaskDate;
    @BindView(R.id.tv_effective_date)
    public TextView tvEffectiveDate;
    @BindView(R.id.item)
    public LinearLayout item;

    public AgreementViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind looks up this holder's binding class and assigns each annotated field.
        // Before it runs, every field is null.
        ButterKnife.bind(this, itemView);
    }
}
