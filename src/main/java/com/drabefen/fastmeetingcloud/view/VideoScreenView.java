/*
 * Shows one meeting participant's video as a tile holding a background image, a SurfaceView, a
 * name bar and a loading spinner. attachVideoInfoAndOpenVideo builds a fresh SurfaceView and, for
 * remote users, registers a remote render and starts receiving media, while
 * detachVideoInfoAndCloseVideo stops the media and strips those views again. The render callback
 * hides the spinner once the matching user and render report in, and the SurfaceHolder callbacks
 * rebind the camera or remote render when the surface is created and pause it when destroyed.
 * videoScreenState, set on attach and cleared on detach, gates the pause methods. Tile size comes
 * from the screen width split into three.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.NoRepeatClickListener;
import com.drabefen.fastmeetingcloud.util.DensityUtil;
import com.drabefen.fastmeetingcloud.util.DeviceUtils;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.nativeapi.interfaces.MultiAVMP;
import com.drabefen.nativeapi.interfaces.VideoRenderManager;
import com.drabefen.nativeapi.interfaces.VideoRenderNotify;

/** @info:视频区域 */
public class VideoScreenView extends FrameLayout {
    private static final String TAG = "HstBaseScreen";
    private static final int DISPLAY_MODE_TILE = 1;
    private static final int DISPLAY_MODE_RATIO_CUT = 2;
    private static final int DISPLAY_MODE_RATIO_INTEGRITY = 3;
    /**
     * Pixel padding around a small tile in the scroll view; the surface and name bar sizes
     * subtract these so a thin border stays visible.
     */
    public static final int VIDEO_PADDING_LEFT = 5;
    public static final int VIDEO_PADDING_RIGHT = 5;
    public static final int VIDEO_PADDING_BOTTOM = 8;
    public static final int VIDEO_PADDING_TOP = 8;
    public TextView infoTextView;
    // 视频背景
    public ImageView backgroundImageView;
    public SurfaceView surfaceView;
    public Context mContext;
    private VideoInfo mVideoInfo;
    private SurfaceHolder surfaceHolder;

    /**
     * Built once in initScreenView and handed to both AddRemoteRender and SetRemoteRenderWnd, so
     * every render callback for this tile reaches notifyLoadingFinishByUserID.
     */
    private VideoRenderNotify renderNotify;
    // 视频区域宽高
    private int videoBlockWidth = 0;
    private int videoBlockHeight = 0;
    // 视频加载中
    private boolean isVideoLoading = true;

    /**
     * Height-to-width ratios: 0.75 gives 4:3 in portrait, 0.5625 gives 16:9 in landscape.
     */
    public float VIDEO_SCALE_PORTRAIT = 0.75f;
    public float VIDEO_SCALE_LANDSCAPE = 0.5625f;

    private ImageView loadingImageView;
    private ProgressBar progressBar;
    private UserMenuDialog videoDialog;

    // 视频是否在ScrollView里面, 缺省为false
    private boolean isVideoInScrollView = false;

    /**
     * STATE_NONE means no video is attached, and all three pause methods return early in that
     * state.
     */
    private VideoState videoScreenState = VideoState.STATE_NONE;

    /**
     * 视频状态
     */
    public enum VideoState {
        STATE_NONE, STATE_START, STATE_PAUSE
    }

    /**
     * Only the single-argument constructor sets mContext and builds the child views.
     */
    public VideoScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoScreenView(Context context) {
        this(context, null);

        mContext = context;
        // 初始化视频布局参数
        initVideoSize();
        initScreenView();

        setVideoViewVisibility(View.VISIBLE);
        setOnClickListener(clickListener);
    }

