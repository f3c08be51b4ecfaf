/*
 * Denies a listening member audio, video and main-speaker rights by returning false from each
 * permission check, whatever the meeting state.
 */
package com.drabefen.manager.model.user;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;

/**
 *
 * 控制旁听用户权限
 */
public class ListenerUser extends BaseUser {

    ListenerUser(RoomUserInfo roomUserInfo) {
        super(roomUserInfo);
    }

    @Override
    public boolean checkAudioPermission() {
        return false;
    }

    @Override
    public boolean checkVideoPermission() {
        return false;
    }

    @Override
    public boolean checkMainSpeakPermission() {
        return false;
    }
}
