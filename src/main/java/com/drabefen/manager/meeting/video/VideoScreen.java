/*
 * Shows one participant's video in a frame that stacks a surface, a loading spinner, a focus frame
 * and a name label. openVideo records the user and media and shows the surface. The real start
 * happens in the surface callbacks, which open the camera for the local user, or otherwise attach
 * a remote renderer and start receiving. closeVideo undoes that, while pauseVideo and restartVideo
 * change visibility and state. The spinner is hidden shortly after the first render notification.
 */
package com.drabefen.manager.meeting.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.MultiAVMP;
import com.drabefen.nativeapi.interfaces.UserManager;
import com.drabefen.nativeapi.interfaces.VideoRenderManager;
import com.drabefen.nativeapi.interfaces.VideoRenderNotify;

/**
 * Made focusable so the focus frame can follow focus changes.
 */
public class VideoScreen extends FrameLayout implements View.OnFocusChangeListener {

    private Context mContext;
    private ImageView focusImageView;
    private ProgressBar progressBar;
    private TextView infoTextView;
    private SurfaceView surfaceView;

    /**
     * Passing this value to setBackgroundResource leaves that resource unchanged.
     */
    public static final int NULL_INT = -1;

    /**
     * NONE means nothing is open, START means the video is showing, and PAUSE means it is hidden
     * but still open. Only NONE lets openVideo proceed, and closeVideo does nothing in NONE.
     */
    private final int STATE_NONE = 0;
    private final int STATE_START = 1;
    private final int STATE_PAUSE = 2;

    public byte mediaId = 0;
    public long userId = 0;
    private int state = STATE_NONE;
    /**
     * Renderer handle from AddRemoteRender for a remote user, where 0 means none. It is removed in
     * closeVideo and before a new renderer is added.
     */
    private long rederId = 0;
    
    protected int progressbgid = -1;
    protected int surfaceviewbgid = -1;

    /**
     * Lets the render callback post the spinner-hiding step once per openRemoteVideo call.
     */
    private boolean loadFinish = false;

    public VideoScreen(Context context ) {
        super(context);
        initViews(context);
        initValues();
        initListeners();
    }

    /**
     * The order of addView calls sets drawing order, so the label is on top and the surface at the
     * bottom.
     */
    private void initViews(Context context) {
        surfaceView = new SurfaceView(context);
        progressBar = new ProgressBar(context);
        focusImageView = new ImageView(context);
        infoTextView = new TextView(context);

        mContext = context;

        addView(surfaceView);
        addView(progressBar);
        addView(focusImageView);
        addView(infoTextView);
    }

    private void initValues() {
        surfaceView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        focusImageView.setVisibility(GONE);
        infoTextView.setVisibility(GONE);
    }

    private void initListeners() {

        setFocusable(true);
        setOnFocusChangeListener(this);
        surfaceView.getHolder().addCallback(new SurfaceCallBack());
    }

    /**
     * Ignored unless state is NONE, so an open or paused screen keeps its user until closed.
     * Making the surface visible leads to surfaceCreated, which does the actual start.
     */
    public void openVideo(long userId, byte mediaId)
    {
        if (state == STATE_NONE) {

            setUserInfo(userId, mediaId);
            surfaceView.setVisibility(View.VISIBLE);
            infoTextView.setVisibility(View.VISIBLE);

            state = STATE_START;
        }
    }

    /**
     * The stored userId chooses the teardown: the camera for the local user, otherwise stopping
     * reception with the same arguments used to start it and removing the renderer. userId and
     * mediaId keep their values.
     */
    public void closeVideo() {

        if (state != STATE_NONE) {

            surfaceView.setVisibility(View.GONE);
            infoTextView.setVisibility(View.GONE);

            if (UserManager.GetInstance().GetLocalUserID() == userId) {

                CameraControl.getInstance(mContext).closeCamera();
            }
            else {

                MultiAVMP.getInstance().StopRecvMedia(userId, (byte)2, mediaId);
                VideoRenderManager.getInstance().RemoveRemoteRender(rederId);
                rederId = 0;
            }

            state = STATE_NONE;
        }
    }

    /**
     * Hiding the surface destroys it, so for a remote user surfaceDestroyed freezes the last frame
     * and pauses reception. restartVideo shows it again, which recreates it and runs
     * openRemoteVideo.
     */
    public void pauseVideo() {

        surfaceView.setVisibility(View.GONE);
        infoTextView.setVisibility(View.GONE);
        state = STATE_PAUSE;
    }

    public void restartVideo() {

        surfaceView.setVisibility(View.VISIBLE);
        infoTextView.setVisibility(View.VISIBLE);
        state = STATE_START;
    }

