// Stand-in for the native meeting engine (not available): Robolectric shadow of LoginConfState, the update check and
// the account login, answered by LocalRoom.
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

    @Implementation
    protected void CheakUpdate() {
        LocalRoom.checkUpdate(notify);
    }

    @Implementation
    protected void LoginServer() {
        LocalRoom.login(notify);
    }

    /** The answers already posted still arrive; none follows. */
    @Implementation
    protected void CancelLogin() {
        notify = null;
    }
}
