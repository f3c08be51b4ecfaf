// Stand-in for the native meeting engine (not available): callback type taken by MultiWhiteBroad.InitWB.
package com.drabefen.nativeapi.interfaces;

/** Whiteboard callback set of MultiWhiteBroad; no project class implements it. */
public interface MultiWhiteBroadNotify {
}
