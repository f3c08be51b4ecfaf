/*
 * Grants the chair audio and main-speaker rights unconditionally, and video rights only while
 * MeetingModel's singleton says the meeting is not audio-only; these answers match AttenderUser's.
 */
package com.drabefen.manager.model.user;

import com.drabefen.manager.model.MeetingModel;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

/**
 *
 * 控制主持人权限
 */
public class ChairUser extends BaseUser {

    ChairUser(RoomUserInfo roomUserInfo) {
        super(roomUserInfo);
    }

    @Override
    public boolean checkAudioPermission() {
        return true;
    }

    @Override
    public boolean checkVideoPermission() {
        return !MeetingModel.getInstance().isAudioMeeting();
    }

    @Override
    public boolean checkMainSpeakPermission() {
        return true;
    }

}