    /**
     * A null videoInfo is ignored and leaves the previous state untouched. The SurfaceView is
     * created first because openRemoteVideo hands it to the render manager; a local user gets only
     * the surface, whose holder goes to the camera in dealSurfaceCreate.
     */
    public void attachVideoInfoAndOpenVideo(VideoInfo videoInfo) {
        mVideoInfo = videoInfo;
        if (mVideoInfo != null) {
            createSurfaceView();

            if (!mVideoInfo.isLocalUser) {
                // 打开远程视频
                openRemoteVideo();
                // 显示加载图片
                setLoadingImageViewOnOpen();
            }

            videoScreenState = VideoState.STATE_START;
            // This adds infoTextView as a child, and Android throws if a view that already has a
            // parent is added again, so each attach must follow a detach.
            setVideoUserInfo(videoInfo);

            backgroundImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Needs a prior attach, since closeRemoteNormal uses surfaceView and infoTextView directly;
     * the media and render are stopped only when mVideoInfo is set.
     */
    public void detachVideoInfoAndCloseVideo() {
        closeRemoteNormal();

        backgroundImageView.setVisibility(View.VISIBLE);
        removeView(loadingImageView);
        removeView(progressBar);
        removeView(infoTextView);

        videoScreenState = VideoState.STATE_NONE;
        mVideoInfo = null;
        if (videoDialog != null && videoDialog.isShowing()) {
            videoDialog.dismiss();
        }
    }

    /**
     * 根据VideoInfo, 创建SurfaceView
     */
    private void createSurfaceView() {
        // The surface and the name bar are sized from the same scroll-view flag so their widths
        // match.
        surfaceView = new SurfaceView(mContext);
        surfaceView.setLayoutParams(getSurfaceViewParams(isVideoInScrollView));

        infoTextView.setLayoutParams(getTextViewParams(isVideoInScrollView));
        surfaceView.setVisibility(View.VISIBLE);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(surfaceCallback);

        // The big view (bPosition 0) stays underneath, while small tiles are put on the media
        // overlay layer so their surfaces draw above the big one.
        if (isBigVideoView()) {
            surfaceView.setZOrderMediaOverlay(false);
        } else {
            surfaceView.setZOrderMediaOverlay(true);
        }
        addView(surfaceView);
    }

    /**
     * Reapplies the same layering rule after bPosition has changed; it does nothing before a
     * surface exists.
     */
    public void updateVideoZOrder() {
        if (surfaceView != null) {
            if (isBigVideoView()) {
                surfaceView.setZOrderMediaOverlay(false);
            } else {
                surfaceView.setZOrderMediaOverlay(true);
            }
        }
    }

    /**
     * description:设置视频区域宽度、高度
     */
    private void initVideoSize() {
        // Example: a 1080 px screen gives 360 px tiles, which are 270 px tall in portrait (360 ×
        // 0.75) and 202 px in landscape (202.5 truncated).
        int count = 3; // 横向3个视频
        double screenWidth = DeviceUtils.getScreenWidth();

        /* 视频宽度 */
        videoBlockWidth = (int) (screenWidth / count);

        /* 竖屏根据比例4:3; 横屏根据比例16:9 */
        boolean isScreenPort = DeviceUtils.isScreenPort();
        float f = isScreenPort ? VIDEO_SCALE_PORTRAIT : VIDEO_SCALE_LANDSCAPE;

        /* 视频高度 */
        videoBlockHeight = (int) (videoBlockWidth * f);
    }

    private void initScreenView() {
        // Only the background is added here; the loading views are added by
        // setLoadingImageViewOnOpen and the name bar by setVideoUserInfo.
        setBackgroundResource(R.drawable.smallvideo_bg);
        setAlpha(1.0f);

        infoTextView = new TextView(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP;
        infoTextView.setLayoutParams(lp);
        infoTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The left padding is converted from dp, while the other three values are raw pixels.
        int left = DensityUtil.dip2px(mContext, 8);
        infoTextView.setPadding(left, 10, 8, 10);
        infoTextView.setTextSize(12);
        infoTextView.setBackgroundColor(mContext.getResources().getColor(R.color.main_info_bg));
        infoTextView.setTextColor(mContext.getResources().getColor(R.color.main_info_color));
        infoTextView.setSingleLine(true);
        infoTextView.setVisibility(View.GONE);

        infoTextView.setEllipsize(TextUtils.TruncateAt.END);

        backgroundImageView = new ImageView(mContext);
        backgroundImageView.setBackgroundResource(R.drawable.largevideo_default);
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fp.gravity = Gravity.CENTER;
        backgroundImageView.setLayoutParams(fp);
        backgroundImageView.setVisibility(View.VISIBLE);
        addView(backgroundImageView);

        loadingImageView = new ImageView(mContext);
        progressBar = new ProgressBar(mContext);
        // A square spinner one fifth of the tile width, for example 72 px for a 360 px tile.
        FrameLayout.LayoutParams pLP = new FrameLayout.LayoutParams(videoBlockWidth / 5, videoBlockWidth / 5);
        pLP.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(pLP);
        loadingImageView.setBackgroundResource(R.drawable.video_loading);
        // Reuses the background's match-parent, centred params, so the loading image covers the
        // whole tile.
        loadingImageView.setLayoutParams(fp);

        // 开始就显示进度条
        isVideoLoading = true;
        // Callbacks may carry any user or render ID; filtering happens in
        // notifyLoadingFinishByUserID.
        renderNotify = new VideoRenderNotify() {
            @Override
            public void OnVideoRenderNotify(long userID, long renderID) {
                notifyLoadingFinishByUserID(userID, renderID);
            }
        };
    }

    /**
     * 打开远程视频窗口
     */
    private void openRemoteVideo() {
        // The returned render ID is stored on the shared VideoInfo, and the pause, rebind and
        // remove calls all read it from there. The (byte) 2 argument is the same value used in the
        // stop and pause calls.
        mVideoInfo.renderID = VideoRenderManager.getInstance().AddRemoteRender(mVideoInfo.userId, mVideoInfo.bMediaID, surfaceView, renderNotify);
        VideoRenderManager.getInstance().SetRemoteRenderDisplayMode(mVideoInfo.renderID, DISPLAY_MODE_RATIO_CUT);
        MultiAVMP.getInstance().StartRecvMedia(mVideoInfo.userId, (byte) 2, mVideoInfo.bMediaID, mVideoInfo.renderID);
    }

    private void setLoadingImageViewOnOpen() {
        addView(loadingImageView);
        addView(progressBar);

        loadingImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
        infoTextView.setVisibility(View.VISIBLE);

        // 开始就显示进度条
        isVideoLoading = true;
    }

    /**
     * Runs whether or not the attached user is local, and it removes the surface, so the next
     * attach has to build a new one.
     */
    private void closeRemoteNormal() {
        if (mVideoInfo != null) {
            MultiAVMP.getInstance().StopRecvMedia(mVideoInfo.userId, (byte) 2, mVideoInfo.bMediaID);
            VideoRenderManager.getInstance().RemoveRemoteRender(mVideoInfo.renderID);
        }

        surfaceView.setVisibility(View.GONE);
        infoTextView.setVisibility(View.GONE);
        removeView(infoTextView);
        removeView(surfaceView);
    }

    /**
     * description:设置用户基本信息（昵称）
     */
    private void setVideoUserInfo(VideoInfo videoInfo) {
        // An attached video with no user shows an empty name bar.
        String videoName = "";
        if (videoInfo.getVideoUser() != null) {
            String userNickname = videoInfo.getVideoUser().getNickName();
            videoName = userNickname;
        }
        infoTextView.setText(videoName);
        infoTextView.setVisibility(View.VISIBLE);
        addView(infoTextView);
    }

    public void updateUserName(String userName) {
        infoTextView.setText(userName);
    }

    public int getVideoBlockWidth() {
        return videoBlockWidth;
    }

    public int getVideoBlockHeight() {
        return videoBlockHeight;
    }

    /**
     * 视频开始渲染，结束加载显示
     *
     * @param userID   参会者ID
     * @param renderID 远程窗口ID
     */
    public void notifyLoadingFinishByUserID(long userID, long renderID) {
        // All four checks must pass: a late callback from an earlier render ID or another user is
        // ignored, and once the flag is cleared further callbacks do nothing.
        if (isVideoLoading && mVideoInfo != null && (userID == mVideoInfo.userId) && renderID == mVideoInfo.renderID) {
            // ready to play

            isVideoLoading = false;
            loadingImageView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only a local video inside the scroll view takes the layout-only path; a local video in
     * fullscreen goes down the remote path, which calls PauseRecvMedia and PauseRender with its
     * IDs.
     */
    public void pauseVideoAndHide(boolean isPause) {
        if (isLocalVideo() && isVideoInScrollView) {
            pauseLocalVideoAndHide(isPause);
        } else {
            pauseRemoteVideoAndHide(isPause);
        }
    }

    /**
     * 暂停本地视频
     *
     * @param isPause 是否暂停
     */
    private void pauseLocalVideoAndHide(boolean isPause) {

        if (videoScreenState == VideoState.STATE_NONE) {
            return;
        }

        // Pausing shrinks the surface to 1×1 and clears the padding rather than removing it, so
        // the camera surface stays in the layout.
        if (isPause) {
            infoTextView.setVisibility(INVISIBLE);

            // 隐藏摄像头
            surfaceView.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
            setPadding(0, 0, 0, 0);
        } else {
            // 显示摄像头
            ViewGroup.LayoutParams params = getSurfaceViewParams(isVideoInScrollView);
            // Resuming restores the tile-sized surface and padding, and shows the spinner again
            // until a render notification arrives.
            surfaceView.setLayoutParams(params);
            setPadding(VIDEO_PADDING_LEFT, VIDEO_PADDING_TOP, VIDEO_PADDING_RIGHT, VIDEO_PADDING_BOTTOM);

            infoTextView.setLayoutParams(getTextViewParams(isVideoInScrollView));

            isVideoLoading = true;
            loadingImageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            infoTextView.setVisibility(VISIBLE);
        }

        // The state is set without checking the previous one, so repeated pause or resume calls
        // are all accepted.
        videoScreenState = isPause ? VideoState.STATE_PAUSE : VideoState.STATE_START;
    }

    /**
     * 暂停远程视频
     *
     * @param isPause 是否暂停
     */
    private void pauseRemoteVideoAndHide(boolean isPause) {
        if (videoScreenState == VideoState.STATE_NONE) {
            return;
        }

        // There is no transition check here, so repeated calls send the pause request again;
        // contrast pauseRemoteVideo.
        MultiAVMP.getInstance().PauseRecvMedia(mVideoInfo.userId, (byte) 2, mVideoInfo.bMediaID, isPause);
        VideoRenderManager.getInstance().PauseRender(mVideoInfo.renderID, isPause);

        videoScreenState = isPause ? VideoState.STATE_PAUSE : VideoState.STATE_START;

        if (isPause) {
            // 隐藏视频控件
            surfaceView.setLayoutParams(new FrameLayout.LayoutParams(1, 1));

            infoTextView.setVisibility(INVISIBLE);
        } else {
            isVideoLoading = true;
            loadingImageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            infoTextView.setVisibility(VISIBLE);
            infoTextView.setLayoutParams(getTextViewParams(isVideoInScrollView));

            // 还原视频控件
            surfaceView.setLayoutParams(getSurfaceViewParams(isVideoInScrollView));
        }
    }

    /**
     * 暂停远程会话
     *
     * @param isPause 是否暂停
     */
    public void pauseRemoteVideo(boolean isPause) {
        // Forwards only real transitions, START to PAUSE or PAUSE to START. For example, pausing
        // an already paused tile does nothing, and no layout is touched.
        if (videoScreenState == VideoState.STATE_NONE) {
            return;
        }

        boolean isLegal = false;
        if (isPause) {
            if (videoScreenState == VideoState.STATE_START) {
                isLegal = true;
            }
        } else {
            if (videoScreenState == VideoState.STATE_PAUSE) {
                isLegal = true;
            }
        }

        if (isLegal) {
            MultiAVMP.getInstance().PauseRecvMedia(mVideoInfo.userId, (byte) 2, mVideoInfo.bMediaID, isPause);
            VideoRenderManager.getInstance().PauseRender(mVideoInfo.renderID, isPause);

            videoScreenState = isPause ? VideoState.STATE_PAUSE : VideoState.STATE_START;

            if (!isPause) {
                isVideoLoading = true;
                loadingImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switching to fullscreen resizes an existing surface to match the parent at once; switching
     * into the scroll view only records the flag, and the tile sizes are applied the next time the
     * param helpers are used.
     */
    public void setVideoInScrollView(boolean videoInScrollView) {
        this.isVideoInScrollView = videoInScrollView;

        if (surfaceView != null) {
            if (!isVideoInScrollView) {
                surfaceView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                infoTextView.setLayoutParams(getTextViewParams(isVideoInScrollView));
            }
        }
    }

    public boolean isBigVideoView() {
        // bPosition 0 marks the big view; with no video attached the tile counts as small.
        return mVideoInfo != null && mVideoInfo.bPosition == 0;
    }

    public boolean isVideoInScrollView() {
        return isVideoInScrollView;
    }

    public boolean isLocalVideo() {
        return mVideoInfo != null && (mVideoInfo.isLocalUser);
    }

    /**
     * Each call makes a new dialog and keeps only the latest one, which detach and
     * dismissItemDialog close.
     */
    public void showVideoMenu() {
        videoDialog = new UserMenuDialog(mContext, mVideoInfo);
        videoDialog.show();
    }

    public VideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    NoRepeatClickListener clickListener = new NoRepeatClickListener() {
        @Override
        protected void onNoRepeatClick(View v) {
            // With no video attached a click does nothing.
            if (mVideoInfo != null) {
                showVideoMenu();
            }
        }
    };

    /**
     * tempremote回调
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        // The surface lifecycle drives render binding, which is why a hidden or recreated surface
        // pauses and resumes the video.
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            LogUtil.i(TAG, " tempremote surfaceCreated");
            dealSurfaceCreate(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            LogUtil.i(TAG, " temp remote surfaceChanged");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            LogUtil.i(TAG, " temp remote surfaceDestroyed");
            dealSurfaceDestroy();
        }
    };

    /*
     * tempremotesurface销毁
     */
    private void dealSurfaceDestroy() {
        // tempremote界面surface销毁后，暂停视频
        if (!isLocalVideo() && mVideoInfo != null) {
            // Render IDs of zero or below are skipped, so nothing is paused before a render
            // exists.
            if (mVideoInfo.renderID > 0) {
                PauseRender(true);
            }
        }
        // The loading flag is reset so that the first render notification after the surface comes
        // back hides the spinner again.
        backgroundImageView.setVisibility(View.VISIBLE);
        loadingImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        isVideoLoading = true;

        dismissItemDialog();
    }

    /*
     * tempremotesurface创建
     */
    private void dealSurfaceCreate(SurfaceHolder holder) {
        // Local video hands the new holder to the camera controller; remote video rebinds its
        // existing render ID to the surface and unpauses it.
        backgroundImageView.setVisibility(View.INVISIBLE);

        // 判断是本地视频，还是远程视频
        if (isLocalVideo()) {
            // 本地摄像头视频
            CameraDeviceController.getInstance().setSurfaceViewHolder(holder);
        } else {
            // 远程视频
            if (mVideoInfo != null) {
                SetRemoteRenderWnd();
                PauseRender(false);
            }
        }

        loadingImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        isVideoLoading = true;
    }

    public void PauseRender(boolean pause) {
        // Requires an attached VideoInfo; callers check mVideoInfo first.
        VideoRenderManager.getInstance().PauseRender(mVideoInfo.renderID, pause);
    }

    public void SetRemoteRenderWnd() {
        VideoRenderManager.getInstance().SetRemoteRenderWnd(mVideoInfo.renderID, surfaceView, renderNotify);
    }


    /**
     * 返回视频区域宽度、高度布局参数
     *
     * @return FrameLayout.LayoutParams
     */
    public ViewGroup.LayoutParams getVideoScreenViewParams(boolean isVideoInScrollView) {
        // Besides returning params, this also sets the tile's own padding: 5/8 px inside the
        // scroll view, none in fullscreen.
        ViewGroup.LayoutParams params;
        if (isVideoInScrollView) {
            params = new FrameLayout.LayoutParams(videoBlockWidth, videoBlockHeight);
            setPadding(VIDEO_PADDING_LEFT, VIDEO_PADDING_TOP, VIDEO_PADDING_RIGHT, VIDEO_PADDING_BOTTOM);
        } else {
            params = new FrameLayout.LayoutParams(-1, -1);
            setPadding(0, 0, 0, 0);
        }
        return params;
    }

    /**
     * 返回视频区域内的Surfaceview宽度、高度布局参数
     *
     * @return FrameLayout.LayoutParams
     */
    private ViewGroup.LayoutParams getSurfaceViewParams(boolean isVideoInScrollView) {
        // 小窗口减去左右各5、上下各8的内边距,
        // 保证摄像头有一小黑边,方便用户更清晰的看到边界
        ViewGroup.LayoutParams params;
        if (isVideoInScrollView) {
            // Example: a 360×270 tile gives a 350×254 surface.
            params = new FrameLayout.LayoutParams(videoBlockWidth - VIDEO_PADDING_LEFT - VIDEO_PADDING_RIGHT,
                    videoBlockHeight - VIDEO_PADDING_BOTTOM - VIDEO_PADDING_TOP);
        } else {
            // fullscreen
            params = new FrameLayout.LayoutParams(-1, -1);
        }
        return params;
    }

    /**
     * 返回视频区域内的textview宽度、高度布局参数
     *
     * @return FrameLayout.LayoutParams
     */
    private ViewGroup.LayoutParams getTextViewParams(boolean isVideoInScrollView) {
        ViewGroup.LayoutParams params;
        if (isVideoInScrollView) {
            // Matches the surface width, for example 350 px for a 360 px tile, with the height
            // wrapping the text.
            params = new FrameLayout.LayoutParams(videoBlockWidth - VIDEO_PADDING_LEFT - VIDEO_PADDING_RIGHT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // fullscreen
            params = new FrameLayout.LayoutParams(-1, -2);
        }
        return params;
    }

    /*
     * 设置videoitem所有内部view可见性
     *
     * @param visibility view可见性，比如view.VISIBLE
     */
    public void setVideoViewVisibility(int visibility) {
        int childCount = getChildCount();

        // The SurfaceView children are set separately in the loop below.
        setVisibility(visibility);// 此visibility设置为visibility
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof SurfaceView) {
                // SurfaceView setVisibility后得单独刷新下
                getChildAt(i).setVisibility(visibility);
            }
        }
    }

    /*
     * 退出会议时执行 此处为远程视频
     */
    public void closeExitMeeting() {
        // Requires an attached video, since mVideoInfo is used directly; views, state and dialog
        // are left as they are.
        if (!isLocalVideo()) {
            MultiAVMP.getInstance().StopRecvMedia(mVideoInfo.userId, (byte) 2, mVideoInfo.bMediaID);
            VideoRenderManager.getInstance().RemoveRemoteRender(mVideoInfo.renderID);
        }
    }

    /**
     * description:取消dialog
     */
    public void dismissItemDialog() {
        if (videoDialog != null && videoDialog.isShowing()) {
            videoDialog.dismiss();
        }
    }

    public VideoState getVideoScreenState() {
        return videoScreenState;
    }
}
