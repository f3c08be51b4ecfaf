// Stand-in for the native meeting engine (not available): Robolectric shadow of MultiWhiteBroad, the whiteboards. It keeps the
// callback its id stands for; its other native methods do nothing (Robolectric's default for them).
package com.drabefen.nativeapi.shadows;

import com.drabefen.nativeapi.interfaces.MultiWhiteBroad;
import com.drabefen.nativeapi.interfaces.MultiWhiteBroadNotify;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(MultiWhiteBroad.class)
public class ShadowMultiWhiteBroad {
    MultiWhiteBroadNotify notify;

    @Implementation
    protected int Init(MultiWhiteBroadNotify callback, String strDirPath) {
        notify = callback;
        return LocalRoom.newObjectId();
    }

    @Implementation
    protected void Destroy(int objID) {
        notify = null;
    }
}