    public FrameLayout getView() {
        return this;
    }

    /**
     * Only the focus frame is sized, one pixel smaller each way and centred, so 320x240 gives
     * 319x239.
     */
    public void setLayoutParams(int width, int height) {

        LayoutParams surfaceParams
            = new LayoutParams(width-1, height-1);
        surfaceParams.gravity = Gravity.CENTER;
        focusImageView.setLayoutParams(surfaceParams);
    }

    public void setBackgroundResource(int layoutid, int focusid, int surfaceid, int progressid) {

        if (layoutid != NULL_INT) {
            super.setBackgroundResource(layoutid);
        }

        if (focusid != NULL_INT) {
            focusImageView.setBackgroundResource(focusid);
        }

        if (surfaceid != NULL_INT) {
            surfaceviewbgid = surfaceid;
        }

        if (progressid != NULL_INT) {
            progressbgid = progressid;
        }
    }

    /**
     * The padding of 15 on each side is in pixels, as setPadding takes them.
     */
    public void setTextParamAndBg(LayoutParams lp, int textbgid, int textColorid) {

        infoTextView.setBackgroundResource(textbgid);
        infoTextView.setTextColor(textColorid);
        infoTextView.setLayoutParams(lp);
        infoTextView.setPadding(15, 0, 15, 0);
        infoTextView.setGravity(Gravity.CENTER);
    }

    /**
     * Each callback rereads the local user id, so userId must be set before the surface exists.
     */
    private class SurfaceCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (UserManager.GetInstance().GetLocalUserID() == userId) {

                CameraControl.getInstance(mContext).openCamera(surfaceView);
            }
            else {

                openRemoteVideo();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                int height) {
            // The camera is reopened on every surface change for the local user, while remote
            // renderers are left as they are.
            if (UserManager.GetInstance().GetLocalUserID() == userId) {

                CameraControl.getInstance(mContext).openCamera(surfaceView);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            if (UserManager.GetInstance().GetLocalUserID() != userId) {

                // keep the last remote frame visible while receiving is paused
                Bitmap bitMap = VideoRenderManager.getInstance().
                        GetRemoteRenderPicture(rederId);
                surfaceView.setBackgroundDrawable(new BitmapDrawable(bitMap));
                MultiAVMP.getInstance().PauseRecvMedia(userId,
                        (byte)2, mediaId, true);
            }
        }
    }

    /**
     * Removes any earlier renderer, then registers a new one on the surface, starts receiving into
     * it and sets its display mode. On the first notification, a step runs 800 ms later that
     * clears the surface background (the frozen frame set in surfaceDestroyed) and hides the
     * spinner.
     */
    private void openRemoteVideo() {

        loadFinish = false;
        progressBar.setVisibility(View.VISIBLE);

        VideoRenderNotify notify = new VideoRenderNotify() {
            @Override
            public void OnVideoRenderNotify(long userID, long renderID) {
                if (!loadFinish) {
                    loadFinish = true;
                    new Handler().postDelayed(new Runnable(){

                        @Override
                        public void run() {
                            surfaceView.setBackgroundColor(Color.TRANSPARENT);
                            progressBar.setVisibility(View.GONE);
                        }

                    }, 800);
                }
            }
        };

        if (rederId != 0) {
            VideoRenderManager.getInstance().RemoveRemoteRender(rederId);
        }
        rederId = VideoRenderManager.getInstance().AddRemoteRender(
                userId, mediaId, surfaceView, notify);
        MultiAVMP.getInstance().StartRecvMedia(userId,
                (byte)2, mediaId, rederId);
        VideoRenderManager.getInstance().SetRemoteRenderDisplayMode(
                rederId, 2);
    }

    /**
     * The label is the nickname, plus a 1-based media number when the user has more than one
     * channel, so mediaId 0 gives "name 1". A null nickname gives an empty label, and an unknown
     * user leaves the old text.
     */
    private void setUserInfo(long userId, int mediaId) {

        this.userId = userId;
        this.mediaId = (byte) mediaId;
        RoomUserInfo roomUserInfo = UserManager.GetInstance().GetUser(userId);
        if (roomUserInfo != null) {
            String content = roomUserInfo.strNickName;

            if (roomUserInfo.vclmgr.getChannelCount() > 1) {
                content += " " + String.valueOf(mediaId+1);
            }
            infoTextView.setText( roomUserInfo.strNickName==null ? "" : content);
        }
    }

    /**
     * The focus frame is visible only while this frame holds focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (focusImageView != null) {

            if (hasFocus) {

                focusImageView.setVisibility(View.VISIBLE);
            }
            else {
                focusImageView.setVisibility(View.GONE);
            }
        }
    }
}
