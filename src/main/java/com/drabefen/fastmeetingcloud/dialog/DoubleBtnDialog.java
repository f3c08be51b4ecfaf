/*
 * Shows a message with left and right buttons, bound from a layout in onCreate, and sends each
 * click to one BtnClickListener together with the dialog so the listener can dismiss it. A click
 * never dismisses the dialog by itself. The text setters only take effect once the dialog is
 * showing, so callers must call show() first.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

/**
 * 具有两个按钮的Dialog
 *
 */
public class DoubleBtnDialog extends Dialog implements View.OnClickListener {
    private TextView tvMessage;
    private Button btnLeft;
    private Button btnRight;
    /**
     * Optional; while it is null, clicks on either button do nothing.
     */
    private BtnClickListener clickListener;

    public DoubleBtnDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_btn);

        initView();
        initData();
    }

    private void initView() {
        tvMessage = (TextView) findViewById(R.id.tv_message);
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);
    }

    private void initData() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            if (null != clickListener) {
                clickListener.btnLeft(this);
            }
        } else if (id == R.id.btn_right) {
            if (null != clickListener) {
                clickListener.btnRight(this);
            }
        }
    }

    public void setMessage(String message) {
        // The isShowing check ties the setter to the created dialog: before show() the views are
        // not yet bound by initView, and a call made then is dropped, not remembered. Null or
        // empty text keeps the layout's default.
        if (!TextUtils.isEmpty(message) && isShowing()) {
            tvMessage.setText(message);
        }

    }

    public void setBtnLeftText(String leftText) {
        if (!TextUtils.isEmpty(leftText) && isShowing()) {
            btnLeft.setText(leftText);
        }
    }

    public void setBtnRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText) && isShowing()) {
            btnRight.setText(rightText);
        }
    }

    public void setBtnClickListener(BtnClickListener listener) {
        clickListener = listener;
    }

    public interface BtnClickListener {
        void btnLeft(DoubleBtnDialog dialog);
        void btnRight(DoubleBtnDialog dialog);
    }
}
