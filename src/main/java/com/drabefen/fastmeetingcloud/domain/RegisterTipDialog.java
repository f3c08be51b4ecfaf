/*
 * A themed dialog that only shows its layout's text and closes when its single button is pressed.
 */
package com.drabefen.fastmeetingcloud.domain;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;

/**
 * Tells how to get a meeting account; its button closes it.
 */
public class RegisterTipDialog extends Dialog {

    public RegisterTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Content is set first so that the button can be found in it.
        setContentView(R.layout.dialog_register_tip);
        findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
