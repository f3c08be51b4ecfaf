// Stand-in for the native meeting engine (not available): a remote user's camera settings reported by the room.
package com.drabefen.nativeapi.adaptor;

/** Remote user's camera parameters; the project reads none of its fields. */
public class RemoteCameraParam {
}
