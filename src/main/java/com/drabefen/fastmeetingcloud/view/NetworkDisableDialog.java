/*
 * No-network dialog whose two buttons both close it and post BaseDto(213) on the default EventBus.
 * The left button, labelled from nonet_check, first opens the system settings screen.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * 无网络提示对话框
 */

public class NetworkDisableDialog extends StandardDialog {

    public NetworkDisableDialog(Context context) {
        super(context, DialogLayout.MIDDLE_134_HEIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();

        setMsgText(R.string.nonet_title);
        setOkButtonText(R.string.exit);
        setCancelButtonText(R.string.nonet_check);
    }

    @Override
    protected void initListener() {
        super.initListener();

        setButtonClickListener(new StandardDialog.IButtonClickListener() {

            @Override
            public void onLeftButtonClick(View view) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                // The activity is started from the application context rather than from an
                // Activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HstApplication.getContext().startActivity(intent);
                // The event is posted even though the user was sent to settings, so both buttons
                // lead to the same follow-up.
                EventBus.getDefault().post(new BaseDto(213));
                dismiss();
            }

            @Override
            public void onRightButtonClick(View view) {
                dismiss();
                EventBus.getDefault().post(new BaseDto(213));
            }

        });
    }
}
