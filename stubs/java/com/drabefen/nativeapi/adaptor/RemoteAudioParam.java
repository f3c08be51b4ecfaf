// Stand-in for the native meeting engine (not available): a remote user's audio settings reported by the room.
package com.drabefen.nativeapi.adaptor;

/** Remote user's audio parameters; the project reads none of its fields. */
public class RemoteAudioParam {
}
