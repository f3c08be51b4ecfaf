/*
 * Asks the user to confirm leaving the meeting. Cancel just closes the dialog; exit closes it and
 * posts BaseDto(213) on the default EventBus for subscribers to act on.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出会议室对话框
 */

public class ExitMeetingDialog extends StandardDialog {

    public ExitMeetingDialog(Context context) {
        super(context, DialogLayout.MIDDLE_134_HEIGHT);
    }

    @Override
    protected void initViews() {
        // The base setup runs before the message and button texts and colours are applied.
        super.initViews();
        setMsgText(R.string.exitMeetingTip);
        setCancelButtonText(R.string.cancel);
        setCancelButtonTextColor(R.color.textColorBlackLight);
        setOkButtonText(R.string.exit);
        setOkButtonTextColor(R.color.textColorRedLight);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setButtonClickListener(new IButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                dismiss();
            }

            @Override
            public void onRightButtonClick(View view) {
                // The dialog is dismissed before the event is posted, so it is already closing
                // when subscribers receive the event.
                dismiss();
                EventBus.getDefault().post(new BaseDto(213));
            }
        });
    }
}
