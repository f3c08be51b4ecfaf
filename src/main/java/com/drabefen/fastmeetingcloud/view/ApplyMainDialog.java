package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.model.UserModel;

/**
 * Offers the local user to ask for the main speaker right, which sharing and cameras need; callers
 * that mean someone else holds it say so in their own text.
 */
public class ApplyMainDialog extends StandardDialog {

    public ApplyMainDialog(Context context) {
        super(context, DialogLayout.MIDDLE_134_HEIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setMsgText(R.string.apply_main_operate);
        setCancelButtonText(R.string.cancel);
        setOkButtonText(R.string.title_mainspeck);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setButtonClickListener(new IButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                dismiss();
            }

            @Override
            public void onRightButtonClick(View v) {
                dismiss();
                UserModel userModel = UserModel.getInstance();
                if (userModel.getLocalUser().isMainSpeakerNone()) {
                    userModel.dealMainSpeaker(userModel.getLocalUser());
                }
            }
        });
    }
}
