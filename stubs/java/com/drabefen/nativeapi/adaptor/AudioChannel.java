// Stand-in for the native meeting engine (not available): a user's audio channel.
package com.drabefen.nativeapi.adaptor;

/** Audio state of a user: 0 none, 1 waiting, 2 speaking. */
public class AudioChannel {
    public byte bState;
}
