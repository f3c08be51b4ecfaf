package com.drabefen.fastmeetingcloud.EventDto;

/**
 * Event about chat messages; type 102 carries the count of unread messages.
 */
public class ChatEvent {
    private int type;
    public int mMsgCount;

    public ChatEvent(int type, int msgCount) {
        this.type = type;
        this.mMsgCount = msgCount;
    }

    public int getType() {
        return type;
    }
}
