// Stand-in for the native meeting engine (not available): callback of a video render registered with VideoRenderManager.
package com.drabefen.nativeapi.interfaces;

/** Told when a render has drawn video of a user. */
public interface VideoRenderNotify {
    void OnVideoRenderNotify(long userID, long renderID);
}
