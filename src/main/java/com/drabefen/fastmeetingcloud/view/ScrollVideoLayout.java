/*
 * Hosts a horizontal strip of video thumbnails with a toolbar of close and zoom buttons, plus a
 * draggable ball that brings the strip back once it is collapsed. Two flags hold the state. One
 * says whether the strip is shown or collapsed to the ball, and the other says whether it is sized
 * to one large block or to the normal three-wide width. Toolbar clicks route through onClick to
 * shrink, zoom or expand methods. Each updates a flag, resizes the toolbar and strip, and tells
 * the VideoController to pause, restart or rearrange its screens. setVideoController must run
 * before any click or reset, since those paths call the controller.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.presenter.VideoController;
import com.drabefen.fastmeetingcloud.util.DeviceUtils;
import com.drabefen.fastmeetingcloud.util.LogUtil;

import java.util.ArrayList;

/**
 * 视频流列表布局
 */
public class ScrollVideoLayout extends RelativeLayout implements View.OnClickListener{
    private static final String TAG = "ScrollVideoLayout";

    /**
     * Public constant that is not read anywhere in this class.
     */
    public static final int VIDEO_MARGIN_LEFT_RIGHT = 6;

    private Context mContext;

    // 控件
    RelativeLayout scrollToolBar;
    VideoHorizontalScrollView scrollView;
    ImageView closeImageView;
    ImageView zoomImageView;
    ImageView ballImageView;

    /**
     * 判断滚动条状态
     */
    private boolean isScrollViewShown = true;
    /**
     * True when the strip is sized to a single large video block, false for the default three-wide
     * strip; the zoom button flips it.
     */
    private boolean isScrollViewSingle = false;

    /**
     * Set only by setVideoController; every click, reset and adjust path calls into it.
     */
    private VideoController videoController;

    /**
     * 缩略图布局
     * @param context
     */
    public ScrollVideoLayout(Context context) {
        // Passes a null attribute set so inflation and view binding happen in the two-argument
        // constructor.
        this(context, null);
    }

    public ScrollVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        Log.e("ScrollView",context+"");
        // Inflates with attachToRoot true, so the child views belong to this layout and
        // findViewById below resolves against them.
        LayoutInflater.from(context).inflate(R.layout.view_scroll_video, this, true);

        scrollToolBar = (RelativeLayout) findViewById(R.id.rlayout_ScrollView_video_top);
        scrollView = (VideoHorizontalScrollView) findViewById(R.id.horizontalScrollView_video);
        closeImageView = (ImageView) findViewById(R.id.iv_video_hide);
        zoomImageView = (ImageView) findViewById(R.id.iv_video_zoom);
        ballImageView = (ImageView) findViewById(R.id.iv_video_ball);

