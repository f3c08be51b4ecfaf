/*
 * Tile for the local user's own camera preview, built on BaseScreen with a LocalVideoView as its
 * surface. While video is closed the surface is held at a 1x1 size instead of being removed, and
 * openVideo restores the last size given to setLayoutParams. The caption shows the local user's
 * name only while video is open. Camera release and video settings are handed to the
 * LocalVideoView.
 */
package com.drabefen.manager.meeting.video;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.interfaces.UserManager;

public class LocalScreen extends BaseScreen {

    /**
     * Last full surface size; kept separately so openVideo can restore it after being held at 1x1.
     */
    private LayoutParams surfaceParams;

    android.widget.FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
            1, 1);

    public LocalScreen(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // The surface is added before the highlight and caption, so those two draw on top of the
        // video.
        surfaceView = new LocalVideoView(context);
        surfaceView.setLayoutParams(closeParams);
        addView(surfaceView, 0, 0);
        addView(focusImageView);
        addView(infoTextView);
    }

    /**
     * Has no effect while already open; the stored size applies only if setLayoutParams was called
     * earlier.
     */
    public void openVideo() {
        if (!openVideo) {
            setUserInfo(UserManager.GetInstance().GetLocalUserID());
            openVideo = true;
            infoTextView.setVisibility(View.VISIBLE);

            if (null != surfaceParams)
                surfaceView.setLayoutParams(surfaceParams);
        }

    }

    @Override
    public void setLayoutParams(int width, int height) {
        super.setLayoutParams(width, height);
        surfaceParams = new LayoutParams(width - 1, height - 1);

        if (openVideo) {
            surfaceView.setLayoutParams(surfaceParams);
        } else {
            surfaceView.setLayoutParams(closeParams);
        }
    }

    @Override
    public void closeVideo() {

        // Clears the user ID and caption and collapses the surface to 1x1; the camera itself stays
        // open until releaseVideo.
        if (openVideo) {
            Log.i(TAG, "close local video");
            userId = 0;
            openVideo = false;
            infoTextView.setText("");
            infoTextView.setVisibility(View.GONE);

            surfaceView.setLayoutParams(closeParams);
        }

    }

    public void releaseVideo() {
        ((LocalVideoView) surfaceView).closeCamera();
    }

    public void setVideoParam(VideoParam param) {
        ((LocalVideoView) surfaceView).setVideoParam(param);
    }
}
