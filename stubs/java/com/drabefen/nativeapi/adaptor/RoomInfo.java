// Stand-in for the native meeting engine (not available): a room as the room list and the current room report it.
package com.drabefen.nativeapi.adaptor;

/** Room id, name, user counts, the user's right and the chat permissions (1 allowed). */
public class RoomInfo {
    public long dwRoomID;
    public String strRoomName;
    public long dwMaxUserCount;
    public long dwCurUserCount;
    /** 1 listener, 2 attender, 3 chair. */
    public byte bUserRight;
    public int nVerifyMode;
    public boolean bIsTopNode;
    public byte bEnableChat;
    public byte bEnableP2PChat;
    public byte bEnablePubChat;
}
