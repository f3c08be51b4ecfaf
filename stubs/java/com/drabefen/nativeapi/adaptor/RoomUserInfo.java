// Stand-in for the native meeting engine (not available): a user in the room.
package com.drabefen.nativeapi.adaptor;

/** A room user: id, names, right (1 listener, 2 attender, 3 chair), states (2 = on) and channels. */
public class RoomUserInfo {
    public long dwUserID;
    public String strUserName;
    public String strNickName;
    public byte bUserRight;
    public byte bDataState;
    public byte bGroupState;
    public byte bVNCState;
    public byte bWBMarkState;
    public byte bTerminalType;
    public AudioChannel audioChannel = new AudioChannel();
    public VideoChannelMgr vclmgr = new VideoChannelMgr();

    /** The user's camera channels. */
    public static class VideoChannelMgr {
        public VideoChannel[] channels = new VideoChannel[0];

        public long getChannelCount() {
            return channels.length;
        }

        public byte getChannelState(int index) {
            return channels[index].bState;
        }

        public VideoChannel getChannel(byte index) {
            return index < channels.length ? channels[index] : null;
        }
    }
}
