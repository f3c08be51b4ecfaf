// Stand-in for the native meeting engine (not available): Robolectric shadow of NoneConfState, the idle state. It gives the
// callback an id; its other native methods do nothing (Robolectric's default for them).
package com.drabefen.nativeapi.shadows;

import com.drabefen.nativeapi.interfaces.NoneConfState;
import com.drabefen.nativeapi.interfaces.NoneConfStateNotify;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(NoneConfState.class)
public class ShadowNoneConfState {
    @Implementation
    protected int SetUICallBack(NoneConfStateNotify callback) {
        return LocalRoom.newObjectId();
    }
}
