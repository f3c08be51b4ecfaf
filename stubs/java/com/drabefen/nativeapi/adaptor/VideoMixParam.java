// Stand-in for the native meeting engine (not available): video mixing settings reported by the room.
package com.drabefen.nativeapi.adaptor;

/** Video mix parameters; the project reads none of its fields. */
public class VideoMixParam {
}
