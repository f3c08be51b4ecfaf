// Stand-in for the native meeting engine (not available): Robolectric shadow of LoginConfState, the account login (not on the hospital's path: it logs in nowhere). It keeps the
// callback its id stands for; its other native methods do nothing (Robolectric's default for them).
package com.drabefen.nativeapi.shadows;

import com.drabefen.nativeapi.interfaces.LoginConfState;
import com.drabefen.nativeapi.interfaces.LoginConfStateNotify;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(LoginConfState.class)
public class ShadowLoginConfState {
    LoginConfStateNotify notify;

    @Implementation
    protected int SetUICallBack(LoginConfStateNotify callback) {
        notify = callback;
        return LocalRoom.newObjectId();
    }

    @Implementation
    protected void Destroy(int objID) {
        notify = null;
    }
}
