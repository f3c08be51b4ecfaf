/*
 * Shows one large video view inside a FrameLayout and replaces it with another VideoScreenView
 * when asked. setVideoController must be called before onCreateView, because initValues takes the
 * first big view from the controller. setBigVideoScreenView skips a view that shows the same video
 * info. Otherwise it detaches the new view from its old parent, resets it to full size with no
 * padding, and replaces the current child.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.presenter.VideoController;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;

public class VideoFragment extends BaseFragment {
    FrameLayout bigVideoLayout;

    private VideoScreenView bigVideoScreenView;//视频窗口
    private VideoController videoController;//视频控制类
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_video,null);
    }

    @Override
    protected void initViews(View view) {
        bigVideoLayout = (FrameLayout) view.findViewById(R.id.big_video_layout);
    }

    @Override
    protected void initValues() {
        bigVideoScreenView = videoController.getBigVideoScreenView();
        // The controller's view must not already have a parent, or addView throws
        // IllegalStateException.
        bigVideoLayout.addView(bigVideoScreenView);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * 切换大视频窗口，当前窗口显示同一视频时不重复添加
     */
    public void setBigVideoScreenView(VideoScreenView screenView) {
        // Child 0 is treated as the view on screen; it is null when the layout is empty.
        VideoScreenView curScreenView = (VideoScreenView) bigVideoLayout.getChildAt(0);

        // Equal video info means the same video is already shown, so nothing is moved; a current
        // view with null info never matches.
        if ((curScreenView != null) && (curScreenView.getVideoInfo() != null)
                && curScreenView.getVideoInfo().equals(screenView.getVideoInfo())) {
           return;
        }
        // The field changes only once the passed view is going to be shown.
        bigVideoScreenView = screenView;
        ViewGroup curViewGroup = (ViewGroup) bigVideoScreenView.getParent();

        // A view can have only one parent, so it is detached from its current parent, which may be
        // this layout itself, before being added here.
        if (curViewGroup != null) {
            curViewGroup.removeView(bigVideoScreenView);
        }

        bigVideoScreenView.setVideoInScrollView(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bigVideoScreenView.setLayoutParams(layoutParams);
        bigVideoScreenView.setPadding(0, 0, 0, 0);
        bigVideoScreenView.updateVideoZOrder();
        if (curScreenView != null) {
            bigVideoLayout.removeView(curScreenView);
        }
        bigVideoLayout.addView(bigVideoScreenView);
    }

    public VideoScreenView getBigVideoScreenView() {
        return bigVideoScreenView;
    }

    public void removeBigVideoScreenView(VideoScreenView screenView) {
        // Only closes the video and detaches its info; the view stays in whatever layout holds it.
        screenView.detachVideoInfoAndCloseVideo();
    }
    public void closeVideoScreenView() {
        // Skipped when the big view has no video info attached.
        if (bigVideoScreenView.getVideoInfo() != null) {
            bigVideoScreenView.detachVideoInfoAndCloseVideo();
        }
    }

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }
}
