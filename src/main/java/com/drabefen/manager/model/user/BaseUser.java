package com.drabefen.manager.model.user;

import com.drabefen.manager.model.UserModel;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * A user in the meeting, read from the engine's RoomUserInfo. Rights: 1 listener, 2 attender,
 * 3 chair. Main speaker (data), speech (audio), video, screen share (VNC) and annotation states:
 * 0 none, 1 waiting, 2 done. The subclass of each right decides its permissions.
 */
public abstract class BaseUser {
    private static final byte RIGHT_LISTENER = 1;
    private static final byte RIGHT_ATTENDER = 2;
    private static final byte RIGHT_CHAIR = 3;
    private static final byte STATE_NONE = 0;
    private static final byte STATE_WAIT = 1;
    private static final byte STATE_DONE = 2;
    /** The engine's terminal type of a user dialled in by telephone. */
    private static final byte TERMINAL_TYPE_TELEPHONE = 2;

    protected RoomUserInfo roomUserInfo;

    BaseUser(RoomUserInfo roomUserInfo) {
        this.roomUserInfo = roomUserInfo;
    }

    public abstract boolean checkAudioPermission();

    public abstract boolean checkVideoPermission();

    public abstract boolean checkMainSpeakPermission();

    /**
     * The chair and the main speaker may run the meeting.
     */
    public boolean checkHighestPermission() {
        return isChair() || isMainSpeakerDone();
    }

    /**
     * Switching other users' audio and video needs the highest permission.
     */
    public boolean checkControlRemotePermission() {
        return checkHighestPermission();
    }

    /**
     * The chair may always chat to everyone; others when the room allows chat and public chat.
     */
    public boolean checkPubChatPermission() {
        if (isChair()) {
            return true;
        }
        RoomInfo roomInfo = ConfDataContainer.getInstance().getCurrentRoomInfo();
        return roomInfo != null && roomInfo.bEnableChat == 1 && roomInfo.bEnablePubChat == 1;
    }

    public long getUserID() {
        return roomUserInfo.dwUserID;
    }

    public String getNickName() {
        return roomUserInfo.strNickName;
    }

    public byte getUserRight() {
        return roomUserInfo.bUserRight;
    }

    public boolean isLocalUser() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        return localUser != null && localUser.getUserID() == getUserID();
    }

    public boolean isListener() {
        return roomUserInfo.bUserRight == RIGHT_LISTENER;
    }

    public boolean isAttender() {
        return roomUserInfo.bUserRight == RIGHT_ATTENDER;
    }

    public boolean isChair() {
        return roomUserInfo.bUserRight == RIGHT_CHAIR;
    }

    public boolean isTelephoneUser() {
        return roomUserInfo.bTerminalType == TERMINAL_TYPE_TELEPHONE;
    }

    public boolean isMainSpeakerNone() {
        return roomUserInfo.bDataState == STATE_NONE;
    }

    public boolean isMainSpeakerWait() {
        return roomUserInfo.bDataState == STATE_WAIT;
    }

    public boolean isMainSpeakerDone() {
        return roomUserInfo.bDataState == STATE_DONE;
    }

    /**
     * The engine gives a user an audio channel only with an audio device.
     */
    public boolean isAudioDeviceConnected() {
        return roomUserInfo.audioChannel != null;
    }

    public boolean isSpeechNone() {
        return roomUserInfo.audioChannel.bState == STATE_NONE;
    }

    public boolean isSpeechWait() {
        return roomUserInfo.audioChannel.bState == STATE_WAIT;
    }

    public boolean isSpeechDone() {
        return roomUserInfo.audioChannel.bState == STATE_DONE;
    }

    public RoomUserInfo.VideoChannelMgr getVideoManager() {
        return roomUserInfo.vclmgr;
    }

    public List<VideoChannel> getVideoChannelList() {
        List<VideoChannel> channels = new ArrayList<>();
        for (byte i = 0; i < roomUserInfo.vclmgr.getChannelCount(); i++) {
            channels.add(roomUserInfo.vclmgr.getChannel(i));
        }
        return channels;
    }

    /**
     * A user with at least one camera.
     */
    public boolean isVideoDeviceConnected() {
        return roomUserInfo.vclmgr.getChannelCount() > 0;
    }

    /**
     * True when one of the user's cameras is broadcast.
     */
    public boolean isVideoDone() {
        for (int i = 0; i < roomUserInfo.vclmgr.getChannelCount(); i++) {
            if (roomUserInfo.vclmgr.getChannelState(i) == STATE_DONE) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when none of the user's cameras is broadcast or waiting.
     */
    public boolean isVideoNone() {
        for (int i = 0; i < roomUserInfo.vclmgr.getChannelCount(); i++) {
            if (roomUserInfo.vclmgr.getChannelState(i) != STATE_NONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the camera with that media id is broadcast.
     */
    public boolean isVideoChannelDone(byte mediaId) {
        for (VideoChannel channel : getVideoChannelList()) {
            if (channel != null && channel.bID == mediaId) {
                return channel.bState == STATE_DONE;
            }
        }
        return false;
    }

    public boolean isVncNone() {
        return roomUserInfo.bVNCState == STATE_NONE;
    }

    public boolean isVncDone() {
        return roomUserInfo.bVNCState == STATE_DONE;
    }

    /**
     * True when the user may annotate the whiteboard.
     */
    public boolean isWBMarkDone() {
        return roomUserInfo.bWBMarkState == STATE_DONE;
    }
}
