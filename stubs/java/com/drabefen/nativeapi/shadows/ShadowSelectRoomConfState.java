// Stand-in for the native meeting engine (not available): Robolectric shadow of SelectRoomConfState, the room list of a
// logged-in account, answered by LocalRoom.
package com.drabefen.nativeapi.shadows;

import com.drabefen.nativeapi.interfaces.SelectRoomConfState;
import com.drabefen.nativeapi.interfaces.SelectRoomConfStateNotify;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(SelectRoomConfState.class)
public class ShadowSelectRoomConfState {
    SelectRoomConfStateNotify notify;

    @Implementation
    protected int SetUICallBack(SelectRoomConfStateNotify callback) {
        notify = callback;
        return LocalRoom.newObjectId();
    }

    @Implementation
    protected void Destroy(int objID) {
        notify = null;
    }

    @Implementation
    protected void SelectRoom() {
        LocalRoom.roomList(notify);
    }

    @Implementation
    protected void CancelSelectRoom() {
        notify = null;
    }
}
