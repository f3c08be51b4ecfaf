/*
 * Answers permission questions for the local user by fetching the current RoomUserInfo from
 * UserManager on each call and comparing bUserRight, bDataState or the audio channel state with
 * fixed codes. Two static helpers check any given user's video channels. No permission result is
 * cached; only the singleton is stored.
 */
package com.drabefen.manager.meeting;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.interfaces.UserManager;

/**
 * @Description 会议功能权限管理
 */
public class PermissionManager {

    private static PermissionManager instance = null;

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * 申请发消息权限
     */
    public boolean chatPermission() {
        // Returns false for every user; no user data is read.
        return false;
    }

    /**
     * 摄像头广播、主讲人、音视频控制  - > 特定需求权限(用户控制)
     */
    public boolean requestMainSpeakerPermission(){
        RoomUserInfo localUserInfo = UserManager.GetInstance().GetLocalUser();
        if (localUserInfo.bUserRight != 1 ){
            // Example: bUserRight 1 gives false; bUserRight 2 with bDataState 1 gives false;
            // bUserRight 2 with bDataState 0 gives true.
            return localUserInfo.bDataState != 1;
        }
        return false;
    }

    /**
     * 语音权限 - > 特定需求权限(房间控制)
     */
    public boolean requestSpeakPermission(){
        RoomUserInfo roomUserInfo = UserManager.GetInstance().GetLocalUser();
        if (roomUserInfo.bUserRight != 1 ){
            // Same shape as requestMainSpeakerPermission, but the second test uses the audio
            // channel's bState.
            return roomUserInfo.audioChannel.bState != 1;
        }
        return false;
    }

    /**
     * 媒体控制(房间控制)
     */
    public boolean operateMediaPermission(){
        RoomUserInfo roomUserInfo = UserManager.GetInstance().GetLocalUser();
        // bUserRight 3 grants this regardless of data state; any other right needs bDataState 2.
        if (roomUserInfo.bUserRight == 3 ){
            return true;
        } else {
            return roomUserInfo.bDataState == 2;
        }
    }

    /**
     * 文档共享权限(房间控制)
     */
    public boolean fileSharePermission(){
        RoomUserInfo roomUserInfo = UserManager.GetInstance().GetLocalUser();
        return roomUserInfo.bDataState == 2;
    }

    /**
     * 移除与会者(房间控制)
     */
    public boolean removeAttenderPermission(){
        RoomUserInfo roomUserInfo = UserManager.GetInstance().GetLocalUser();
        return roomUserInfo.bUserRight == 3;
    }

    /**
     * Checks channels in index order, skipping null ones, and stops at the first with bState 2;
     * zero channels give false.
     */
    public static boolean hasVideoBroadCast(RoomUserInfo userInfo) {
        boolean isHasCamera = false;
        if (userInfo.vclmgr.getChannelCount() != 0) {
            for (byte i = 0; i < userInfo.vclmgr.getChannelCount(); i++) {
                VideoChannel objVideoChannel = userInfo.vclmgr.getChannel(i);
                if (objVideoChannel != null) {
                    // 2: 通道处于广播状态
                    if (objVideoChannel.bState == 2) {
                        isHasCamera = true;
                        break;
                    }
                }
            }

        }
        return isHasCamera;
    }

    public static boolean hasCamera(RoomUserInfo userInfo) {
        // True if the user has at least one video channel, whatever its state.
        return userInfo.vclmgr.getChannelCount() > 0;
    }

}
