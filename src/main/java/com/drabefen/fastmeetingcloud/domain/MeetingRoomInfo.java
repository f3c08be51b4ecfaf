/*
 * Plain data holder for one meeting room: id, name, user counts, attend links, password flags, the
 * local user's right level and the verify mode. It can be built empty and filled through setters,
 * or copied from a native RoomInfo, which also puts fixed defaults into the link and password
 * fields. toString renders every field for logging.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.nativeapi.adaptor.RoomInfo;

/**
 * 房间基本信息
 */
public class MeetingRoomInfo {
    private long roomId;
    private String roomName;
    private long maxUserCount;
    private long curUserCount;
    private String regUserAttendURL;
    private String nonRegUserAttendURL;
    /**
     * Holds a flag as a string, not a boolean. The RoomInfo constructor sets "0", and other values
     * arrive only through the setter.
     */
    private String ifRoomPwd;
    private String ifChairPwd;
    /**
     * Meant to hold one of the USER_RIGHT_* codes below, which run from 0 to 3; the setter does
     * not check the range.
     */
    private byte userRight;
    public static final byte USER_RIGHT_NULL = 0;
    public static final byte USER_RIGHT_LISTENER = 1;
    public static final byte USER_RIGHT_ATTENDER = 2;
    public static final byte USER_RIGHT_CHAIR = 3;

    public static final int VERIFY_MODE_NULL = -1;      //未知
    public static final int VERIFY_MODE_AUTH = 1;       //授权用户
    public static final int VERIFY_MODE_ANON = 3;       //匿名用户
    public static final int VERIFY_MODE_REGISTER = 4;   //注册用户
    /**
     * Stays -1 (VERIFY_MODE_NULL) until the copying constructor or setVerifyMode changes it. The
     * defined codes are -1, 1, 3 and 4; nothing here rejects other values.
     */
    private int verifyMode = VERIFY_MODE_NULL;

    /**
     * Leaves the strings null, the counts 0, userRight 0 (USER_RIGHT_NULL) and verifyMode -1.
     */
    public MeetingRoomInfo() {}

    /**
     * Copies id, counts, name, right and verify mode from the native struct. The two URLs become
     * empty strings and both password flags become "0", so after this constructor none of those
     * four fields is null, unlike after the no-arg constructor.
     */
    public MeetingRoomInfo(RoomInfo roomInfo) {
        this.roomId = roomInfo.dwRoomID;
        this.maxUserCount = roomInfo.dwMaxUserCount;
        this.curUserCount = roomInfo.dwCurUserCount;
        this.roomName = roomInfo.strRoomName;
        this.regUserAttendURL = "";
        this.nonRegUserAttendURL = "";
        this.ifChairPwd = "0";
        this.ifRoomPwd = "0";
        this.userRight = roomInfo.bUserRight;
        this.verifyMode = roomInfo.nVerifyMode;
    }

    public String getIfChairPwd() {
        return ifChairPwd;
    }

    public void setIfChairPwd(String ifChairPwd) {
        this.ifChairPwd = ifChairPwd;
    }

    public String getIfRoomPwd() {
        return ifRoomPwd;
    }

    public void setIfRoomPwd(String ifRoomPwd) {
        this.ifRoomPwd = ifRoomPwd;
    }

    public String getRegUserAttendURL() {
        return regUserAttendURL;
    }

    public void setRegUserAttendURL(String regUserAttendURL) {
        this.regUserAttendURL = regUserAttendURL;
    }

    public String getNonRegUserAttendURL() {
        return nonRegUserAttendURL;
    }

    public void setNonRegUserAttendURL(String nonRegUserAttendURL) {
        this.nonRegUserAttendURL = nonRegUserAttendURL;
    }

    public byte getUserRight() {
        return userRight;
    }

    public void setUserRight(byte userRight) {
        this.userRight = userRight;
    }

    public int getVerifyMode() {
        return verifyMode;
    }

    public void setVerifyMode(int verifyMode) {
        this.verifyMode = verifyMode;
    }

    public long getCurUserCount() {
        return curUserCount;
    }

    public void setCurUserCount(long curUserCount) {
        this.curUserCount = curUserCount;
    }

    public long getMaxUserCount() {
        return maxUserCount;
    }

    public void setMaxUserCount(long maxUserCount) {
        this.maxUserCount = maxUserCount;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public String toString() {
        // Strings, userRight and verifyMode are wrapped in single quotes, and the counts and id
        // are not; for example, the no-arg object shows roomName='null' and verifyMode='-1'.
        return "MeetingRoomInfo{" + "curUserCount=" + curUserCount + ", maxUserCount=" + maxUserCount + ", roomId=" +
            roomId + ", roomName='" + roomName + '\'' + ", ifChairPwd='" + ifChairPwd + '\'' + ", ifRoomPwd='" +
            ifRoomPwd + '\'' + ", regUserAttendURL='" + regUserAttendURL + '\'' + ", nonRegUserAttendURL='" +
            nonRegUserAttendURL + '\'' + ", userRight='" + userRight + '\'' + ", verifyMode='" + verifyMode + '\'' +
            '}';
    }
}
