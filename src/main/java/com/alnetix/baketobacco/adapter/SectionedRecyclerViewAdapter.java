/*
 * Maps flat RecyclerView positions to sections. getItemCount sums every section's slots, locate
 * walks the sections to turn a position into a section and an offset, and getItemViewType and
 * onBindViewHolder both read that offset to choose header, item or footer. onCreateViewHolder then
 * dispatches on the view type alone.
 */
package com.alnetix.baketobacco.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组列表的基类：把各组依次展开成一个列表，每组为组头、其下各项和可选的组尾。
 * 各组的项数每次都向子类询问，所以子类改变项数后调用 notifyDataSetChanged 即可。
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType only ever returns these three values.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // Example: a section with 2 items and a footer, plus an empty section without one,
            // give (1+2+1)+(1+0+0)=5.
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return count;
    }

    /**
     * 返回 {组, 组内位置}；组内位置 -1 为组头，等于该组项数时为组尾
     */
    private int[] locate(int position) {
        for (int s = 0; s < getSectionCount(); s++) {
            // Must match the size used in getItemCount, or positions near the end will not be
            // found.
            int size = 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
            if (position < size) {
                // With the sections above, position 3 gives {0,2}, the footer; position 4
                // subtracts 4 and gives {1,-1}, the second header.
                return new int[]{s, position - 1};
            }
            position -= size;
        }
        // The message shows the offset left after subtracting every section, not the position
        // asked for.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            return TYPE_SECTION_HEADER;
        }
        // An offset equals the item count only in the footer slot, since without a footer offsets
        // stop at count-1.
        return at[1] == getItemCountForSection(at[0]) ? TYPE_SECTION_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (at[1] == getItemCountForSection(at[0])) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }
}
