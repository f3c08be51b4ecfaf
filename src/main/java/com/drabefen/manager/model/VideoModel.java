/*
 * Keeps the ordered list of video windows shown in a meeting room and tells observers when a video
 * is added, removed, reordered or set full screen. Entries come from user and channel updates
 * (addVideoById, addVideoByUser, removeVideoById, removeVideoByUser) and from position blocks sent
 * by the room. The broadcast methods reorder the list locally and then push the current window
 * state or a video state through the MeetingRoomConfState handle, so setMeetingRoomConfState has
 * to run before them. Every change passes through notifyVideoMessage, which renumbers each entry's
 * bPosition to its list index before notifying, unless the meeting is audio-only or video is
 * disabled.
 */
package com.drabefen.manager.model;

import android.util.Log;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.RECORD_VIDEOITEMPOS;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

/**
 * Extends Observable, so views register with addObserver and receive a VideoObserverMessage as the
 * argument of each update.
 */
public class VideoModel extends Observable {

    /**
     * Created lazily by getInstance and dropped by releaseObj, after which the next getInstance
     * builds a fresh, empty model.
     */
    private static VideoModel instance;
    private UserModel userModel;
    private MeetingRoomConfState meetingRoomConfState;

    private static final String TAG = "VideoModel";

    /**
     * Records the last full-screen value applied; broadcastVideoFullScreen acts only when the
     * requested value differs from it.
     */
    private boolean preFullScreen = false; // 视频全屏的标记

    /**
     * When true, notifyVideoMessage skips observer notification, but the list itself still
     * changes.
     */
    private boolean videoDisable;   //标识是否禁用视频

    public enum VideoNotifyType {
        VIDEO_ADD,
        VIDEO_REMOVE,
        VIDEO_CHANGE_POS,
        VIDEO_FULL_SCREEN,
    }

    public VideoModel() {
        userModel = UserModel.getInstance();
        // The synchronized wrapper makes each single list call atomic.
        videoInfos = Collections.synchronizedList(new ArrayList<VideoInfo>());
    }

    public static VideoModel getInstance() {
        if (instance == null) {
            instance = new VideoModel();
        }
        return instance;
    }

    public void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    private List<VideoInfo> videoInfos;

    /**
     * 通过用户ID，和媒体ID进行添加一个视频
     *
     * @param dwStateUserID 用户ID
     * @param bID           媒体ID
     */
    void addVideoById(long dwStateUserID, byte bID) {
        BaseUser baseUser = UserModel.getInstance().getUserById(dwStateUserID);
        VideoInfo videoInfo;
        if (baseUser.isLocalUser()) {
            videoInfo = createVideoInfo(baseUser, bID, true);
        } else {
            videoInfo = createVideoInfo(baseUser, bID, false);
        }
        videoInfos.add(videoInfo);
        notifyVideoMessage(VideoNotifyType.VIDEO_ADD, videoInfo, videoInfos);

        /**
         * A new local video is moved to the first position and broadcast
         * when there is no main speaker or the local user is the main speaker.
         */
        if (baseUser.isLocalUser()) {
            // The local video is moved to the front only when nobody holds the main speaker role
            // or the local user holds it.
            if (!userModel.haveMainSpeaker() ||
                (userModel.haveMainSpeaker() && userModel.getMainSpeakerUser().isLocalUser())) {
                broadcastVideoToFirst(videoInfo);
            }
        }
    }

    /**
     * 通过用户信息添加所有视频
     *
     * @param roomUserInfo 用户信息
     */
    void addVideoByUser(RoomUserInfo roomUserInfo) {
        // Each channel index also serves as the media ID passed to addVideoById, so only channels
        // whose state equals 2 become videos.
        long count = roomUserInfo.vclmgr.getChannelCount();
        for (int i = 0; i < count; i++) {
            long state = roomUserInfo.vclmgr.getChannelState(i);
            if (state == 2) {
                addVideoById(roomUserInfo.dwUserID, (byte) i);
            }
        }
    }

    /**
     * 添加 初始化用户的所有视频
     */
    void addVideoByUsers(RoomUserInfo[] lsRoomUsers) {
        for (RoomUserInfo roomUserInfo : lsRoomUsers) {
            addVideoByUser(roomUserInfo);
        }
    }

