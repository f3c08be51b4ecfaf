/*
 * Keeps an ordered list of video slot views in step with VideoModel's list of VideoInfo, where
 * index 0 is the big view and the rest are scroll views. It also keeps a separate local preview
 * view that shows the local camera while the local user has no slot. VideoModel notifications go
 * through update to add, remove, reorder or full-screen handlers. Each handler changes the slot
 * list and then reports the change to the registered VideoScreenChangeListener. The layout methods
 * trim empty slots and pad the list back up to the layout's slot count. releaseObj ends the
 * VideoModel subscription and closes the camera opened by the constructor.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.content.Context;
import android.util.Log;

import com.drabefen.fastmeetingcloud.util.DeviceUtils;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class VideoController implements Observer {
    private static final String TAG = "VideoController";

    /**
     * Host callbacks: views to attach to or detach from the layout, a relayout with the whole
     * ordered slot list, and a view entering or leaving full screen.
     */
    public static interface VideoScreenChangeListener {
        void OnVideoScreenAdd(VideoScreenView videoScreenView);
        void OnVideoScreenRemove(VideoScreenView videoScreenView);
        void OnVideoPositionChange(ArrayList<VideoScreenView> videoScreenViews);
        void OnVideoFullScreen(VideoScreenView videoScreenView);
    }

    /**
     * value is the number of slots the layout needs. It is the target size for the adjust methods
     * and the minimum size kept by onVideoRemove.
     */
    private enum LayoutMark {
        CultivateLayoutOne(1),
        CultivateLayoutThree(3),
        VideoLayoutFour(4);

        private int value = 0;
        LayoutMark(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    private Context mContext;
    private UserModel userModel;
    private VideoModel videoModel;

    /**
     * Replaced wholesale by the model's list on every update; an entry's index is its display
     * position.
     */
    private List<VideoInfo> videoInfos = new ArrayList<>();
    //所有已添加的视频显示view实例集合
    private ArrayList<VideoScreenView> videoScreenViews = new ArrayList<VideoScreenView>();
    /**
     * Scratch list reused by removeEmptyVideoScreenView, so videoScreenViews is not changed while
     * it is being scanned.
     */
    private ArrayList<VideoScreenView> emptyScreenViews = new ArrayList<VideoScreenView>();
    // 本地用户视频信息
    private VideoInfo localVideoInfo;
    //本地用户的视频显示view
    private VideoScreenView localVideoScreenView;

    private VideoScreenChangeListener videoChangeListener;
    // 当前视频布局
    private LayoutMark layoutMark = LayoutMark.VideoLayoutFour;

    /**
     * Construction method : create a video controller instance
     * @param context context information
     */
    public VideoController(Context context) {
        mContext = context;
        userModel = UserModel.getInstance();
        videoModel = VideoModel.getInstance();
        videoModel.addObserver(this);

        // 判断是否不接收视频
        if (!MeetingUtils.isReceiveVideoDisable()){
            //打开摄像头
            CameraDeviceController.getInstance().openCamera(mContext, DeviceUtils.isScreenPort());
        }
        userModel.addUserStateChangedListener(userStateChangedListener);

        // Four empty slots match the default VideoLayoutFour layout.
        for (int i = 0; i < 4; i++) {
            videoScreenViews.add(new VideoScreenView(mContext));
        }
        localVideoScreenView = new VideoScreenView(context);
        // init local video screen view
        initLocalVideoScreenView();
    }

    /**
     * create local video info
     */
    private void createLocalVideoInfo() {
        // Position -1 keeps the local info out of every slot index; the user fields stay unset if
        // the local user is not yet known.
        localVideoInfo = new VideoInfo();
        localVideoInfo.isLocalUser = true;
        localVideoInfo.bMediaID = 0;
        localVideoInfo.bPosition = -1;
        if (userModel.getLocalUser() != null){
            localVideoInfo.userId = userModel.getLocalUser().getUserID();
            localVideoInfo.setUser(userModel.getLocalUser());        }
    }


    /**
     * init local video screen view
     */
    private void initLocalVideoScreenView() {

        createLocalVideoInfo();

        localVideoScreenView.attachVideoInfoAndOpenVideo(localVideoInfo);
        localVideoScreenView.setClickable(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg must be a VideoObserverMessage, or the cast throws. videoInfos is replaced before
        // dispatch, so every handler sees the new list; unlisted message types change nothing but
        // are still logged.
        VideoModel.VideoObserverMessage observerMessage = (VideoModel.VideoObserverMessage) arg;
        videoInfos = observerMessage.getMessage();
        VideoInfo changingVideoInfo = observerMessage.getChangedVideoInfo();
        switch (observerMessage.getMessageType()) {
            case VIDEO_ADD:
                onVideoAdd(changingVideoInfo);
                break;
            case VIDEO_REMOVE:
                onVideoRemove(changingVideoInfo);
                break;
            case VIDEO_CHANGE_POS:
                onVideoPositionChange();
                break;
            case VIDEO_FULL_SCREEN:
                onVideoFullScreen(changingVideoInfo);
                break;
        }
        LogUtil.d(TAG,"==========================");
        for (VideoInfo info : videoInfos){
            LogUtil.d(TAG,info.toString());
        }
    }

    private void onVideoAdd(VideoInfo videoInfo) {
        VideoScreenView videoScreenView = null;
        // If there are at least as many slots as videos, a slot is reused; otherwise one new view
        // is appended. For example, 4 slots and 3 videos reuse a slot, while 4 slots and 5 videos
        // append a fifth. bPosition must be a valid index.
        if (videoScreenViews.size() >= videoInfos.size()) {
            videoScreenView = videoScreenViews.get(videoInfo.bPosition);
            // min position is not empty
            if (videoScreenView != null) {
                // The first empty slot takes precedence over the slot at bPosition, because
                // ArrayList.get returns the stored non-null view here.
                for (VideoScreenView emptyScreenView : videoScreenViews) {
                    // use the first view without video info, if any
                    if (emptyScreenView.getVideoInfo() == null) {
                        videoScreenView = emptyScreenView;
                        break;
                    }
                }
            }

        } else {
            videoScreenView = new VideoScreenView(mContext);
            videoScreenViews.add(videoScreenView);
        }

        // Attaches only to an empty view, so an occupied slot never has its video replaced here.
        if (videoScreenView != null && videoScreenView.getVideoInfo() == null) {
            videoScreenView.attachVideoInfoAndOpenVideo(videoInfo);
        }

        // add video
        if (videoChangeListener != null) {
            videoChangeListener.OnVideoScreenAdd(videoScreenView);
            // While any video is full screen, the new view is paused and hidden instead of
            // triggering a relayout.
            if (!videoModel.hasVideoFullScreen()) {
                videoChangeListener.OnVideoPositionChange(videoScreenViews);
            } else {
                videoScreenView.pauseVideoAndHide(true);
            }
        }

        // if video user is local user, then update local surface view
        if (videoInfo.isLocalUser) {
            localVideoScreenView.detachVideoInfoAndCloseVideo();
            CameraDeviceController.getInstance().switchRearAndFrontCamera(true);
            localVideoInfo = videoInfo;
        }
        LogUtil.d(TAG, "videoScreenViews size : " + videoScreenViews.size());
    }

    private void onVideoRemove(VideoInfo videoInfo) {
        for (VideoScreenView videoScreenView : videoScreenViews) {
            // find the closing video and remove it from the videoScreenViews
            if (videoScreenView.getVideoInfo() != null
                    && videoScreenView.getVideoInfo().renderID == videoInfo.renderID) {
                videoScreenView.detachVideoInfoAndCloseVideo();
                videoScreenViews.remove(videoScreenView);
                if (videoChangeListener != null) {
                    videoChangeListener.OnVideoScreenRemove(videoScreenView);
                    if (!videoModel.hasVideoFullScreen()) {
                        videoChangeListener.OnVideoPositionChange(videoScreenViews);
                    }
                }

                break;
            }
        }

        // Adds at most one empty slot per removal. For example, with the four-slot layout,
        // removing from 4 slots leaves 3, which is below 4, so one empty slot is appended.
        if(videoScreenViews.size() < layoutMark.getValue()) {
            addVideoScreenViews(1);
        }

        // add mini surface view
        if (videoInfo.isLocalUser) {
            localVideoScreenView.attachVideoInfoAndOpenVideo(videoInfo);
        }
        LogUtil.d(TAG, "videoScreenViews size : " + videoScreenViews.size());
    }

    private void onVideoPositionChange() {
        // Moves slots so each slot's renderID matches videoInfos at the same index. For example,
        // infos [B, A] and slots [A, B] differ at position 0, B is found at i=1 and moved to 0,
        // giving [B, A]. Null infos and empty slots are skipped, and the inner loop needs at least
        // videoInfos.size() slots.
        for (int position = 0; position < videoInfos.size(); position++) {
            if (videoInfos.get(position) == null) {
                continue;
            }
            if (videoScreenViews.get(position).getVideoInfo() == null) {
                continue;
            }

            if (videoInfos.get(position).renderID != videoScreenViews.get(position).getVideoInfo().renderID) {
                for (int i = 0; i < videoInfos.size(); i++) {
                    VideoScreenView videoScreenView = videoScreenViews.get(i);
                    if (videoScreenView != null && videoScreenView.getVideoInfo() != null &&
                            videoScreenView.getVideoInfo().renderID == videoInfos.get(position).renderID) {
                        // change surface view index
                        videoScreenViews.add(position, videoScreenViews.remove(i));
                        Log.d(TAG, i + "--------->" + position);
                    }
                }
            }
        }

        // layout video
        if (videoChangeListener != null) {
            videoChangeListener.OnVideoPositionChange(videoScreenViews);
        }
        for (VideoScreenView videoScreenView : videoScreenViews) {
            if (videoScreenView.getVideoInfo() != null) {
                LogUtil.d(TAG, "videoScreenView : getVideoInfo: " + videoScreenView.getVideoInfo().toString());
            }
        }
    }

    private void onVideoFullScreen(VideoInfo videoInfo) {
        VideoScreenView videoScreenView = findVideoViewByVideoInfo(videoInfo);
        // Nothing happens if no listener is set or no slot holds this info.
        // pauseVideoAndHide(false) shows the view again, and a relayout follows only when the info
        // has left full screen.
        if (videoChangeListener != null && videoScreenView != null) {
            videoChangeListener.OnVideoFullScreen(videoScreenView);
            videoScreenView.pauseVideoAndHide(false);

            if (!videoInfo.isFullScreen) {
                videoChangeListener.OnVideoPositionChange(videoScreenViews);
            }

        }
    }

    private VideoScreenView findVideoViewByVideoInfo(VideoInfo videoInfo) {
        for (VideoScreenView videoScreenView : videoScreenViews) {
            // Uses VideoInfo.equals, not a renderID comparison as the remove and reorder handlers
            // do.
            if (videoScreenView.getVideoInfo() != null && videoScreenView.getVideoInfo().equals(videoInfo)) {
                return videoScreenView;
            }
        }
        return null;
    }

    /**
     * Pause or restart all video
     * @param isPause is pause all video
     */
    public void pauseOrRestartAllVideos(boolean isPause) {
        // Empty slots and the full-screen video are skipped, so a full-screen video keeps playing.
        for (VideoScreenView videoScreenView : videoScreenViews) {
            if (videoScreenView != null && videoScreenView.getVideoInfo() != null) {
                if (videoScreenView.getVideoInfo().isFullScreen) {
                    continue;
                }
                videoScreenView.pauseVideoAndHide(isPause);
            }
        }
    }

    /**
     * Pause or restart scroll video view
     * @param isPause is pause scroll video
     */
    public void pauseOrRestartScrollVideos(boolean isPause) {
        for (VideoScreenView videoScreenView : videoScreenViews) {
            // Big views that are not inside the scroll view are skipped; every other slot is
            // toggled, including empty ones.
            if (videoScreenView.isBigVideoView()) {
                if (!videoScreenView.isVideoInScrollView()) {
                    continue;
                }
            }
            videoScreenView.pauseVideoAndHide(isPause);
        }
    }

    /**
     * 获取第一个视频显示view（main view）
     *
     * @return VideoScreenView
     */
    public VideoScreenView getBigVideoScreenView() {
        // Throws IndexOutOfBoundsException when the list is empty, for example after releaseObj or
        // after an adjust trimmed every slot and padded none.
        return videoScreenViews.get(0);
    }

    public VideoScreenView getLocalVideoScreenView() {
        return localVideoScreenView;
    }

    public VideoInfo getLocalVideoInfo() {
        return localVideoInfo;
    }

    /**
     * 获取除了第一个视频显示view（main view）以外的视频显示view集合
     * @return ArrayList<VideoScreenView>
     */
    public ArrayList<VideoScreenView> getScrollVideoScreenViews() {
        return subVideoScreenViews(videoScreenViews);
    }

    /**
     * Returns a new list holding indices 1 to the end, which is empty when there is at most one
     * slot; changing the returned list does not change the controller's list.
     */
    private ArrayList<VideoScreenView> subVideoScreenViews(ArrayList<VideoScreenView> videoScreenViews) {
        ArrayList<VideoScreenView> lst = new ArrayList<VideoScreenView>();
        for (int i = 1; i < videoScreenViews.size(); i++) {
            lst.add(videoScreenViews.get(i));
        }
        return lst;
    }

    /**
     * release video resources
     */
    public void releaseObj() {
        // Clears the slots without detaching their videos. Removing the observer stops further
        // update calls.
        videoScreenViews.clear();
        videoModel.deleteObserver(this);
        CameraDeviceController.getInstance().closeCamera();
    }

    public void setVideoScreenChangeListener(VideoScreenChangeListener videoChangeListener) {
        this.videoChangeListener = videoChangeListener;
    }

    /**
     * 调整为四画面布局
     */
    public void adjustVideoLayoutFourScreens() {
        layoutMark = LayoutMark.VideoLayoutFour;

        // Empty slots are removed first and the list is then padded. For example, 2 filled and 3
        // empty slots become 2, then 2 more are added to reach 4; with 6 filled slots none are
        // added.
        int videoSize = removeEmptyVideoScreenView();
        if (videoSize <= 4) {
            addVideoScreenViews(4 - videoSize);
        }

        if (videoChangeListener != null) {
            videoChangeListener.OnVideoPositionChange(videoScreenViews);
        }
    }
    
    /**
     * 调整为三画面布局
     */
    public void adjustCultivateLayoutThreeScreens() {
        layoutMark = LayoutMark.CultivateLayoutThree;

        int videoSize = removeEmptyVideoScreenView();
        if (videoSize <= 3) {
            addVideoScreenViews(3 - videoSize);
        }

        if (videoChangeListener != null) {
            videoChangeListener.OnVideoPositionChange(videoScreenViews);
        }
    }

    /**
     * 调整为单画面布局
     */
    public void adjustCultivateLayoutOneScreens() {
        layoutMark = LayoutMark.CultivateLayoutOne;

        int videoSize = removeEmptyVideoScreenView();
        if (videoSize <= 1) {
            addVideoScreenViews(1 - videoSize);
        }
        if (videoChangeListener != null) {
            videoChangeListener.OnVideoPositionChange(videoScreenViews);
        }
    }

    /**
     * 增加videoScreenViews集合中的数量
     * @param addNumber   增加的数量
     * @return 集合中的数量
     */
    private int addVideoScreenViews(int addNumber) {
        VideoScreenView videoScreenView;
        // Each new view is reported through OnVideoScreenAdd. Callers ignore the returned size.
        for (int i = 0; i < addNumber; i ++) {
            videoScreenView = new VideoScreenView(mContext);
            videoScreenViews.add(videoScreenView);
            // add video
            if (videoChangeListener != null) {
                videoChangeListener.OnVideoScreenAdd(videoScreenView);
            }
        }

        return videoScreenViews.size();
    }

    /**
     * 移除集合中没有添加视频的视频显示view，布局大于一个时
     * @return 集合中的数量
     */
    private int removeEmptyVideoScreenView() {
        VideoScreenView videoScreenView;
        emptyScreenViews.clear();
        for (int i = 0; i < videoScreenViews.size(); i++) {
            videoScreenView = videoScreenViews.get(i);

            // The size check reads the full list, which does not shrink during this loop, so with
            // two or more slots every empty one is collected. Four empty slots all go, leaving
            // size 0 until the adjust method pads the list again.
            if (videoScreenView != null && videoScreenView.getVideoInfo() == null && videoScreenViews.size() > 1) {
                emptyScreenViews.add(videoScreenView);
            }
        }

        for (VideoScreenView videoScreenView0 : emptyScreenViews) {
            videoScreenViews.remove(videoScreenView0);
            if (videoChangeListener != null) {
                videoChangeListener.OnVideoScreenRemove(videoScreenView0);
            }
        }

        return videoScreenViews.size();
    }

    /**
     * Closes the video of each occupied slot but keeps the slots in the list and sends no listener
     * callbacks.
     */
    public void removeAllVideos() {
        for (VideoScreenView videoScreenView : videoScreenViews) {
            if (videoScreenView.getVideoInfo() != null) {
                 videoScreenView.detachVideoInfoAndCloseVideo();
            }
        }

    }

    private UserModel.SimpleUserStateChangedListener userStateChangedListener =
            new UserModel.SimpleUserStateChangedListener() {
                @Override
                public void onUserChanged(BaseUser user) {
                    // Updates the name on slots whose userId matches. The scan stops at the first
                    // empty slot, so occupied slots after an empty one are not updated.
                    for (VideoScreenView videoScreenView : videoScreenViews) {
                        if (videoScreenView.getVideoInfo() == null) {
                            break;
                        }

                        if (videoScreenView.getVideoInfo().userId == user.getUserID()) {
                            videoScreenView.updateUserName(user.getNickName());
                        }

                    }
                }
    };
}
