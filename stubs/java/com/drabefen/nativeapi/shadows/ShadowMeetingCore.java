// Stand-in for the native meeting engine (not available): Robolectric shadow of MeetingCore. init does what the
// original does after loading the engine's libraries, which it leaves out: there are none here.
package com.drabefen.nativeapi.shadows;

import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingCore;
import com.drabefen.nativeapi.interfaces.MeetingCoreMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(MeetingCore.class)
public class ShadowMeetingCore {

    @Implementation
    protected void init(String componentPath, String strConfigData, String appDataPath, MeetingCore.MeetingCorePlatform platform) {
        MeetingCore.initJNI();
        MeetingCoreMessage.initMessageHandler();
        MeetingCoreMessage.getInstance().init();
        ConfDataContainer.getInstance().init(componentPath, strConfigData, appDataPath, "");
    }

    @Implementation
    protected static void initJNI() {
    }

    @Implementation
    protected static void releaseJNIObject(Object jobj) {
    }
}
