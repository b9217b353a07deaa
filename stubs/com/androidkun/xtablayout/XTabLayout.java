/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves: a row of text
 * tabs, one selected at a time, telling its listeners of each change. Only the members the app
 * calls are present.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(final Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab);
            }
        });
        addView(tab.view);
        if (selected == null) {
            select(tab);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener l : listeners) l.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        for (Tab t : tabs) {
            // Tab text colours are fixed here and no indicator is drawn, unlike XTabLayout, which
            // takes its selected and unselected text colours from layout attributes such as
            // xTabSelectedTextColor and draws an indicator under the selected tab.
            t.view.setTextColor(t == tab ? Color.parseColor("#2DB36F") : Color.parseColor("#666666"));
        }
        if (old != null) {
            for (OnTabSelectedListener l : listeners) l.onTabUnselected(old);
        }
        for (OnTabSelectedListener l : listeners) l.onTabSelected(tab);
    }

    public class Tab {
        final TextView view = new TextView(getContext());
        int position = -1;

        Tab() {
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 24, 0, 24);
        }

        public Tab setText(int resId) {
            view.setText(resId);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
