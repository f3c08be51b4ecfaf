// Stand-in for the native meeting engine (not available): the viewer of a shared screen.
package com.drabefen.nativeapi.interfaces;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

/** The viewer answers on the main thread that it started; no screen is shared on this machine, so it shows nothing. */
public class VncViewMP {
    private static final VncViewMP instance = new VncViewMP();

    public static VncViewMP getInstance() {
        return instance;
    }

    public void StartVncViewMP(long peerID, SurfaceView view, VncViewMPNotify notify) {
        new Handler(Looper.getMainLooper()).post(() -> notify.OnVncViewMPNotify(0, 0));
    }

    public void StopVncViewMP() {
    }

    public void SetView(SurfaceView view) {
    }

    public void SetViewRect(Rect rect) {
    }

    public void MoveViewPos(int viewCX, int viewCY, int x, int y) {
    }

    public void ZoomViewSize(int viewCX, int viewCY, int cx, int cy) {
    }
}