    /**
     * Reorders the local list to match the room's blocks: for each index whose entry differs in
     * user ID or media ID from the block at that index, the matching entry is moved there. For
     * example, list [A,B,C] with blocks [C,A,B]: at index 0, C is taken from index 2 and inserted
     * at 0, giving [C,A,B]; indexes 1 and 2 then match, and one VIDEO_CHANGE_POS is sent.
     */
    public void updateVideoPosition(RoomWndState.DataBlock[] dataBlockList) {
        if (dataBlockList != null) {
            boolean orderChange = false;

            for (int position = 0; position < videoInfos.size(); position++) {
                // A move removes and reinserts, so the size never changes here; with fewer blocks
                // than videos the method returns before any notification.
                if (dataBlockList.length < videoInfos.size()) {
                    return;
                }
                RoomWndState.DataBlock videoPos = dataBlockList[position];
                if (videoInfos.size() > 0 &&
                    (videoInfos.get(position).userId != videoPos.dataID ||
                     videoInfos.get(position).bMediaID != videoPos.userData)) {

                    for (int i = 0; i < videoInfos.size(); i++) {
                        VideoInfo videoInfo = videoInfos.get(i);
                        if (videoInfo.userId == videoPos.dataID && videoInfo.bMediaID == videoPos.userData) {
                            videoInfos.add(position, videoInfos.remove(i));
                            orderChange = true;
                            LogUtil.d(TAG, i + "--------->" + position);
                        }
                    }
                }
            }

            if (orderChange) {
                notifyVideoMessage(VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);
            }
        }
    }

