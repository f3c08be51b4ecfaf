/*
 * Renders the meeting screen's bottom row of six image buttons and forwards each tap to a
 * BottomToolModel, which decides what happens. The model then calls back into the public show and
 * set methods to change icons, open the camera or share menus, and show dialogs and toasts. Views
 * are looked up and listeners attached in onFinishInflate, so the toolbar must be declared in an
 * XML layout. setBottomToolModel must be called before the first tap. The toolbar keeps the last
 * share state and the time of the last main-speaker toast, which throttles speech-state toasts.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.BottomToolModel;
import com.drabefen.fastmeetingcloud.util.ToastUtils;

/**
 * 主页面底部ToolBar View
 */

public class BottomToolBar extends LinearLayout implements View.OnClickListener{
    /**
     * Counts above this show a fixed resource string instead of a number; 99 itself still shows as
     * "99".
     */
    private static final int MAX_SHOW_UNREAD_MSG_COUNT = 99;
    /**
     * Epoch millis of the last main-speaker toast; starting at 0 means the first speech toast is
     * never suppressed.
     */
    private long mainSpeakerToastShowTime = 0;
    public ImageView speechImageView;
    ImageView videoImageView;
    ImageView shareImageView;
    ImageView usersImageView;
    ImageView chatImageView;
    ImageView moreImageView;
    RelativeLayout videoContainer;
    private BadgeView unreadMsgTextView;
    /**
     * Last state passed to setShareButtonState; it stays null until then, which
     * isShareButtonSharingState reports as not sharing.
     */
    private ViewState.ShareState shareState;
    private Context context;
    private BottomToolModel bottomToolModel;

    public BottomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot true makes the layout's children children of this toolbar, which lets
        // initViews find them through this view's own findViewById.
        LayoutInflater.from(context).inflate(R.layout.main_buttom_toolbar,this,true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        initListeners();
    }

    private void initViews() {
        speechImageView = (ImageView) findViewById(R.id.meeting_speech_imageview);
        videoImageView = (ImageView) findViewById(R.id.meeting_video_imageview);
        videoContainer = (RelativeLayout) findViewById(R.id.layout_video);
        shareImageView = (ImageView) findViewById(R.id.meeting_share_imageview);
        usersImageView = (ImageView) findViewById(R.id.meeting_users_imageview);
        chatImageView = (ImageView) findViewById(R.id.imeeting_chat_imageview);
        moreImageView = (ImageView) findViewById(R.id.meeting_more_imageview);
        // The badge is anchored to the chat button and starts hidden until setUnreadMsgViewState
        // shows it.
        unreadMsgTextView = new BadgeView(getContext(),chatImageView);
        unreadMsgTextView.setBadgePosition(5);
        unreadMsgTextView.hide();
    }

    private void initListeners() {
        speechImageView.setOnClickListener(this);
        videoImageView.setOnClickListener(this);
        shareImageView.setOnClickListener(this);
        usersImageView.setOnClickListener(this);
        chatImageView.setOnClickListener(this);
        moreImageView.setOnClickListener(this);
    }

    public void setCameraLayoutVisible(int type){
        videoContainer.setVisibility(type);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dispatches on view id; bottomToolModel is used without a null check, so a tap before
        // setBottomToolModel throws.
        if (id == R.id.meeting_speech_imageview) {
            bottomToolModel.dealSpeech();
        } else if (id == R.id.meeting_video_imageview) {
            bottomToolModel.dealVideo();
        } else if (id == R.id.meeting_share_imageview) {
            bottomToolModel.dealShare();
        } else if (id == R.id.meeting_users_imageview) {
            bottomToolModel.dealUser();
        } else if (id == R.id.imeeting_chat_imageview) {
            bottomToolModel.dealChat();
        } else if (id == R.id.meeting_more_imageview) {
            bottomToolModel.dealMore();
        }
    }

    public void setBottomToolModel(BottomToolModel bottomToolModel) {
        this.bottomToolModel = bottomToolModel;
    }

    public void showNormalMainSpeakerDialog() {
        new ApplyMainDialog(context).setMsgText(R.string.has_main_operate).show();
    }

    /**
     * Same dialog type as showNormalMainSpeakerDialog but keeps its default message text.
     */
    public void showShareMainSpeakerDialog() {
        ApplyMainDialog dialog = new ApplyMainDialog(context);
        dialog.show();
    }

    public void showCameraMenu() {
        // The stored context is cast to Activity, so the toolbar must be inflated with an Activity
        // context or this throws ClassCastException; showShareMenu has the same requirement.
        CamerasMenuDialog menuDialog = new CamerasMenuDialog((Activity) context);
        menuDialog.show();
    }

    public void showShareMenu() {
        ShareMenuDialog menuDialog = new ShareMenuDialog((Activity) context);
        menuDialog.show();
    }

    public void showSpeechStateToast(ViewState.SpeechState speechState) {
        // Skips the speech toast if a main-speaker toast appeared within the last 500 ms, so the
        // two don't stack; e.g. a main-speaker toast at 10000 and a speech call at 10300 gives
        // 300, not above 500, so nothing shows.
        if (System.currentTimeMillis() - mainSpeakerToastShowTime > 500L) {
            ToastUtils.shortToast(speechState.getToastStrResId());
        }
    }

    public void showListenerNoPermissionToast() {
        ToastUtils.shortToast(R.string.wb_wbnoapplicationforpermissiontoattendSpeaker);
    }

    public void showReceiveVideoDisableToast() {
        ToastUtils.shortToast(R.string.reveive_video_disable_toast);
    }

    public void showReloginToast() {
        ToastUtils.shortToast(R.string.login_again);
    }

    public void showMainSpeakerToast(ViewState.MainSpeakerState mainSpeakerState) {
        // The time is recorded before toasting so that a speech toast arriving right after is
        // throttled.
        mainSpeakerToastShowTime = System.currentTimeMillis();
        ToastUtils.shortToast(mainSpeakerState.getToastResId());
    }

    public void setSpeechButtonState(ViewState.SpeechState speechState) {
        speechImageView.setImageResource(speechState.getStateDrawableResId());
    }

    public void setVideoButtonView(ViewState.VideoState videoState) {
        videoImageView.setImageResource(videoState.getStateDrawableResId());
    }

    public void setShareButtonState(ViewState.ShareState shareState) {
        this.shareState = shareState;
        shareImageView.setImageResource(this.shareState.getStateDrawableResId());
    }

    public boolean isShareButtonSharingState() {
        return null != shareState? shareState.isSharingState() : false;
    }

    public void setUnreadMsgViewState(int count) {
        // E.g. 120 shows the max_unread_chat_msg string and 7 shows "7"; a count of 0 is still
        // shown as a number.
        if (count > MAX_SHOW_UNREAD_MSG_COUNT) {
            unreadMsgTextView.setText(getResources().getString(R.string.max_unread_chat_msg));
        } else {
            unreadMsgTextView.setText(String.valueOf(count));
        }
        unreadMsgTextView.show();
    }

    public void hideUnreadMsgView(int count) {
        // The text is updated before hiding; hiding does not clear it.
        unreadMsgTextView.setText(String.valueOf(count));
        unreadMsgTextView.hide();
    }
}
