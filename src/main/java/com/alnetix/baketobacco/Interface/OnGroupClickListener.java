/*
 * Callback that reports a tap on a group header by its position.
 */
package com.alnetix.baketobacco.Interface;

import android.view.View;

/**
 * 分组头点击
 */
public interface OnGroupClickListener {
    void onGroupItemClick(View view, int position);
}
