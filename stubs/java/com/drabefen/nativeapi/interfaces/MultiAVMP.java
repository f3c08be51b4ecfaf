// Stand-in for the native meeting engine (not available): receiving remote users' media.
package com.drabefen.nativeapi.interfaces;

/** No remote user sends media on this machine, so receiving starts, pauses and stops nothing. */
public class MultiAVMP {
    private static final MultiAVMP instance = new MultiAVMP();

    public static MultiAVMP getInstance() {
        return instance;
    }

    public void StartRecvMedia(long userID, byte mediaType, byte mediaID, long renderID) {
    }

    public void PauseRecvMedia(long userID, byte mediaType, byte mediaID, boolean pause) {
    }

    public void StopRecvMedia(long userID, byte mediaType, byte mediaID) {
    }
}
