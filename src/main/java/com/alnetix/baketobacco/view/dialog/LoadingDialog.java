/*
 * A dialog using the dialog_loading layout and the dialog style, with an optional tip line.
 */
package com.alnetix.baketobacco.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnetix.baketobacco.R;

/**
 * 加载中对话框：转圈和一行提示
 */
public class LoadingDialog extends Dialog {
    private final TextView tvTip;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_loading);
        tvTip = findViewById(R.id.tv_tip);
    }

    public void setTipMsg(String msg) {
        tvTip.setText(msg);
        // A null or empty message hides the tip line entirely rather than leaving blank space.
        tvTip.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
