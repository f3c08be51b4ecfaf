// Stand-in for the native meeting engine (not available): Robolectric shadow of NoneConfState, the idle state. It keeps the
// callback its id stands for; its other native methods do nothing (Robolectric's default for them).
package com.drabefen.nativeapi.shadows;

import com.drabefen.nativeapi.interfaces.NoneConfState;
import com.drabefen.nativeapi.interfaces.NoneConfStateNotify;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(NoneConfState.class)
public class ShadowNoneConfState {
    NoneConfStateNotify notify;

    @Implementation
    protected int SetUICallBack(NoneConfStateNotify callback) {
        notify = callback;
        return LocalRoom.newObjectId();
    }

    @Implementation
    protected void Destroy(int objID) {
        notify = null;
    }
}
