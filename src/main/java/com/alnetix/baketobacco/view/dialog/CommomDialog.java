/*
 * A confirmation dialog built from the dialog_commom layout, whose two buttons both close it and
 * then report which one was pressed.
 */
package com.alnetix.baketobacco.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnetix.baketobacco.R;

/**
 * 确认对话框：标题、内容、取消和确定，点按钮后关闭并回调
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final TextView tvTitle;
    private final OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
        setContentView(R.layout.dialog_commom);
        tvTitle = findViewById(R.id.tv_dialog_title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_submit).setOnClickListener(this);
    }

    public CommomDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling back, so the listener sees the dialog already closed. confirm
        // is true only for the submit view, so any other clicked view counts as cancel, and a null
        // listener is allowed.
        dismiss();
        if (listener != null) {
            listener.onClick(this, v.getId() == R.id.tv_dialog_submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
