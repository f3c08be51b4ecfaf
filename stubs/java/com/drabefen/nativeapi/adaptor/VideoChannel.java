// Stand-in for the native meeting engine (not available): one camera channel of a user.
package com.drabefen.nativeapi.adaptor;

/** A camera of a user; bState 2 means the video is broadcast. */
public class VideoChannel {
    public byte bID;
    public byte bState;
    public String strName;
}
