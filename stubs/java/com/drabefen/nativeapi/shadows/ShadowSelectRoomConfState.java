// Stand-in for the native meeting engine (not available): Robolectric shadow of SelectRoomConfState, the room list (not on the hospital's path: it lists nothing). It keeps the
// callback its id stands for; its other native methods do nothing (Robolectric's default for them).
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
}
