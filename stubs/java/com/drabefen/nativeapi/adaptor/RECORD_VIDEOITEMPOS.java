// Stand-in for the native meeting engine (not available): position of one video in the recorded layout.
package com.drabefen.nativeapi.adaptor;

/** A user's video (user and media id) at a layout position. */
public class RECORD_VIDEOITEMPOS {
    public long dwUserID;
    public byte bMediaID;
    public byte bPos;
}
