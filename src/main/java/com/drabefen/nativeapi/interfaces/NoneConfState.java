/*
 * Java handle for a native state object: initAction stores the id from SetUICallBack, and finalize
 * passes it to Destroy once and then zeroes it.
 */
package com.drabefen.nativeapi.interfaces;

public class NoneConfState {
	
	private int jniObjID = 0;

	public NoneConfState() {

	}

	public void finalize() {
		if (jniObjID != 0) {
			Destroy(jniObjID);
			jniObjID = 0;
		}
	}
	public native int SetUICallBack(NoneConfStateNotify callback);
	public native void Destroy(int objID);
	public native void StartLoginServer();
	public native void StartUpRoom();	
	
	public void initAction(NoneConfStateNotify callback) {
		jniObjID = SetUICallBack(callback);
	}

}
