/*
 * A horizontal strip of video tiles that lives inside one inner horizontal LinearLayout. The add,
 * insert, reorder and remove methods all detach a tile from any current parent before inserting
 * it. After a finger lift, a polling runnable waits for the scroll to settle and then snaps it to
 * a whole tile. It then pauses remote video for tiles outside the three visible ones.
 * isVideoScreenScrollable reports whether scrolling applies, using the layout-mode flag set
 * through updateScrollLayoutState.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.util.LogUtil;

import java.util.ArrayList;

/**
 * 视频列表的ScrollView<br>
 * 添加视频，直接添加到LinearLayout<br>
 */

public class VideoHorizontalScrollView extends HorizontalScrollView {
    /**
     * 每行显示3排
     */
    public static final int DEFAULT_VIDEO_COUNT = 3;
    /**
     * 视频横向排列,第一个view左边间距
     */
    public static final int VIDEO_MARGIN_LEFT = 6;
    /**
     * 视频横向排列,最后一个view右间距
     */
    public static final int VIDEO_MARGIN_RIGHT = 6;
    /**
     * 视频纵向滚动,最后一个view的底间距
     */
    public static final int VIDEO_MARGIN_BOTTOM = 8;
    /***
     * 视频纵向滚动,第一个View距离顶部
     */
    public static final int VIDEO_MARGIN_TOP = 8;
    /**
     * 检测滚动是否停止的间隔(毫秒)
     */
    private static final int scrollDelay = 10;
    private String TAG = "HstHorizontalScrollView";
    private LinearLayout childLinearLayout;
    private DisplayMetrics displayMetrics;
    private ArrayList<VideoScreenView> changedViewList = new ArrayList<VideoScreenView>();
    public int videoBlockWidth = 0;
    public int videoBlockHeight = 0;
    private Handler mHandler = new Handler();
    /**
     * This holds the last sampled scroll offset. It starts far outside any real offset, so the
     * first sample after construction cannot match it.
     */
    private int currentX = -9999999;

