/*
 * Singleton wrapper for a native terminal-server link. initServer registers the callback through
 * SetNotify and keeps the returned id, and the connect, update and bind natives return int
 * results.
 */
package com.drabefen.nativeapi.interfaces;

public class TerminalOnlineServer {
	
	//单例
	private static TerminalOnlineServer s_Obj = new TerminalOnlineServer();
	
	private int jniObjID = 0;
	
	
	/**
	 * The instance sits in a static field and stays reachable, so finalize is not expected to run
	 * while the class is loaded.
	 */
	private TerminalOnlineServer(){
		
	}
	
	public static TerminalOnlineServer getInstance(){
		return s_Obj;
	}
	//初始化
	public void initServer(TerminalOnlineServerNotify callback){
		jniObjID = SetNotify(callback);
	}
	
	public void finalize() {
		if (jniObjID != 0) {
			Destroy(jniObjID);
			jniObjID = 0;
		}
	}
	//初始化接口
	public native int SetNotify(TerminalOnlineServerNotify callback);
	public native void Destroy( int ConfStateID );
	public native int ConnectToTerminalServer();
	public native int DisConnectToTerminalServer();
	public native int UpdateTerminalState(String serial, long nScreenNum,long updateServer);
	public native int OperateQueryBind(boolean isClick, String szAuth);

}
