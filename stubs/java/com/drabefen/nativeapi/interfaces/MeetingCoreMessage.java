// Stand-in for the native meeting engine (not available): the dispatcher of engine messages to the main thread.
package com.drabefen.nativeapi.interfaces;

/** The stand-in sends no engine messages, so there is nothing to set up. */
public class MeetingCoreMessage {
    private static final MeetingCoreMessage instance = new MeetingCoreMessage();

    public static MeetingCoreMessage getInstance() {
        return instance;
    }

    public static void initMessageHandler() {
    }

    public void init() {
    }
}
