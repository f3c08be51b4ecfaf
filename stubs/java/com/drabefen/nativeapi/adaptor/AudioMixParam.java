// Stand-in for the native meeting engine (not available): audio mixing settings reported by the room.
package com.drabefen.nativeapi.adaptor;

/** Audio mix parameters; the project reads none of its fields. */
public class AudioMixParam {
}
