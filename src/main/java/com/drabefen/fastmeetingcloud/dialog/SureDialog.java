/*
 * A themed confirmation dialog whose message is set after construction. Clicking either button
 * dismisses it, and only the sure button first calls the listener with the dialog.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

/**
 * Asks to confirm an action: "sure" runs the listener and closes, "cancel" only closes.
 */
public class SureDialog extends Dialog implements View.OnClickListener {
    private TextView tvMessage;
    private Button btnCancel;
    private ClickListener clickListener;

    public SureDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before the views are looked up, since findViewById searches the
        // dialog's content.
        setContentView(R.layout.dialog_sure);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * Takes a View visibility constant; for example, View.GONE leaves only the sure button.
     */
    public void setCancelBtnVisibility(int visibility) {
        btnCancel.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, sure behaves like cancel.
        if (v.getId() == R.id.btn_sure && clickListener != null) {
            clickListener.sure(this);
        }
        dismiss();
    }

    public interface ClickListener {
        void sure(SureDialog dialog);
    }
}
