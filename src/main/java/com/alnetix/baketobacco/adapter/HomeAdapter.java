/*
 * Sectioned list on top of SectionedRecyclerViewAdapter: each DataDTO group is a header and its
 * ListDTO entries are the items under it. Sections start collapsed; getItemCountForSection reports
 * no items for a section until its header is tapped, which flips that section's flag in
 * mBooleanMap and refreshes the list. Child rows show factory, contact, online state, stage, dry
 * and wet bulb targets and readings, and update time. Taps on the row, its set icon and its edit
 * icon go to the child listener with action codes 1, 2 and 3, while the header edit icon goes to
 * the group listener.
 */
package com.alnetix.baketobacco.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnetix.baketobacco.Interface.OnChildClickListener;
import com.alnetix.baketobacco.Interface.OnGroupClickListener;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.adapter.viewholder.HomeChildViewHolder;
import com.alnetix.baketobacco.adapter.viewholder.HomeGroupViewHdoler;
import com.alnetix.baketobacco.entity.HomeList;

import java.util.List;

public class HomeAdapter extends SectionedRecyclerViewAdapter<HomeGroupViewHdoler, HomeChildViewHolder, RecyclerView.ViewHolder> {
    private List<HomeList.DataDTO> listData;
    /**
     * Hold only the readings of the most recently bound child; they are overwritten on every item
     * bind.
     */
    private String dryTemp = "";
    private String wetTemp = "";
    private Context context;
    private LayoutInflater inflater;
    private OnGroupClickListener groupListener;
    private OnChildClickListener childListener;


    // expanded state per section
    private SparseBooleanArray mBooleanMap;

