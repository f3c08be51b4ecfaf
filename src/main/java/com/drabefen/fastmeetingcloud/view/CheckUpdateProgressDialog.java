package com.drabefen.fastmeetingcloud.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress shown while checking for an update. Back asks the callback to cancel the check; while
 * the check is being cancelled back does nothing.
 */
public class CheckUpdateProgressDialog extends ProgressDialog {
    private OnBackPressedCallback onBackPressedCallback;
    private boolean canceling;

    public CheckUpdateProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    public void setOnBackPressedCallback(OnBackPressedCallback callback) {
        onBackPressedCallback = callback;
    }

    public void setCanceling(boolean canceling) {
        this.canceling = canceling;
    }

    @Override
    public void show() {
        canceling = false;
        super.show();
    }

    @Override
    public void onBackPressed() {
        if (!canceling && onBackPressedCallback != null) {
            onBackPressedCallback.onBackPressed();
        }
    }

    public interface OnBackPressedCallback {
        void onBackPressed();
    }
}
