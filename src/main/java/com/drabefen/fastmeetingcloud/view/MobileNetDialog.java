/*
 * Builds a one-button dialog from the dialog_mobile_net layout. initViews extends the parent's
 * setup by finding the no-tip check box, hiding the left button and setting the message and OK
 * texts. initListener makes the right button close the dialog, and callers can follow the check
 * box through setNoTipCheckBoxChangedListener.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.drabefen.fastmeetingcloud.R;

/**
 * Warns that video is received over mobile data; its check box turns the warning off.
 */
public class MobileNetDialog extends StandardDialog {
    private CheckBox noTipCheckBox;

    public MobileNetDialog(Context context) {
        super(context, R.layout.dialog_mobile_net);
    }

    @Override
    protected void initViews() {
        super.initViews();
        noTipCheckBox = (CheckBox) findViewById(R.id.cb_no_tip);
        leftButton.setVisibility(View.GONE);
        setMsgText(R.string.dialog_wifi_hint);
        setOkButtonText(R.string.sure);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setButtonClickListener(new SimpleButtonClickListener() {
            @Override
            public void onRightButtonClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * noTipCheckBox is assigned only in initViews, so this must be called after initViews has run.
     */
    public void setNoTipCheckBoxChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        noTipCheckBox.setOnCheckedChangeListener(listener);
    }
}
