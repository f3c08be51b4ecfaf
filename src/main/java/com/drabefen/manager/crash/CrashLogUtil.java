/*
 * Static helpers that turn a crash timestamp into file, folder and date names, store the crash
 * time and session details in the default SharedPreferences, and collect device and client details
 * for the crash report. setCrashTime and saveUserInfo write values that getCrashTime and
 * getRunInfo read back later. The name helpers all format the same millisecond value, so the log
 * file name, the folder name and the date folder all refer to one moment.
 */
package com.drabefen.manager.crash;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class CrashLogUtil {
	/**
	 * Default for numeric preference reads, so getCrashTime returns -1 and getRunInfo prints -1
	 * for values never saved.
	 */
	private static final int NULL_INT = -1;

	private static final String XML_CRASH_TIME = "crash_time";

	private static final String XML_CRASH_LOGINADDR = "crash_loginaddr";
	private static final String XML_CRASH_USERNAME = "crash_username";
	private static final String XML_CRASH_USERID = "crash_userid";
	private static final String XML_CRASH_USERLEVEL = "crash_userlevel";
	private static final String XML_CRASH_AUDIOSTATE = "crash_audiostate";
	private static final String XML_CRASH_DATASTATE = "crash_datastate";
	private static final String XML_CRASH_VIDEOSTATE = "crash_videostate";
	private static final String XML_CRASH_ROOMID = "crash_roomid";
	private static final String XML_CRASH_ROOMNAME = "crash_roomname";

	/**
	 * Shared by the file-name and folder-name helpers so both render the same time identically; it
	 * uses hyphens only, with no colons.
	 */
	private static final String FORMAT_DATE_TIME = "yyyy-MM-dd-HH-mm-ss";

	public static String getCurrentTime() {
		// Gives the time the report is built, not the crash time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date curDate = new Date(System.currentTimeMillis());
		return sdf.format(curDate);
	}

	public static String getCrashDate(long crashtime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		// SimpleDateFormat.format accepts the long as a Number of epoch milliseconds.
		return sdf.format(crashtime);
	}

	public static String getCrashDirName(long crashtime) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.getDefault());
		// nameUUIDFromBytes builds a name-based (MD5) UUID, so the same formatted time always
		// gives the same UUID and folder name; the bytes come from the default charset.
		String dirName = sdf.format(crashtime) + "-{"
				+ UUID.nameUUIDFromBytes(sdf.format(crashtime).getBytes()) + "}";
		return dirName;
	}

	public static String getCrashFileName(long crashtime) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.getDefault());
		return "crash-" + sdf.format(crashtime) + ".log";
	}

	public static long getCrashTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(XML_CRASH_TIME, NULL_INT);
	}

	public static void setCrashTime(Context context, long crashtime) {
		// commit writes to storage synchronously before returning.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(XML_CRASH_TIME, crashtime).commit();
	}

	public static String getOsVersion() {
		// Semicolon-separated key:value pairs: SDK level, release, display build and model.
		return ("SDK_INT:" + Build.VERSION.SDK_INT +
				";RELEASE:" + Build.VERSION.RELEASE +
				";DISPLAY:" + Build.DISPLAY +
				";MODEL:" + Build.MODEL);
	}

	public static String getCpuInfo() {
		String cpuInfo = null;
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader br = new BufferedReader(fr);
			// Reads only the first line and keeps the text after the first colon and its following
			// whitespace, so "Name : value" yields "value"; read errors leave the result null.
			String[] array = br.readLine().split(":\\s+", 2);
			br.close();
			fr.close();

			cpuInfo = array[1];
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return cpuInfo;
	}

	@SuppressLint("NewApi")
	public static String getMemoryInfo(Context context) {
		ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		mgr.getMemoryInfo(info);
		
		// Both values are in bytes, as reported by ActivityManager.MemoryInfo.
		return ("Total:" + info.totalMem
				+ ";Avail:" + info.availMem);
	}

	public static String getProductId() {
		// Each getter reads the client configuration again through ConfConfig rather than caching
		// it.
		ClientConfig clientConfig = ConfConfig.getInstance().ReadClientConfig();
		return clientConfig.strProductID;
	}
	
	public static String getProductName() {
		ClientConfig clientConfig = ConfConfig.getInstance().ReadClientConfig();
		return clientConfig.strProductName;
	}

	public static String getAppVersion() {
		ClientConfig clientConfig = ConfConfig.getInstance().ReadClientConfig();
		return clientConfig.strClientVersion;
	}
	
	public static void saveUserInfo(Context context, RoomUserInfo userInfo) {
		// Stores the user fields, the current room and the cached login address in one editor, so
		// a single commit saves them together for getRunInfo; the video entry stores the channel
		// count.
		SharedPreferences.Editor editor =  PreferenceManager.getDefaultSharedPreferences(context).edit();
		
		Log.d("ftpLog", "NickName" + userInfo.strNickName + " roomName : " + userInfo.dwUserID);
		editor.putString(XML_CRASH_USERNAME, userInfo.strNickName);
		editor.putLong(XML_CRASH_USERID, userInfo.dwUserID);
		editor.putInt(XML_CRASH_USERLEVEL, userInfo.bUserRight);
		editor.putInt(XML_CRASH_DATASTATE, userInfo.bDataState);
		editor.putInt(XML_CRASH_AUDIOSTATE, userInfo.audioChannel.bState);
		editor.putInt(XML_CRASH_VIDEOSTATE,(int) userInfo.vclmgr.getChannelCount());
		
		RoomInfo roomInfo = ConfDataContainer.getInstance().getCurrentRoomInfo();
		editor.putString(XML_CRASH_ROOMNAME, roomInfo.strRoomName);
		editor.putLong(XML_CRASH_ROOMID, roomInfo.dwRoomID);
		editor.putString(XML_CRASH_LOGINADDR, ConfDataContainer.getInstance().getLoginInfoFromCache().strLoginAddrLink);

		editor.commit();
	}

	public static String getRunInfo(Context context) {
		// Builds one semicolon-separated line from the saved session values; strings never saved
		// print empty and numbers print -1.
		StringBuffer sb = new StringBuffer();
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

		sb.append("LoginSrvAddr:" + pref.getString(XML_CRASH_LOGINADDR, "") + ";");
		sb.append("UserName:" + pref.getString(XML_CRASH_USERNAME, "") + ";");
		sb.append("UserID:" + pref.getLong(XML_CRASH_USERID, NULL_INT) + ";");
		sb.append("Right:" + pref.getInt(XML_CRASH_USERLEVEL, NULL_INT) + ";");
		sb.append("AudioState:" + pref.getInt(XML_CRASH_AUDIOSTATE, NULL_INT) + ";");
		sb.append("DataState:" + pref.getInt(XML_CRASH_DATASTATE, NULL_INT) + ";");
		sb.append("VideoCount:" + pref.getInt(XML_CRASH_VIDEOSTATE, NULL_INT) + ";");
		sb.append("RoomID:" + pref.getLong(XML_CRASH_ROOMID, NULL_INT) + ";");
		sb.append("RoomName:" + pref.getString(XML_CRASH_ROOMNAME, ""));

		return sb.toString();
	}
	
	public static String getCameraInfo() {
		// Reports only the number of cameras, not their details.
		return "Number:" + Camera.getNumberOfCameras();
	}

}
