/*
 * Full-screen popup showing a guide image for document sharing and local video sharing. It places
 * the guide block above the row of small video tiles and closes when a finger lifts anywhere. Its
 * position is set once, in the constructor, from the screen width and orientation at that moment.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BasePopWindow;
import com.drabefen.fastmeetingcloud.util.DeviceUtils;

/**
 * 文档分享、本地视频共享引导图片
 */

public class MeetingGuidePopWindow extends BasePopWindow implements View.OnTouchListener{
    private View rootView;
    RelativeLayout guideRelativeLayout;

    public MeetingGuidePopWindow(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.video_guide,null);
        setContentView(rootView);
        guideRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.rLayout_guide_info);
        initViews();
        initValues();
        initListeners();
    }

    @Override
    protected void initViews(Object... values) {
        initWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,0);
        setGuideViewPosition();
    }

    @Override
    protected void initValues(Object... values) {
    }

    @Override
    protected void initListeners(Object... values) {
        rootView.setOnTouchListener(this);
    }

    public void showAtViewCenter(final View view){
         // Posting defers showAtLocation until the anchor's message queue runs, by which time the
         // anchor is attached and has the window token the popup needs.
         view.post(new Runnable() {
             @Override
             public void run() {
                 showAtLocation(view, Gravity.CENTER, 0, 0);
             }
         });
    }

    private void setGuideViewPosition(){
        int videoHeight;
        // 每个小视频的高度
        if (DeviceUtils.isScreenPort()) {
            videoHeight = (int) (DeviceUtils.getScreenWidth() / 3.0 * 0.75);
        } else {
            videoHeight = (int) (DeviceUtils.getScreenWidth() / 3.0 * 0.5625);
        }
        // 引导图片中的引导信息占的位置为图片高度的2/3。
        int marginBottom = (int) (videoHeight * 0.6666666666666666);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)guideRelativeLayout.getLayoutParams();
        params.setMargins(0,0,0,marginBottom);
        guideRelativeLayout.setLayoutParams(params);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                dismiss();
                break;
            default:break;
        }
        // Returning true consumes every touch so nothing reaches the views beneath; only ACTION_UP
        // dismisses.
        return true;
    }
}
