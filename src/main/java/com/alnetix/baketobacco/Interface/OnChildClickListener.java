/*
 * Callback for a tap inside a grouped list, carrying the group index, child index and tapped part.
 */
package com.alnetix.baketobacco.Interface;

import android.view.View;

/**
 * 分组内条目点击，clickPosition：1 条目，2 设置图标，3 编辑图标
 */
public interface OnChildClickListener {
    void onChildClick(View view, int groupPosition, int childPosition, int clickPosition);
}
