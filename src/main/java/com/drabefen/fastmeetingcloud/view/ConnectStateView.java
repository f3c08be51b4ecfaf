/*
 * Presents connection and room events from a ConnectStateContract presenter as dialogs and toasts:
 * the mobile-network warning, no network, session reconnecting and reconnected, room closed and
 * kicked. Each dialog is built anew when needed and kept in a field. This object is every dialog's
 * dismiss listener, and onDismiss nulls the matching field, so the showing checks see null once a
 * dialog is gone. setPresenter must run before onResume or onDestroy, which forward to the
 * presenter. The room-closed and kicked dialogs end by posting BaseDto(213) on the default
 * EventBus.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.ConnectStateContract;
import com.drabefen.fastmeetingcloud.model.DialogFactory;
import com.drabefen.fastmeetingcloud.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 与连接状态相关的View层
 */

public class ConnectStateView implements ConnectStateContract.IConnectStateView, DialogInterface.OnDismissListener {

    private MobileNetDialog mobileNetDialog;
    private NetworkDisableDialog netDisableDialog;
    private SingleButtonDialog reconnectingDialog;
    private SingleButtonDialog meetingDisableDialog;
    private ConnectStateContract.IConnectStatePresenter presenter;

    private Activity activity;

    public ConnectStateView(Activity context) {
        this.activity = context;
    }

    @Override
    public void showMobileNetTips() {
        // The guard stops a second warning from stacking on one that is already showing.
        if (!mobileNetDialogShowing()) {
            getMobileNetDialog().show();
        }
    }

    @Override
    public void hideMobileNetTips() {
        if (mobileNetDialogShowing()) {
            mobileNetDialog.dismiss();
        }
    }

    @Override
    public void showNetworkDisable() {
        // Any reconnecting dialog is closed first; each call then builds and shows a new
        // no-network dialog.
        dismissReconnectingDialog();
        getNetDisableDialog().show();
    }

    @Override
    public void showSessionReconnecting() {
        // A new reconnecting dialog is built only when none exists or the previous one is no
        // longer showing.
        if (reconnectingDialog == null || !reconnectingDialog.isShowing()) {
            getReconnectingDialog().show();
        }
    }

    @Override
    public void showSessionReconnectedToast() {
        dismissReconnectingDialog();
        ToastUtils.shortToast(R.string.sessionReconnected);
    }

    @Override
    public void showRoomClosed() {
        getMeetingDisableDialog(R.string.closeRoom).show();
    }

    @Override
    public void showKicked() {
        getMeetingDisableDialog(R.string.kickRoom).show();
    }

    @Override
    public void setPresenter(ConnectStateContract.IConnectStatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * An identity comparison picks which field to clear; at most one field is cleared per dismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialogInterface == mobileNetDialog) {
            mobileNetDialog = null;
        } else if (dialogInterface == meetingDisableDialog) {
            meetingDisableDialog = null;
        } else if (dialogInterface == netDisableDialog) {
            netDisableDialog = null;
        } else if (dialogInterface == reconnectingDialog) {
            reconnectingDialog = null;
        }
    }

    /**
     * Both lifecycle hooks dereference presenter, so setPresenter must have run first.
     */
    public void onResume() {
        presenter.start();
    }

    public void onDestroy() {
        presenter.onDestroy();
    }

    private MobileNetDialog getMobileNetDialog() {
        mobileNetDialog = new MobileNetDialog(activity);
        mobileNetDialog.setOnDismissListener(this);
        // Every change of the no-tip checkbox passes its checked value to
        // presenter.setMobileNetTipsShowFlag.
        mobileNetDialog.setNoTipCheckBoxChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setMobileNetTipsShowFlag(isChecked);
            }
        });
        return mobileNetDialog;
    }

    private boolean mobileNetDialogShowing() {
        return mobileNetDialog != null && mobileNetDialog.isShowing();
    }

    private NetworkDisableDialog getNetDisableDialog() {
        netDisableDialog = new NetworkDisableDialog(activity);
        netDisableDialog.setOnDismissListener(this);
        // Touching outside does not close this dialog, so the user must pick a button.
        netDisableDialog.setCanceledOnTouchOutside(false);
        return netDisableDialog;
    }

    private SingleButtonDialog getReconnectingDialog() {
        reconnectingDialog = createDialogWithDismissListener(R.string.sessionReconnecting);
        return reconnectingDialog;
    }

    private void dismissReconnectingDialog() {
        if(reconnectingDialog != null && reconnectingDialog.isShowing()) {
            reconnectingDialog.dismiss();
        }
    }

    private SingleButtonDialog getMeetingDisableDialog(int msgResId) {
        meetingDisableDialog = createMeetingDisableDialog(msgResId);
        return meetingDisableDialog;
    }

    private SingleButtonDialog createDialogWithDismissListener(int msgResId) {
        // Every dialog built here reports its dismissal to onDismiss.
        SingleButtonDialog dialog = DialogFactory.createMiddleSingleButtonDialog(activity, msgResId);
        dialog.setOnDismissListener(this);
        return dialog;
    }

    private SingleButtonDialog createMeetingDisableDialog(int messageResId) {
        final SingleButtonDialog dialog = createDialogWithDismissListener(messageResId);
        // The right button and the back key both go through dismissDialogWithQuitRoom, and outside
        // touches are disabled, so a user who closes the dialog by button or back key always posts
        // the event.
        dialog.setButtonClickListener(new StandardDialog.SimpleButtonClickListener() {

            @Override
            public void onRightButtonClick(View view) {
                dismissDialogWithQuitRoom(dialog);
            }

        });
        dialog.setOnBackClickListener(new StandardDialog.OnBackClickListener() {

            @Override
            public void OnBackClick(DialogInterface dialogInterface) {
                dismissDialogWithQuitRoom(dialog);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void dismissDialogWithQuitRoom(SingleButtonDialog dialog) {
        dialog.dismiss();
        // This is the same BaseDto(213) event that ExitMeetingDialog's exit button posts.
        EventBus.getDefault().post(new BaseDto(213));
    }
}
