// Stand-in for the native meeting engine (not available): Robolectric shadow of MeetingRoomConfState, the meeting
// room the local user is in (MeetingRoomNotify and the models), answered by LocalRoom.
package com.drabefen.nativeapi.shadows;

import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfStateNotify;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(MeetingRoomConfState.class)
public class ShadowMeetingRoomConfState {
    private MeetingRoomConfStateNotify notify;

    @Implementation
    protected int SetUICallBack(MeetingRoomConfStateNotify callback) {
        notify = callback;
        return LocalRoom.newObjectId();
    }

    @Implementation
    protected void Destroy(int confStateID) {
        notify = null;
    }

    @Implementation
    protected void StartMainMeetingRoom() {
        LocalRoom.enter(notify);
    }

    @Implementation
    protected void InitComplete() {
        LocalRoom.initComplete(notify);
    }

    @Implementation
    protected void ExitMainMeetingRoom() {
        LocalRoom.leave(notify);
    }

    @Implementation
    protected void WndState(RoomWndState wndState, boolean isShowRoom) {
        LocalRoom.setWndState(wndState);
    }

    @Implementation
    protected void ChatMsg(long targetID, long toID, String text) {
        LocalRoom.chat(targetID, toID, text);
    }

    @Implementation
    protected void UserAudioState(long userID, byte audioSrcType, byte state) {
        LocalRoom.audioState(userID, audioSrcType, state);
    }

    @Implementation
    protected void UserDataState(long userID, byte flag) {
        LocalRoom.dataState(userID, flag);
    }

    @Implementation
    protected void UserVideoState(long userID, byte videoType, byte state) {
        LocalRoom.videoState(userID, videoType, state);
    }
}
