// Stand-in for the native meeting engine (not available): Robolectric shadow of StartupRoomConfState, the startup of a
// room (LoadingActivity), answered by LocalRoom.
package com.drabefen.nativeapi.shadows;

import com.drabefen.nativeapi.interfaces.StartupRoomConfState;
import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(StartupRoomConfState.class)
public class ShadowStartupRoomConfState {
    private StartupRoomConfStateNotify notify;

    @Implementation
    protected int SetUICallBack(StartupRoomConfStateNotify callback) {
        notify = callback;
        return LocalRoom.newObjectId();
    }

    @Implementation
    protected void Destroy(int objID) {
        notify = null;
    }

    @Implementation
    protected void StartupMeetingRoom() {
        LocalRoom.startup(notify);
    }

    /** The room has no password; one typed in is not asked for again. */
    @Implementation
    protected void StartupMeetingRoomWhenInputRoomPassWord() {
        LocalRoom.startup(notify);
    }

    /** No update is offered, so there is nothing to go on after. */
    @Implementation
    protected void StartupMeetingRoomWhenUpdateLater() {
    }

    /** The engine's answers of a cancelled startup are those already posted; none follows. */
    @Implementation
    protected void CancelStartup() {
        notify = null;
    }

    @Resetter
    public static void reset() {
        LocalRoom.reset();
    }
}
