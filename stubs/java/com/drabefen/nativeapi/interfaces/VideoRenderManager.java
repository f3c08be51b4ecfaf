// Stand-in for the native meeting engine (not available): the renders that draw remote video.
package com.drabefen.nativeapi.interfaces;

import android.graphics.Bitmap;
import android.view.SurfaceView;

/** Hands out render ids; with no remote video no frame is drawn and there is no picture. */
public class VideoRenderManager {
    private static final VideoRenderManager instance = new VideoRenderManager();
    private long lastRenderID;

    public static VideoRenderManager getInstance() {
        return instance;
    }

    public long AddRemoteRender(long userID, byte mediaID, SurfaceView view, VideoRenderNotify notify) {
        return ++lastRenderID;
    }

    public void SetRemoteRenderWnd(long renderID, SurfaceView view, VideoRenderNotify notify) {
    }

    public void SetRemoteRenderDisplayMode(long renderID, int mode) {
    }

    public void PauseRender(long renderID, boolean pause) {
    }

    public Bitmap GetRemoteRenderPicture(long renderID) {
        return null;
    }

    public void RemoveRemoteRender(long renderID) {
    }
}
