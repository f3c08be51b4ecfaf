// Stand-in for the native meeting engine (not available): video caption settings reported by the room.
package com.drabefen.nativeapi.adaptor;

/** On-screen caption parameters; the project reads none of its fields. */
public class VideoOSDParam {
}
