/*
 * Shows a bottom sheet of actions for one video. The constructor sets the layout and then calls
 * initViews, initValues and initListener in that order, because each step needs the one before it.
 * initValues reads videoInfo to set the full-screen label and to hide rows that do not apply.
 * onClick hands the chosen action to VideoModel or CameraDeviceController and then dismisses the
 * dialog.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.model.VideoModel;

/**
 * Menu of a video: full screen (or leave it), move to the first place, close the video. Closing
 * another user's video needs the right to control other users.
 */
public class UserMenuDialog extends BaseDialog implements View.OnClickListener {
    private final VideoInfo videoInfo;
    private TextView fullScreenTextView;
    private TextView toFirstTextView;
    private TextView closeTextView;
    private TextView cancelTextView;

    public UserMenuDialog(Context context, VideoInfo videoInfo) {
        super(context);
        // This must be assigned before initValues runs, because initValues reads it.
        this.videoInfo = videoInfo;
        // The layout must be in place before initViews, or findViewById finds nothing.
        setContentView(R.layout.dialog_user_menu);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        fullScreenTextView = (TextView) findViewById(R.id.tv_full_screen);
        toFirstTextView = (TextView) findViewById(R.id.tv_to_first);
        closeTextView = (TextView) findViewById(R.id.tv_close_video);
        cancelTextView = (TextView) findViewById(R.id.tv_cancel);
        // Gravity BOTTOM with full width and wrapped height places the menu as a strip along the
        // bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initValues() {
        fullScreenTextView.setText(videoInfo.isFullScreen ? "退出全屏" : "全屏");
        // In full screen there is no grid order to change, so the row that moves the video to the
        // first place is hidden.
        toFirstTextView.setVisibility(videoInfo.isFullScreen ? View.GONE : View.VISIBLE);
        // The local user's own video can always be closed. Another user's video can be closed only
        // when the local user is chair or main speaker, which is what checkControlRemotePermission
        // checks.
        boolean canClose = videoInfo.isLocalUser
                || UserModel.getInstance().getLocalUser().checkControlRemotePermission();
        closeTextView.setVisibility(canClose ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        fullScreenTextView.setOnClickListener(this);
        toFirstTextView.setOnClickListener(this);
        closeTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_full_screen) {
            // Passing the negated flag makes the same row switch full screen on or off.
            VideoModel.getInstance().broadcastVideoFullScreen(videoInfo, !videoInfo.isFullScreen);
        } else if (id == R.id.tv_to_first) {
            VideoModel.getInstance().broadcastSwitchWithFirstVideo(videoInfo);
        } else if (id == R.id.tv_close_video) {
            // Closing your own video stops the camera broadcast. Closing a remote video cancels
            // only that video's broadcast.
            if (videoInfo.isLocalUser) {
                CameraDeviceController.getInstance().broadcastLocalVideo(false);
            } else {
                VideoModel.getInstance().cancelBroadcastVideoByVideoInfo(videoInfo);
            }
        }
        // Every click closes the menu, including cancel, which has no action of its own.
        dismiss();
    }
}
