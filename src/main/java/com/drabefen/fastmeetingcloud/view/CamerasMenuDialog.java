/*
 * Shows a bottom-anchored, full-width camera menu with front camera, back camera and close video
 * options. Each tap is logged to UmsAgent and then applied through CameraDeviceController. On
 * show, the menu recolours the options to mark the active camera and uses the local user's
 * permission and video state to decide whether to offer close. While the menu is showing, a
 * UserModel listener watches for main-speaker changes so that decision stays current. The listener
 * is added in show and removed in dismiss, and every option tap dismisses the menu first.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.wbtech.ums.UmsAgent;

/**
 * 摄像头下拉菜单弹框
 */

public class CamerasMenuDialog extends BaseDialog implements View.OnClickListener{
    private TextView frontTextView;
    private TextView backTextView;
    private TextView closeTextView;
    private MainSpeakerListener listener;
    private Activity activity;


    public CamerasMenuDialog(Activity context) {
        super(context);
        this.activity = context;
        setContentView(R.layout.main_pop_camera);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        frontTextView = (TextView) findViewById(R.id.tv_front);
        backTextView = (TextView) findViewById(R.id.tv_back);
        closeTextView = (TextView) findViewById(R.id.tv_close);
        // The back option is hidden on single-camera devices; this is decided once, at
        // construction.
        final int visibility = CameraDeviceController.getInstance().hasMultipleCameras() ? View.VISIBLE : View.GONE;
        backTextView.setVisibility(visibility);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initValues() {
        // Created before any show because show registers this same instance, and dismiss must
        // remove the same object.
        listener = new MainSpeakerListener();
    }

    @Override
    protected void initListener() {
        frontTextView.setOnClickListener(this);
        backTextView.setOnClickListener(this);
        closeTextView.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Colours and close visibility are refreshed before super.show so the menu never opens
        // with state left from a previous opening.
        UmsAgent.onEvent(activity, "cam_menu_load");
        dealCameraTextViewState();
        super.show();
        // Registered only while the menu is visible; dismiss removes it.
        UserModel.getInstance().addUserStateChangedListener(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        UserModel.getInstance().removeUserStateChangedListener(listener);
    }

    @Override
    public void onClick(View view) {
        // Dismissing first unregisters the listener before the camera state is changed.
        dismiss();
        int id = view.getId();
        if (id == R.id.tv_front) {
            dealFrontCamera();
        } else if (id == R.id.tv_back) {
            dealBackCamera();
        } else if (id == R.id.tv_close) {
            dealCloseCamera();
        }
    }

    private void dealFrontCamera() {
        UmsAgent.onEvent(activity, "cam_menu_fore");
        setTextColor(frontTextView, true);
        CameraDeviceController.getInstance().switchRearAndFrontCamera(true);
    }

    private void dealBackCamera() {
        UmsAgent.onEvent(activity, "cam_menu_back");
        setTextColor(backTextView, true);
        CameraDeviceController.getInstance().switchRearAndFrontCamera(false);
    }

    private void dealCloseCamera() {
        UmsAgent.onEvent(activity, "cam_menu_close");
        // Closing clears both highlights because no camera is active afterwards.
        setTextColor(frontTextView, false);
        setTextColor(backTextView, false);
        CameraDeviceController.getInstance().broadcastLocalVideo(false);
    }

    private void dealCameraTextViewState() {
        setCloseViewVisible();
        // Highlights an option only while local video is on: front when the controller reports a
        // non-rear camera, back otherwise; with video off neither is highlighted.
        if (UserModel.getInstance().getLocalUser().isVideoDone()) {
            boolean isRearCamera = CameraDeviceController.getInstance().isRearCamera();
            if (!isRearCamera) {
                setTextColor(frontTextView, true);
                setTextColor(backTextView, false);
            } else {
                setTextColor(frontTextView, false);
                setTextColor(backTextView, true);
            }
        } else {
            setTextColor(frontTextView, false);
            setTextColor(backTextView, false);
        }
    }

    private void setCloseViewVisible() {
        final int visiblity = shouldShowCloseVideoView() ? View.VISIBLE : View.GONE;
        closeTextView.setVisibility(visiblity);
    }

    private boolean shouldShowCloseVideoView() {
        UserModel userModel = UserModel.getInstance();

        BaseUser localUser = userModel.getLocalUser();

        // Close is offered only when local video is on and the user either holds the highest
        // permission or is an attender while nobody is main speaker; e.g. an attender with video
        // on loses the option as soon as someone becomes main speaker.
        return (localUser.checkHighestPermission() ||
                (localUser.isAttender() && !userModel.haveMainSpeaker())) && localUser.isVideoDone();
    }

    private void setTextColor(TextView textView, boolean isSelectState) {
        // Selected options use pop_tv_select_color and others use pop_tv_noraml_color.
        textView.setTextColor(isSelectState ? activity.getResources().getColor(R.color.pop_tv_select_color) : activity.getResources().getColor(R.color.pop_tv_noraml_color));
    }

    /**
     * Re-evaluates close visibility when the main speaker changes while the menu is registered.
     */
    private class MainSpeakerListener extends UserModel.SimpleUserStateChangedListener {

        @Override
        public void onUserMainSpeakerChanged(BaseUser baseUser) {
            setCloseViewVisible();
        }
    }
}
