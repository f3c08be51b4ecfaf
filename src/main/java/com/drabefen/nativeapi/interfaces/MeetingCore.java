/*
 * Starts the native meeting core. init loads the shared libraries for the chosen platform, links
 * the JNI layer, sets up message handling and initialises ConfDataContainer, in that order.
 */
package com.drabefen.nativeapi.interfaces;

public class MeetingCore {
	
	public static MeetingCore instance = new MeetingCore();

	public MeetingCore(){
		
	}
	
	public static MeetingCore getInstance(){
		return instance;
	}
	
	public enum MeetingCorePlatform {
		App,
		A2,
	}
	
	public void init(String componentPath,String strConfigData,String appDataPath,MeetingCorePlatform platform){
		// App loads each file by full path, so componentPath must end with a separator: "/x/"
		// gives "/x/libnet32.so". A missing or unlinkable file makes System.load throw
		// UnsatisfiedLinkError, which stops init before initJNI.
		if(platform == MeetingCorePlatform.App){
			System.load(componentPath+"libstlport_shared.so");
	        System.load(componentPath+"libframecore32.so");
	        System.load(componentPath+"libnet32.so");
	        System.load(componentPath+"libavnet.so");
	        System.load(componentPath+"libh264dec.so");
	        System.load(componentPath+"libh264enc.so");
	        System.load(componentPath+"libavdevice.so");
	        System.load(componentPath+"libvp8codecplus.so");
	        System.load(componentPath+"libvncmp.so");
	        System.load(componentPath+"libfilemanager.so");
	        System.load(componentPath+"libfilemp.so");
	        System.load(componentPath+"libwmultiwhiteboard.so");
	        System.load(componentPath+"libfmclientcommon.so");
		}else if(platform == MeetingCorePlatform.A2){
			// System.loadLibrary maps each bare name to lib<name>.so on the library path. This
			// list uses ffdec where the App list loads h264dec.
			System.loadLibrary("stlport_shared");
			System.loadLibrary("framecore32");
			System.loadLibrary("net32");
			System.loadLibrary("avnet");
			System.loadLibrary("h264enc");
			System.loadLibrary("ffdec");
			System.loadLibrary("avdevice");
			System.loadLibrary("vp8codecplus");
			System.loadLibrary("vncmp");
			System.loadLibrary("filemanager");
			System.loadLibrary("filemp");
			System.loadLibrary("wmultiwhiteboard");
			System.loadLibrary("fmclientcommon");
		}
		
		// Comes after loading because native methods link only once their library is loaded. For
		// any other platform value nothing is loaded here.
		initJNI();
		MeetingCoreMessage.initMessageHandler();
		MeetingCoreMessage.getInstance().init();
		ConfDataContainer.getInstance().init(componentPath,strConfigData,appDataPath,"");
	}
	
	public static native void releaseJNIObject(Object jobj);
	
	public static native void initJNI();
	
}
