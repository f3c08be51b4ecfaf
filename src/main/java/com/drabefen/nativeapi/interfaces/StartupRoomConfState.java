/*
 * Java handle for a native start-up state object. initAction registers a
 * StartupRoomConfStateNotify and keeps the returned id. The start-up action natives take no id,
 * and finalize releases the object through Destroy, once.
 */
package com.drabefen.nativeapi.interfaces;

public class StartupRoomConfState {
	
	private int jniObjID = 0;

	public StartupRoomConfState() {

	}

	public void finalize() {
		if (jniObjID != 0) {
			Destroy(jniObjID);
			jniObjID = 0;
		}
	}
	public native int SetUICallBack(StartupRoomConfStateNotify callback);
	public native void Destroy(int objID);
	public native void StartupMeetingRoom();
	public native void StartupSuccess();
	public native void StartupMeetingRoomWhenInputRoomPassWord();
	public native void StartupMeetingRoomWhenUserSelectedRoom();
	public native void StartupMeetingRoomWhenUpdateLater();
	public native void ExitStartupMeetingRoom();
	public native void CancelStartup();
	
	
	public void initAction(StartupRoomConfStateNotify callback) {
		jniObjID = SetUICallBack(callback);
	}

}
