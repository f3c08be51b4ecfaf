package com.drabefen.fastmeetingcloud.domain;

/**
 * Common answer of the meeting web service: a result code and message, with the room when asked.
 */
public class GsonCommon {
    private int resCode;
    private String resMessage;
    private MeetingRoomInfo roomInfo;

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public MeetingRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