    //当前显示Gridview界面，还是LinearLayout界面.
    private boolean isScrollLayoutSingle;
    private Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            // The scroll counts as stopped when two samples taken 10 ms apart give the same
            // offset; until then the runnable reposts itself.
            if (getScrollX() == currentX) {
                LogUtil.d("scrollRunnable", "stopped scroll");
                adjustScrollVideoIntegrity();
                mHandler.removeCallbacks(this);
            } else {
                LogUtil.d("scrollRunnable", "scroll...");
                currentX = getScrollX();
                mHandler.postDelayed(this, scrollDelay);
            }
        }
    };

    public VideoHorizontalScrollView(Context context) {
        super(context);
        addDirectChildView();
    }

    public VideoHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDirectChildView();
    }

    public VideoHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addDirectChildView();
    }

    /**
     * HorizontalScrollView holds a single direct child, so every tile is added to this inner
     * LinearLayout rather than to the scroll view.
     */
    private void addDirectChildView() {
        childLinearLayout = new LinearLayout(getContext());
        childLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.gravity = Gravity.CENTER;
        childLinearLayout.setLayoutParams(linearLayoutParams);
        // The attached touch listener returns false, so touches still reach onTouchEvent and its
        // stop detection.
        this.setOnTouchListener(new HorizontalScrollViewOnTouch());
        addView(childLinearLayout);
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
        if (displayMetrics != null) {
            // This leaves six 6-pixel margins and splits the rest three ways into square tiles.
            // For example, a 1080-pixel width gives (1080 - 36) / 3 = 348 for both width and
            // height. If the metrics are null, both values keep their previous values.
            videoBlockWidth = (displayMetrics.widthPixels - VIDEO_MARGIN_LEFT * 6) / DEFAULT_VIDEO_COUNT;
            videoBlockHeight = videoBlockWidth;
        }
    }

    //倒序添加，因为用了addview功能，固下面需要倒序;
    public void addInitVideoViews(ArrayList<VideoScreenView> list) {
        // Each tile is inserted at index 0, so walking the list from last to first leaves the
        // tiles in list order.
        for (int i = list.size() - 1; i >= 0; i--) {
            initVideoScreens(list.get(i));
        }
    }

    public void initVideoScreens(VideoScreenView videoScreenView) {
        videoScreenView.setVideoInScrollView(true);
        setVideoScreenParams(videoScreenView);
        // A tile can be attached to only one parent, so it is detached first; otherwise addView
        // would throw.
        removeChildFromParent(videoScreenView);

        childLinearLayout.addView(videoScreenView, 0);
    }

    /**
     * add Big Video At First.
     */
    public void addBigVideoAtFirst(VideoScreenView videoScreenView) {
        // A null tile or a tile without a surface is ignored.
        if (videoScreenView == null || videoScreenView.surfaceView == null) {
            return;
        }
        videoScreenView.setVideoInScrollView(true);
        // Passing true requests the layout params for the large size, and these are applied to the
        // surface, not to the tile itself.
        ViewGroup.LayoutParams layoutParams = videoScreenView.getVideoScreenViewParams(true);
        videoScreenView.surfaceView.setLayoutParams(layoutParams);
        videoScreenView.updateVideoZOrder();
        removeChildFromParent(videoScreenView);
        childLinearLayout.addView(videoScreenView, 0);

    }

    /**
     * Add at last,but before one empty view.
     *
     * @param videoScreenView
     */
    public void addVideoAtLast(VideoScreenView videoScreenView) {
        videoScreenView.setVideoInScrollView(true);
        setVideoScreenParams(videoScreenView);
        removeChildFromParent(videoScreenView);
        // If no tile without video info is found, this index stays at the child count and the tile
        // is appended at the end.
        int lastEmptyPosition = childLinearLayout.getChildCount();
        for (int i = 0; i < childLinearLayout.getChildCount(); i++) {
            // Every child is cast to VideoScreenView, so the inner layout must hold only tiles.
            VideoScreenView tempVideoScreen = (VideoScreenView) childLinearLayout.getChildAt(i);
            // A tile whose video info is null counts as an empty slot; the new tile goes in just
            // before the first such slot.
            if (tempVideoScreen != null && tempVideoScreen.getVideoInfo() == null) {
                lastEmptyPosition = i;
                break;
            }
        }
        childLinearLayout.addView(videoScreenView, lastEmptyPosition);
    }

    public void removeVideoScreenView(VideoScreenView videoScreenView) {
        removeChildFromParent(videoScreenView);
    }

    public int getVideoScreenCount() {
        return childLinearLayout.getChildCount();
    }

    /**
     * 中间插入视频
     *
     * @param videoScreenView
     * @param position
     */
    public void addVideoAtPosition(VideoScreenView videoScreenView, int position) {
        videoScreenView.setVideoInScrollView(true);
        setVideoScreenParams(videoScreenView);
        removeChildFromParent(videoScreenView);
        // position must lie between 0 and the current child count, counted after the tile has been
        // detached above.
        childLinearLayout.addView(videoScreenView, position);
    }

    /**
     * 交换视频View的位置
     *
     * @param videoScreenViews
     */
    public void updateVideoPosition(ArrayList<VideoScreenView> videoScreenViews) {
        LogUtil.d(TAG, "--------------updateVideoPosition----------------------");
        changedViewList.clear();
        for (VideoScreenView videoScreenView : videoScreenViews) {
            // indexOf returns the first match, so a tile that appears twice in the list takes its
            // first index.
            int screenPosition = videoScreenViews.indexOf(videoScreenView);
            VideoScreenView tempVideoScreenView = (VideoScreenView) childLinearLayout.getChildAt(screenPosition);
            // Only tiles whose target slot now holds a different view are marked. Tiles already in
            // place, or beyond the current child count, are left untouched.
            if (tempVideoScreenView != null && !tempVideoScreenView.equals(videoScreenView)) {
                changedViewList.add(videoScreenView);
            }
        }
        //真正执行添加的操作
        for (VideoScreenView videoScreenView : videoScreenViews) {
            int screenPosition = videoScreenViews.indexOf(videoScreenView);
            if (changedViewList.contains(videoScreenView)) {
                // Each marked tile is detached and reinserted at its list index, one at a time, in
                // list order.
                addVideoAtPosition(videoScreenView, screenPosition);
            }

        }
    }

    /***
     *更新当前是显示Scrollview 还是Gridview
     * @param isScrollLayoutSingle 是否单一滚动布局
     */
    public void updateScrollLayoutState(boolean isScrollLayoutSingle) {
        this.isScrollLayoutSingle = isScrollLayoutSingle;
    }

    public void clearVideoScreenViews() {
        childLinearLayout.removeAllViews();
    }

    private void setVideoScreenParams(final VideoScreenView videoScreenView) {
        ViewGroup.LayoutParams layoutParams = videoScreenView.getVideoScreenViewParams(videoScreenView.isVideoInScrollView());
        videoScreenView.setLayoutParams(layoutParams);
        videoScreenView.updateVideoZOrder();

    }

    public View getFirstBlock() {
        return childLinearLayout.getChildAt(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.i("onTouchEvent:", " MotionEvent.ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.i("onTouchEvent:", " MotionEvent.ACTION_MOVE");
                // Any pending stop check is dropped while the finger is still moving.
                mHandler.removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.i("onTouchEvent:", " MotionEvent.ACTION_UP");
                // 手指离开后view还会继续滚动，当滚动到scrollX和currentX相等的时候，则可以确定view已经停止滚动了
                mHandler.post(scrollRunnable);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 校正ScrollView位置
     */
    public void adjustScrollVideoIntegrity() {
        int[] location = new int[2];
        // The first tile's on-screen x shows how far the strip has scrolled. There must be at
        // least one child here, or the next call fails.
        VideoScreenView videoScreenView = (VideoScreenView) childLinearLayout.getChildAt(0);
        videoScreenView.getLocationOnScreen(location);
        int videoBlockWidth = videoScreenView.getVideoBlockWidth();
        // This divides the on-screen x by the tile width and rounds to the nearest tile. For
        // example, with width 300 and x = -460: the quotient is 1 and mod is -160, which is more
        // than 150, so the result is 2 and the view scrolls to 600. With x = -450, mod -150 is not
        // more than 150, so the result is 1 and the target is 300.
        int positionAdjust = Math.abs(location[0] / videoBlockWidth);
        int mod = location[0] % videoBlockWidth;
        if (Math.abs(mod) > videoBlockWidth / 2) {
            positionAdjust++;
        }
        // Already on a tile boundary, no scroll is started, but video pausing is still updated.
        boolean scrollViewNeedAdjust = mod != 0;
        if (scrollViewNeedAdjust) {
            smoothScrollTo(positionAdjust * videoBlockWidth, location[1]);
        }
        dealVideoOnScrollView(positionAdjust);
    }

    private void dealVideoOnScrollView(int firstVisionPosition) {
        int videoCount = childLinearLayout.getChildCount();
        for (int i = 0; i < videoCount; i++) {
            VideoScreenView videoScreenView = (VideoScreenView) childLinearLayout.getChildAt(i);
            if (videoScreenView != null && videoScreenView.getVideoInfo() != null) {
                // Near the end, the last three tiles play and the rest pause. For example, with 5
                // tiles and a first position of 2 or more, tiles 0 and 1 pause. Otherwise only
                // tiles from first to first + 2 play. For example, with 6 tiles and a first
                // position of 1, tiles 1 to 3 play.
                if (firstVisionPosition >= videoCount - DEFAULT_VIDEO_COUNT) {
                    videoScreenView.pauseRemoteVideo(i < videoCount - DEFAULT_VIDEO_COUNT);
                } else {
                    videoScreenView.pauseRemoteVideo(i < firstVisionPosition || i > firstVisionPosition + 2);
                }

            }
        }
    }

    public boolean isVideoScreenScrollable() {
        boolean isScrollable = true;
        // In single scroll layout, scrolling is always allowed. Otherwise it is allowed only when
        // more than three tiles have video info.
        if (isScrollLayoutSingle) {
            isScrollable = true;
        } else {
            int openVideoCount = 0;
            for (int i = 0; i < childLinearLayout.getChildCount(); i++) {

                VideoScreenView videoScreenView = (VideoScreenView) childLinearLayout.getChildAt(i);
                if (videoScreenView != null && videoScreenView.getVideoInfo() != null) {

                    openVideoCount++;
                }
            }
            isScrollable = openVideoCount > DEFAULT_VIDEO_COUNT ? true : false;
        }
        return isScrollable;

    }

    private void removeChildFromParent(VideoScreenView videoScreenView) {
        if (videoScreenView != null) {
            ViewGroup curViewGroup = (ViewGroup) videoScreenView.getParent();
            if (curViewGroup != null) {
                curViewGroup.removeView(videoScreenView);
            }
        }
    }

    private class HorizontalScrollViewOnTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves every touch unconsumed, so it passes on to onTouchEvent.
            return false;
        }
    }
}