        closeImageView.setOnClickListener(this);
        zoomImageView.setOnClickListener(this);
        ballImageView.setOnClickListener(this);
        // The ball gets both a click and a touch listener; the touch listener's return value on
        // ACTION_UP decides whether the click still fires.
        ballImageView.setOnTouchListener(touchBallListener);
        // The layout starts with toolbar and ball both hidden until a caller picks a data or video
        // layout state.
        setToolBarAndButtonVisible(false, false);

    }

    public ScrollVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
        // Seeds the strip with the controller's current screen views; the display metrics are
        // handed over after them.
        scrollView.addInitVideoViews(videoController.getScrollVideoScreenViews());
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        scrollView.setDisplayMetrics(displayMetrics);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_video_hide) {
            shrinkScrollVideoLayout();
        } else if (id == R.id.iv_video_zoom) {
            // Passes the negated flag, so each tap toggles between one-block and three-wide
            // sizing.
            zoomScrollViewLayout(!isScrollViewSingle);
        } else if (id == R.id.iv_video_ball) {
            expandedScrollVideoLayout();
        }
    }

    /**
     * 收缩范围
     */
    private void shrinkScrollVideoLayout() {
        // Collapses to the ball: the strip becomes INVISIBLE rather than GONE, the toolbar hides,
        // the ball shows, and the controller is asked to pause the strip's videos.
        isScrollViewShown = false;
        scrollView.setVisibility(View.INVISIBLE);
        setToolBarAndButtonVisible(false, true);
        videoController.pauseOrRestartScrollVideos(true);
    }

    /**
     * 扩大视频流列表
     */
    private void expandedScrollVideoLayout() {
        isScrollViewShown = true;
        scrollView.setVisibility(View.VISIBLE);
        setToolBarAndButtonVisible(true, false);
        // Reapplies the saved single or three-wide sizing, because the strip may have been resized
        // by expendScrollVideoOnVideoLayout while it was collapsed.
        setScrollLayoutParams(isScrollViewSingle);
        videoController.pauseOrRestartScrollVideos(false);
    }

    /**
     * 屏幕或者部分界面旋转调用,重置界面状态
     */
    public void resetLayoutStateOnLayoutChange() {
        // Rearranges the controller's screens for the current sizing first, then restores
        // visibility from the flags. Videos restart only when the strip is shown; a collapsed
        // strip is left paused.
        adjustScreenViews();
        if (isScrollViewShown) {
            scrollView.setVisibility(View.VISIBLE);
            setToolBarAndButtonVisible(true, false);
        } else {
            scrollView.setVisibility(View.INVISIBLE);
            setToolBarAndButtonVisible(false, true);
        }
        setScrollLayoutParams(isScrollViewSingle);
        if (isScrollViewShown) {
            videoController.pauseOrRestartScrollVideos(false);
        }
    }

    /**
     * 视频视图发生变化后调整屏幕列表视频视图
     */
    public void adjustScreenViews() {
        if (isScrollViewSingle) {
            videoController.adjustCultivateLayoutOneScreens();
        } else {
            videoController.adjustCultivateLayoutThreeScreens();
        }
    }

    /**
     * 在视频布局中放大视频
     */
    public void expendScrollVideoOnVideoLayout() {
        // Forces the three-wide sizing with toolbar and ball hidden, but leaves both flags
        // untouched, so a later reset or expand returns to the user's saved state.
        scrollView.setVisibility(View.VISIBLE);
        setToolBarAndButtonVisible(false, false);
        setScrollLayoutParams(false);
        videoController.pauseOrRestartScrollVideos(false);
    }

    /**
     * 控制视频列表大小
     * 有两种状态 1. 放大为单个视频的尺寸
     *          2. 还原3个视频的尺寸
     */
    private void zoomScrollViewLayout(boolean viewShown) {

        // Resizes before storing the flag; the controller is then told to lay out one or three
        // screens to match.
        setScrollLayoutParams(viewShown);
        isScrollViewSingle = viewShown;

        if (viewShown) {
            videoController.adjustCultivateLayoutOneScreens();
        } else {
            videoController.adjustCultivateLayoutThreeScreens();
        }

    }

    /**
     * 设置布局尺寸
     */
    private void setScrollLayoutParams(boolean viewShown) {

        // The toolbar and the strip are resized together so their widths stay in step. The strip
        // is then told which mode it is in.
        setToolLayoutParams(viewShown);
        setHScrollViewParams(viewShown);

        //设置水平滚动条所属的模式
        scrollView.updateScrollLayoutState(viewShown);

    }

    /**
     * 设置上方菜单布局宽高尺寸  根据状态调整高宽
     * 单个尺寸时，大小为手机屏幕一个视图长度
     * 其它情况为正常高宽
     * @param blocStyleDefault
     */
    private void setToolLayoutParams(boolean blocStyleDefault) {
        RelativeLayout.LayoutParams toolLayoutParams = (LayoutParams) scrollToolBar.getLayoutParams();

        if (blocStyleDefault) {
            // In single-block mode the toolbar is one third of the screen width, for example 1080
            // px gives 360 px, and the zoom icon switches to its full-state drawable.
            toolLayoutParams.width = (int) DeviceUtils.getScreenWidth() / 3;
            toolLayoutParams.height = LayoutParams.WRAP_CONTENT;
        } else {
            toolLayoutParams.width = LayoutParams.MATCH_PARENT;
            toolLayoutParams.height = LayoutParams.WRAP_CONTENT;
        }

        scrollToolBar.setLayoutParams(toolLayoutParams);

        // 切换图标
        int resId = R.drawable.scoller_video_zoom_small_state;
        if (blocStyleDefault)
            resId = R.drawable.scoller_video_zoom_full_state;
        zoomImageView.setImageResource(resId);
    }

    /**
     * 根据视频画面的数量尺寸调整布局
     * @param scrollStyleDefault
     */
    public void setHScrollViewParams(boolean scrollStyleDefault) {
        RelativeLayout.LayoutParams scrollParams = (LayoutParams) scrollView.getLayoutParams();
        if (scrollStyleDefault) {
            // In single-block mode the strip takes the exact size of its first block. If there is
            // no first block, the existing width and height are kept and reapplied unchanged.
            VideoScreenView bigVSV = (VideoScreenView) scrollView.getFirstBlock();
            if (bigVSV != null) {
                scrollParams.width = bigVSV.getVideoBlockWidth();
                scrollParams.height = bigVSV.getVideoBlockHeight();
            }
        } else {
            scrollParams.width = LayoutParams.MATCH_PARENT;
            scrollParams.height = LayoutParams.WRAP_CONTENT;
        }
        scrollView.setLayoutParams(scrollParams);
    }

    /**
     * 最后面添加缩略图
     * @param videoView
     */
    public void addVideoAtLastPosition(VideoScreenView videoView) {
        // Thin pass-throughs: adding, removing and reordering are all delegated to the scroll
        // view.
        scrollView.addVideoAtLast(videoView);
    }

    /**
     *
     * 滚动条第一个显示一个大视频
     */
    public void addVideoAtFirstPosition(VideoScreenView videoView) {
        scrollView.addBigVideoAtFirst(videoView);
    }

    /**
     * 滚动条移除一个视频
     * @param removeVsv 需要删除的元素
     */
    public void removeVideoScreen(VideoScreenView removeVsv) {
        scrollView.removeVideoScreenView(removeVsv);
    }

    /**
     * 更新滚动条的位置
     * @param videos 所有列表
     */
    public void updateVideoScreens(ArrayList<VideoScreenView> videos) {
        scrollView.updateVideoPosition(videos);
    }

    /**
     * 设置视频列表的状态到数据布局中
     */
    public void setToolAndButtonStatusInDataLayout() {
        // Restores toolbar and ball visibility from the shown flag alone; the strip's own
        // visibility is not touched here.
        if (isScrollViewShown) {
            setToolBarAndButtonVisible(true, false);
        } else {
            setToolBarAndButtonVisible(false, true);
        }
    }

    /**
     * 设置列表状态在视频布局中
     */
    public void setToolAndButtonStatusInVideoLayout() {
        setToolBarAndButtonVisible(false, false);
    }

    /**
     * 控制可见性
     * @param toolBarVisible
     * @param ballVisibility
     */
    private void setToolBarAndButtonVisible(boolean toolBarVisible, boolean ballVisibility) {

        // Hidden items use GONE, so they take no layout space. The close and zoom buttons always
        // follow the toolbar's state, and the ball is set on its own.
        int vas = toolBarVisible ? View.VISIBLE : View.GONE;
        int bas = ballVisibility ? View.VISIBLE : View.GONE;
        scrollToolBar.setVisibility(vas);
        closeImageView.setVisibility(vas);
        zoomImageView.setVisibility(vas);
        ballImageView.setVisibility(bas);

        LogUtil.d(TAG, "toolBarVisible :" + toolBarVisible
                + "; ballVisibility : " + ballVisibility);
    }

    /**
     * 中间控制列表显示与隐藏的逻辑
     * 获取存储的数据 判断可见性
     * @param visibility
     */
    public void setScrollViewVisibility(int visibility) {
        // Shows the strip only when the caller asks for VISIBLE and the user has not collapsed it.
        // Any other request, including GONE, becomes INVISIBLE.
        if (isScrollViewShown && visibility == View.VISIBLE) {
            setScrollerVisibility(View.VISIBLE);
        } else {
            setScrollerVisibility(View.INVISIBLE);
        }
    }

    /**
     * 重置所有控件状态
     */
    public void setAllStuffInvisible() {
        setToolBarAndButtonVisible(false, false);
        setScrollerVisibility(View.INVISIBLE);
    }

    private void setScrollerVisibility(int visibility) {
        if (visibility == VISIBLE) {
            // Skips setVisibility when the strip is already visible; hiding is always applied.
            if (scrollView.getVisibility() != VISIBLE)
                scrollView.setVisibility(VISIBLE);
        } else
            scrollView.setVisibility(visibility);

    }

    /**
     * Drags the ball by the raw-screen delta between successive touch events and clamps it inside
     * the display metrics.
     */
    View.OnTouchListener touchBallListener = new OnTouchListener() {
        private static final String TAG = "touchBallListener";
        // Last raw touch position, updated after every move so each ACTION_MOVE applies only the
        // delta since the previous event.
        private int X, Y;
        private long downTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 获取参数
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogUtil.i(TAG, "ACTION_DOWN");
                    downTime = System.currentTimeMillis();
                    X = (int) event.getRawX();
                    Y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    LogUtil.i(TAG, "ACTION_MOVE");
                    int totalX = (int) (event.getRawX() - X);
                    int totalY = (int) (event.getRawY() - Y);
                    // The new edges are the current ones shifted by the delta; each side is
                    // clamped in turn, keeping the ball's width and height.
                    int l = ballImageView.getLeft() + totalX;
                    int r = ballImageView.getRight() + totalX;
                    int t = ballImageView.getTop() + totalY;
                    int b = ballImageView.getBottom() + totalY;
                    // 横向越界处理
                    if (l < 0) {
                        l = 0;
                        r = l + ballImageView.getWidth();
                    }
                    // 纵向越界处理
                    if (t < 0) {
                        t = 0;
                        b = t + ballImageView.getHeight();
                    }
                    // Right or bottom overflow pins that edge to the screen size. For example, a
                    // 100 px wide ball with r at 1120 on a 1080 px screen becomes l 980, r 1080.
                    if (r > dm.widthPixels) {
                        r = dm.widthPixels;
                        l = r - ballImageView.getWidth();
                    }
                    if (b > dm.heightPixels) {
                        b = dm.heightPixels;
                        t = b - ballImageView.getHeight();
                    }
                    // Positions the ball with layout() directly, without changing its layout
                    // params.
                    ballImageView.layout(l, t, r, b);
                    ballImageView.invalidate();
                    X = (int) event.getRawX();
                    Y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtil.i(TAG, "ACTION_UP");
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams)
                            ballImageView.getLayoutParams();
                    // Writes the ball's existing layout params straight back onto it.
                    ballImageView.setLayoutParams(layoutParams);

                    // 处理小球点击
                    if (System.currentTimeMillis() - downTime > 200) {
                        ballImageView.setPressed(false);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

}
