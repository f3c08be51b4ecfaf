package com.drabefen.fastmeetingcloud.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.drabefen.fastmeetingcloud.R;

/**
 * A dialog over the whole screen below the status bar; the subclass sets its content, then finds
 * its views, sets its values and wires its listeners.
 */
public abstract class FullScreenWithStateBarDialog extends Dialog {

    public FullScreenWithStateBarDialog(Context context) {
        this(context, R.style.dialog_global_full_screen_color_accent_white_style);
    }

    public FullScreenWithStateBarDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected abstract void initViews();

    protected abstract void initValues();

    protected abstract void initListener();
}
