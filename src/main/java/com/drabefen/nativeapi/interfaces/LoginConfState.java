/*
 * Java handle for a native login object: initAction stores the id that SetUICallBack returns, and
 * finalize hands it to Destroy once, then zeroes it so a later call does nothing.
 */
package com.drabefen.nativeapi.interfaces;

public class LoginConfState {
	
	private int jniObjID = 0;

	public LoginConfState() {

	}

	public void finalize() {
		if (jniObjID != 0) {
			Destroy(jniObjID);
			jniObjID = 0;
		}
	}
	public native int SetUICallBack(LoginConfStateNotify callback);
	public native void Destroy(int objID);
	public native void CheakUpdate();
	public native void LoginServer();
	public native void CancelLogin();
	public native void StartSelectRoom();

	
	public void initAction(LoginConfStateNotify callback) {
		jniObjID = SetUICallBack(callback);
	}

}
