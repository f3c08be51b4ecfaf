package com.drabefen.fastmeetingcloud.model;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.view.SingleButtonDialog;
import com.drabefen.fastmeetingcloud.view.StandardDialog;

/**
 * Builds the meeting's common dialogs.
 */
public class DialogFactory {

    /**
     * A middle-sized dialog with one button and the given message.
     */
    public static SingleButtonDialog createMiddleSingleButtonDialog(Activity activity, int msgResId) {
        SingleButtonDialog dialog = new SingleButtonDialog(activity, StandardDialog.DialogLayout.MIDDLE_134_HEIGHT);
        dialog.setMsgText(msgResId);
        return dialog;
    }
}
