/*
 * Shows one video view full screen. onCreateView takes its root from the base class, using
 * loadLayout to inflate fragment_full_screen_video, and initViews then finds the frame that will
 * hold the video. setFullVideoLayout detaches a VideoScreenView from its current parent and adds
 * it to that frame to fill it. isFullVideoLayoutEmpty reports whether the frame holds any view
 * yet.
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
import com.drabefen.fastmeetingcloud.view.VideoScreenView;

public class VideoFullScreenFragment extends BaseFragment {

    FrameLayout  fullVideoLayout;
    private VideoScreenView fullVideoScreenView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // fullVideoLayout is only assigned in initViews, so setFullVideoLayout and
        // isFullVideoLayoutEmpty depend on this method having run first.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_full_screen_video,null);
    }

    @Override
    protected void initViews(View view) {
        fullVideoLayout = (FrameLayout) view.findViewById(R.id.big_video_layout);
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListeners() {

    }


    /**
     * Does nothing for a null view or one without video info, so the frame stays unchanged.
     */
    public void setFullVideoLayout(VideoScreenView videoInfo) {
        if(videoInfo==null || videoInfo.getVideoInfo()==null){
            return;
        }

        // Android refuses to add a view that already has a parent, so the view is first removed
        // from wherever it is shown now.
        ViewGroup  curViewGroup= (ViewGroup) videoInfo.getParent();
        if(curViewGroup!=null){
            curViewGroup.removeView(videoInfo);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        videoInfo.setVideoInScrollView(false);
        videoInfo.setLayoutParams(params);
        // Zero padding together with MATCH_PARENT params lets the video cover the whole frame.
        videoInfo.setPadding(0, 0, 0, 0);

        fullVideoLayout.addView(videoInfo);

    }


    public boolean isFullVideoLayoutEmpty() {
        return fullVideoLayout.getChildCount() == 0;
    }

}
