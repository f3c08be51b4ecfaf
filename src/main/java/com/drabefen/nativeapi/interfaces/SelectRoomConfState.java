/*
 * Wraps a native room-selection object. The id that SetUICallBack returns to initAction is kept
 * only so that finalize can call Destroy on it, once.
 */
package com.drabefen.nativeapi.interfaces;

public class SelectRoomConfState {
	
	private int jniObjID = 0;

	public SelectRoomConfState() {

	}

	public void finalize() {
		if (jniObjID != 0) {
			Destroy(jniObjID);
			jniObjID = 0;
		}
	}
	public native int SetUICallBack(SelectRoomConfStateNotify callback);
	public native void Destroy(int objID);
	public native void SelectRoom();
	public native void CancelSelectRoom();	
	public native void SelectedRoom();
	
	public void initAction(SelectRoomConfStateNotify callback) {
		jniObjID = SetUICallBack(callback);
	}

}