    public HomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    public void setData(List<HomeList.DataDTO> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        int currentWanted = 0;
        currentWanted = listData.get(section).getList() == null ? 0 : listData.get(section).getList().size();

        // A collapsed section reports zero items whatever its size: a group of 5 children shows 5
        // rows only once mBooleanMap.get(section) is true.
        if (currentWanted < 0 || !mBooleanMap.get(section)) {
            currentWanted = 0;
        }

        return listData.get(section).getList() == null ? 0 : currentWanted;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected HomeGroupViewHdoler onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HomeGroupViewHdoler(inflater.inflate(R.layout.fragment_home_group, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected HomeChildViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new HomeChildViewHolder(inflater.inflate(R.layout.fragment_home_child, parent, false));
    }


    @Override
    protected void onBindSectionHeaderViewHolder(HomeGroupViewHdoler holder, final int section) {
        HomeList.DataDTO group = listData.get(section);
        // The child count is appended in full-width parentheses only when non-empty, so a group
        // named A with 3 children shows "A（3）" and an empty one shows just "A".
        holder.tvGroupName.setText(group.getList() != null && group.getList().size() > 0 ? group.getGroupName() + "（" + group.getList().size() + "）" : group.getGroupName());
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupListener.onGroupItemClick(v, section);
            }
        });
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling changes the item count of this section, so the whole list is refreshed,
                // which also rebinds this header with the new arrow icon.
                boolean isExpand = mBooleanMap.get(section);
                mBooleanMap.put(section, !isExpand);
                notifyDataSetChanged();
            }
        });
        holder.ivOpenAndClose.setImageResource(mBooleanMap.get(section) ? R.mipmap.top_group : R.mipmap.right_group);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, final int section) {

    }

    @Override
    protected void onBindItemViewHolder(HomeChildViewHolder holder, final int section, final int position) {
        HomeList.DataDTO.ListDTO child = listData.get(section).getList().get(position);
        if (!TextUtils.isEmpty(child.getSmokeBaseNo())) {
            holder.tvFactory.setText(child.getFactoryName() + "-" + child.getSerialNo());
        } else {
            holder.tvFactory.setText(child.getFactoryName() + "-" + child.getSerialNo());
        }
        if (TextUtils.isEmpty(child.getContactName())) {
            holder.tvLxr.setText(context.getResources().getString(R.string.lxr) + "：" + "--");
        } else {
            holder.tvLxr.setText(context.getResources().getString(R.string.lxr) + "：" + child.getContactName());
        }
        // An empty or "0" bakeRunning shows the off-line icon and grey text; any other value shows
        // on-line in the primary dark color.
        if (TextUtils.isEmpty(child.getBakeRunning())) {
            holder.ivState.setImageResource(R.mipmap.off_line2);
            holder.tvOnline.setText(R.string.off_line);
            holder.tvOnline.setTextColor(context.getResources().getColor(R.color.colorGrayLess));
        } else {
                if (TextUtils.equals("0", child.getBakeRunning())) {
                    holder.ivState.setImageResource(R.mipmap.off_line2);
                    holder.tvOnline.setText(R.string.off_line);
                    holder.tvOnline.setTextColor(context.getResources().getColor(R.color.colorGrayLess));
                } else {
                    holder.ivState.setImageResource(R.mipmap.on_line2);
                    holder.tvOnline.setText(R.string.on_line);
                    holder.tvOnline.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                }

        }

        holder.tvLocalRoomNo.setText("烤房编号：" + child.getLocalRoomNo());
         // Each field falls back to "-" when null while keeping its label and, for temperatures,
         // the unit string, so rows keep the same layout whether or not data arrived.
         holder.tvStage.setText(child.getBakePhase()==null?context.getResources().getString(R.string.dqjd)+ "：" + "-":context.getResources().getString(R.string.dqjd)+ "：" + child.getBakePhase());
        holder.tvDryBallTarget.setText(child.getTargetDryTemp()==null?context.getResources().getString(R.string.gqmb) + "：" + "-"+context.getResources().getString(R.string.wdfh):context.getResources().getString(R.string.gqmb) + "：" + child.getTargetDryTemp()+context.getResources().getString(R.string.wdfh));
        holder.tvWetBallTarget.setText(child.getTargetWetTemp()==null?context.getResources().getString(R.string.sqmb) + "：" + "-"+context.getResources().getString(R.string.wdfh):context.getResources().getString(R.string.sqmb) + "：" + child.getTargetWetTemp()+context.getResources().getString(R.string.wdfh));
        dryTemp=child.getDry();
        wetTemp=child.getWet();
        holder.tvDryBallTemperature.setText(dryTemp==null?context.getResources().getString(R.string.gqsj) + "：" +"-"+context.getResources().getString(R.string.wdfh):context.getResources().getString(R.string.gqsj) + "：" +dryTemp+context.getResources().getString(R.string.wdfh));
        holder.tvWetzBulbTemperature.setText(wetTemp==null?context.getResources().getString(R.string.sqsj) + "：" +"-"+context.getResources().getString(R.string.wdfh):context.getResources().getString(R.string.sqsj) + "：" +wetTemp+context.getResources().getString(R.string.wdfh));
        // An empty or null last time shows "-" instead of a timestamp.
        if (TextUtils.isEmpty(child.getLastTime())){
            holder.tvUpdateTime.setText(context.getResources().getString(R.string.update_time) + "：" +"-");
        }else {
            holder.tvUpdateTime.setText(context.getResources().getString(R.string.update_time) + "：" +child.getLastTime());
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section and position are captured at bind time; the final argument tells the
                // listener which control was tapped: 1 row, 2 set icon, 3 edit icon.
                childListener.onChildClick(v, section, position, 1);

            }
        });
        holder.ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childListener.onChildClick(v, section, position, 2);

            }
        });
        holder.ivChildEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childListener.onChildClick(v, section, position, 3);
            }
        });
    }

    public void setOnGroupClickListener(OnGroupClickListener groupListener) {
        this.groupListener = groupListener;
    }

    public void setOnChildClickListener(OnChildClickListener childListener) {
        this.childListener = childListener;
    }

}
