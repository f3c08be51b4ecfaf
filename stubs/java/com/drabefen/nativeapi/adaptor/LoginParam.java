// Stand-in for the native meeting engine (not available): login settings kept by ConfConfig and ConfDataContainer.
package com.drabefen.nativeapi.adaptor;

/** Account, room and server used to log in and enter a room. */
public class LoginParam {
    public String strLastUserName = "";
    public String strUserPassword = "";
    public String strLastNickName = "";
    public String strRoomPassword;
    public String strLastServerAddr = "";
    public String strLastLoginRoomName = "";
    public String strLoginAddrLink = "";
    public boolean bSetServerAddr;
    public boolean bSaveUserPassword;
    public boolean bLoginWithUnRegister;
    public boolean bExitNormalOnMeetingRoom = true;
    /** 1 account login, 2 login by room number and nickname. */
    public int nUserLoginType = 1;
    public long dwLoginRoomID;
}