    /**
     * 通过用户ID，和媒体ID进行 去除一个视频
     *
     * @param bID           媒体ID
     */
    void removeVideoById(long dwStateUserID, byte bID) {
        // Breaking right after the removal stops the for-each before it steps over the changed
        // list.
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == dwStateUserID && videoInfo.bMediaID == bID) {
                videoInfos.remove(videoInfo);
                notifyVideoMessage(VideoNotifyType.VIDEO_REMOVE, videoInfo, videoInfos);
                break;
            }
        }
    }

    private void removeVideoByVideoInfo(VideoInfo removeVideoInfo) {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.equals(removeVideoInfo)) {
                videoInfos.remove(removeVideoInfo);
                notifyVideoMessage(VideoNotifyType.VIDEO_REMOVE, videoInfo, videoInfos);
                break;
            }
        }
    }

    /**
     * Matches are gathered first and removed afterwards, because removing inside the for-each
     * would make its iterator throw ConcurrentModificationException; each removal sends its own
     * VIDEO_REMOVE.
     */
    void removeVideoByUser(long dwUserID) {
        List<VideoInfo> removeList = new ArrayList<>();
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == dwUserID) {
                removeList.add(videoInfo);
            }
        }

        for (VideoInfo removeVideo : removeList) {
            removeVideoByVideoInfo(removeVideo);
        }
    }

    /**
     * Any current full-screen entry is cleared first, and that clearing stays in effect even when
     * no entry matches and false is returned.
     */
    boolean setVideoInfoFullScreen(long dwUserID, long bID) {
        cancelFullScreen();
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == dwUserID && videoInfo.bMediaID == bID) {
                videoInfo.isFullScreen = true;
                notifyVideoMessage(VideoNotifyType.VIDEO_FULL_SCREEN, videoInfo, videoInfos);
                preFullScreen = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first full-screen entry found is cleared and reported.
     */
    void cancelFullScreen() {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isFullScreen) {
                videoInfo.isFullScreen = false;
                preFullScreen = false;
                notifyVideoMessage(VideoNotifyType.VIDEO_FULL_SCREEN, videoInfo, videoInfos);
                break;
            }
        }
    }

    /**
     * 是否有全屏视频
     *
     * @return 是否有全屏视频
     */
    public boolean hasVideoFullScreen() {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isFullScreen) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the full-screen local entry, or null when there is none.
     */
    public VideoInfo isLocalVideoFullScreen() {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isFullScreen && videoInfo.isLocalUser) {
                return videoInfo;
            }
        }
        return null;
    }

    /**
     * Moves the video to the first position and broadcasts the layout
     */
    public void broadcastVideoToFirst(VideoInfo videoInfo) {
        // Removing and then inserting at 0 shifts the entries that were ahead of it back by one:
        // [A,B,C] with C gives [C,A,B]. The room state goes out only when the local user's main
        // speaker state is done.
        int currentIndex = videoInfos.indexOf(videoInfo);
        if (currentIndex != -1) {
            videoInfos.add(0, videoInfos.remove(currentIndex));
            RoomWndState roomWndState = MeetingModel.getInstance().getCurrentRoomWndState();
            notifyVideoMessage(VideoModel.VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);

            if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
                meetingRoomConfState.WndState(roomWndState, true);
            }
        }
    }

    /**
     * Switch the position of the video with first video
     */
    public void broadcastSwitchWithFirstVideo(VideoInfo videoInfo) {
        // Swaps the entry with the first one: in [A,B,C,D] with C at index 2, C moves to 0 giving
        // [C,A,B,D], then A at index 1 is put back at 2 giving [C,B,A,D]. Index 0 or a missing
        // entry changes nothing.
        int currentIndex = videoInfos.indexOf(videoInfo);
        if (currentIndex > 0) {
            videoInfos.add(0, videoInfos.remove(currentIndex));
            videoInfos.add(currentIndex, videoInfos.remove(1));
            RoomWndState roomWndState = MeetingModel.getInstance().getCurrentRoomWndState();
            notifyVideoMessage(VideoModel.VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);

            if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
                meetingRoomConfState.WndState(roomWndState, true);
            }
        }
    }

    /**
     * 广播全屏视频
     *
     * @param videoInfo    视频
     * @param isFullScreen 是否全屏
     */
    public void broadcastVideoFullScreen(VideoInfo videoInfo, boolean isFullScreen) {
        // Repeated requests for the current value do nothing, which avoids sending the same window
        // state twice.
        if (preFullScreen != isFullScreen) {
            RoomWndState roomWndState = MeetingModel.getInstance().getCurrentRoomWndState();

            if (isFullScreen) {
                // The room's full-screen block names the video by user ID and media ID; cancelling
                // sets the type to none and zeroes both.
                roomWndState.fullDataBlock.dataType = RoomWndState.DataType.DATA_TYPE_VIDEO.ordinal();
                roomWndState.fullDataBlock.dataID = videoInfo.userId;
                roomWndState.fullDataBlock.userData = videoInfo.bMediaID;
            } else {
                roomWndState.fullDataBlock.dataType = RoomWndState.DataType.DATA_TYPE_NONE.ordinal();
                roomWndState.fullDataBlock.dataID = 0;
                roomWndState.fullDataBlock.userData = 0;
            }

            preFullScreen = isFullScreen;
            LogUtil.d(TAG, videoInfo.toString() + "  isFullScreen:   " + isFullScreen);
            videoInfo.isFullScreen = isFullScreen;

            notifyVideoMessage(VideoModel.VideoNotifyType.VIDEO_FULL_SCREEN, videoInfo, videoInfos);

            if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
                meetingRoomConfState.WndState(roomWndState, true);
            }
        }
    }

    /**
     * Clear the flag of full screen video.
     */
    public void clearVideoFullScreenMark() {
        // Resets the flag and the room's full-screen block without notifying observers or sending
        // the state.
        preFullScreen = false;
        RoomWndState roomWndState = MeetingModel.getInstance().getCurrentRoomWndState();
        roomWndState.fullDataBlock.dataType = RoomWndState.DataType.DATA_TYPE_NONE.ordinal();
        roomWndState.fullDataBlock.dataID = 0;
        roomWndState.fullDataBlock.userData = 0;
    }

    /**
     * 通过视频信息广播，主要用于如果本地 广播视频 开启广播
     */
    public void broadcastVideoByVideoInfo(VideoInfo videoInfo) {
        // Sends state 2 for this video, the same value switchVideoState sends for a channel that
        // is not yet done.
        meetingRoomConfState.UserVideoState(videoInfo.userId, videoInfo.bMediaID, (byte) 2);
    }

    /**
     * 通过用户信息最第一个视频进行广播
     */
    public void broadcastVideoByUser(BaseUser user) {
        // Uses the media ID of the user's channel 0.
        switchVideoState(user, user.getVideoManager().getChannel((byte) 0).bID);
    }

    /**
     * Toggles the channel: a channel not yet done is sent state 2, a done channel is sent state 0.
     */
    public void switchVideoState(BaseUser user, byte bMediaID) {
        if (!user.isVideoChannelDone(bMediaID)) {
            meetingRoomConfState.UserVideoState(user.getUserID(), bMediaID, (byte) 2);
        } else {
            meetingRoomConfState.UserVideoState(user.getUserID(), bMediaID, (byte) 0);
        }
    }

    /**
     * 通过视频信息，取消广播，主要用于结束广播
     */
    public void cancelBroadcastVideoByVideoInfo(VideoInfo videoInfo) {
        meetingRoomConfState.UserVideoState(videoInfo.userId, videoInfo.bMediaID, (byte) 0);
    }

    public void setVideoDisable(boolean videoDisable) {
        this.videoDisable = videoDisable;
    }

    /**
     * 获取 pos 比较集合
     */
    public RECORD_VIDEOITEMPOS[] getVideoItemPos() {
        return castVideoInfosToRECORD(videoInfos);
    }

    public int getVideoCount() {
        // Treats a missing list as zero videos.
        return videoInfos == null ? 0 : videoInfos.size();
    }

    public RoomWndState.DataBlock[] getVideosDataBlock() {
        return videoInfosCastIntoDataBlock(videoInfos);
    }

    private RoomWndState.DataBlock[] videoInfosCastIntoDataBlock(List<VideoInfo> videoInfoArrayList) {
        // The array length equals the list size; each block takes its index as pos and the fixed
        // data type 6, and a null entry leaves its slot null.
        RoomWndState.DataBlock[] VideoDataBlockList = new RoomWndState.DataBlock[videoInfoArrayList.size()];

        if (videoInfoArrayList.size() > 0) {
            for (int i = 0; i < videoInfoArrayList.size(); i++) {
                VideoInfo videoInfo = videoInfoArrayList.get(i);

                if (videoInfo != null) {
                    VideoDataBlockList[i] = new RoomWndState.DataBlock();
                    VideoDataBlockList[i].userData = videoInfo.bMediaID;
                    VideoDataBlockList[i].dataID = videoInfo.userId;
                    VideoDataBlockList[i].pos = (byte) i;
                    VideoDataBlockList[i].dataType = 6;
                }
            }
        }

        return VideoDataBlockList;
    }

    private RECORD_VIDEOITEMPOS[] castVideoInfosToRECORD(List<VideoInfo> videoInfoArrayList) {
        // Same shape as the data blocks: index as bPos, null entries leave null slots.
        RECORD_VIDEOITEMPOS[] items = new RECORD_VIDEOITEMPOS[videoInfoArrayList.size()];
        if (videoInfoArrayList.size() > 0) {
            for (int i = 0; i < videoInfoArrayList.size(); i++) {
                VideoInfo videoInfo = videoInfoArrayList.get(i);
                if (videoInfo != null) {
                    items[i] = new RECORD_VIDEOITEMPOS();
                    items[i].bMediaID = videoInfo.bMediaID;
                    items[i].dwUserID = videoInfo.userId;
                    items[i].bPos = (byte) i;
                }
            }
        }
        return items;
    }

    private VideoInfo createVideoInfo(BaseUser baseUser, byte bId, boolean isLocal) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.isLocalUser = isLocal;
        videoInfo.setUser(baseUser);
        videoInfo.bMediaID = bId;
        // Placeholder only; verifyPosition overwrites it with the list index on the next
        // notification.
        videoInfo.bPosition = 0;
        videoInfo.userId = baseUser.getUserID();
        videoInfo.isFullScreen = false;
        return videoInfo;
    }

    static void releaseObj() {
        if (instance != null) {
            // Observers registered on the old instance are not carried over to the next one.
            instance.videoInfos.clear();
            instance = null;
        }
    }

    private void displayMediaInfo() {
        Log.d(TAG, "----------------------");
        for (VideoInfo videoInfo : videoInfos) {
            Log.d(TAG, "size :" + videoInfos.size() + " userid:" + videoInfo.userId + "  mediaid:" + videoInfo.bMediaID);
        }
    }

    /**
     * Renumbering first means observers see each bPosition equal to its index. The live list is
     * passed, not a copy, so later changes show through it. setChanged is required, or
     * notifyObservers does nothing. The debug dump runs even when notification is suppressed.
     */
    private void notifyVideoMessage(VideoNotifyType type, VideoInfo videoInfo, List<VideoInfo> message) {
        verifyPosition();

        VideoObserverMessage observerMessage = new VideoObserverMessage();
        observerMessage.setMessageType(type);
        observerMessage.setMessage(message);
        observerMessage.setChangedVideoInfo(videoInfo);

        if (!(MeetingModel.getInstance().isAudioMeeting() || videoDisable)) {
            setChanged();
            notifyObservers(observerMessage);
        }

        displayMediaInfo();
    }

    private void verifyPosition() {
        for (int i = 0; i < videoInfos.size(); i++) {
            videoInfos.get(i).bPosition = i;
        }
    }

    /**
     * Payload given to observers; changedVideoInfo is null for VIDEO_CHANGE_POS, and its setters
     * are package-private, so only this package fills it.
     */
    public class VideoObserverMessage {

        private VideoNotifyType messageType;
        private List<VideoInfo> message;
        private VideoInfo changedVideoInfo;

        void setChangedVideoInfo(VideoInfo videoInfo) {
            changedVideoInfo = videoInfo;
        }

        void setMessageType(VideoNotifyType messageType) {
            this.messageType = messageType;
        }

        void setMessage(List<VideoInfo> message) {
            this.message = message;
        }

        public VideoNotifyType getMessageType() {
            return messageType;
        }

        public List<VideoInfo> getMessage() {
            return message;
        }

        public VideoInfo getChangedVideoInfo() {
            return changedVideoInfo;
        }
    }
}
