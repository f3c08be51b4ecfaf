// Stand-in for the native meeting engine (not available): callback of VncViewMP when a shared screen frame changes.
package com.drabefen.nativeapi.interfaces;

/** Shared screen viewer notification. */
public interface VncViewMPNotify {
    void OnVncViewMPNotify(long wParam, long lParam);
}
