// Stand-in for the native meeting engine (not available): private talk record handed to MeetingRoomConfStateNotify.
package com.drabefen.nativeapi.adaptor;

/** Private talk state of a user; the project reads none of its fields. */
public class PRIVATETALKINFO {
}
