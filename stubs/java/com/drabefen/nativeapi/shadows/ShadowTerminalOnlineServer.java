// Stand-in for the native meeting engine (not available): Robolectric shadow of TerminalOnlineServer, the terminal server (there is none). It gives the
// callback an id; its other native methods do nothing (Robolectric's default for them).
package com.drabefen.nativeapi.shadows;

import com.drabefen.nativeapi.interfaces.TerminalOnlineServer;
import com.drabefen.nativeapi.interfaces.TerminalOnlineServerNotify;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(TerminalOnlineServer.class)
public class ShadowTerminalOnlineServer {
    @Implementation
    protected int SetNotify(TerminalOnlineServerNotify callback) {
        return LocalRoom.newObjectId();
    }
}
