/*
 * Java handle for the native meeting-room state. initAction registers a MeetingRoomConfStateNotify
 * through SetUICallBack and keeps the returned id, which finalize passes to Destroy. The other
 * natives send user and room actions, with on/off and type arguments passed as bytes, and many
 * have a matching callback in MeetingRoomConfStateNotify.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.AudioChannel;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.VideoChannel;

public class MeetingRoomConfState {
	
	private int jniObjID = 0;

	public MeetingRoomConfState() {

	}

	/**
	 * finalize runs only when the collector reclaims this object, so the native object lives until
	 * then. Zeroing the id keeps Destroy from running twice.
	 */
	public void finalize() {
		if (jniObjID != 0) {
			Destroy(jniObjID);
			jniObjID = 0;
		}
	}
	public native int SetUICallBack(MeetingRoomConfStateNotify callback);
	public native void Destroy(int ConfStateID);
	public native void StartMainMeetingRoom();
	public native void InitComplete();
	public native void UserDataState(long UserID, byte Flag);
	public native void UserUpdateInfo(RoomUserInfo userInfo);
	/**
	 * Takes one AudioChannel but an array of VideoChannel for the user.
	 */
	public native void UserAvInfo(long UserID, AudioChannel audioChannel, VideoChannel[] videoChannels);
	public native void WndState(RoomWndState wndState, boolean isShowRoom);
	public native void UserAudioState(long UserID, byte AudioSrcType, byte State);
	public native void UserVideoState(long UserID, byte videoType, byte bState);
	public native void UserEnableChat(long UserID, byte canChat);
	public native void RoomEnablePubChat(byte bCanPubChat);
	public native void RoomEnableP2PChat(byte bCanP2PChat);
	public native void RoomRecord(byte bRecord);
	public native void RoomLock(byte bLock);
	public native void UserAudioOutMute(long UserID, byte bState);
	public native void RoomMode(byte bMode);
	public native void UserMediaShare(long UserID, byte bShare, byte bState);

	public native void RoomEnableSendFile(byte bCanSendFile);
	public native void RoomEnableChat(byte bCanChat);// bCanChat：0禁止，1允许
	public native void ReqOfflines();
	public native void ExitMainMeetingRoom();
	public native void ReqChairRight(byte bChair, String szUserPwd);
	public native void KickUser(long UserID,long Reason);
	/**
	 * Takes a long array of users, while the matching OnSendFileNotify reports a single nUserID.
	 */
	public native void SendFileInfo(long[] aryUser, String szFileName,String szFileGuid,long nFileID,long nTransID,long FileSize,String FetchCode);
	public native void UserVNCState(long UserID, byte operateVnc);
	public native void TransDataReceiveInfo(long nTransID,long nUserID, String szUniqueID,byte bSize);
	public native void CloseRoom(int CloseReason, String szDesc);
	public native void ChatMsg( long targetID, long toID, String pszNoticeText);
	
	
	
	public native void RoomEnableSaveWB(byte bAllowed);
	public native void RoomReservePresenterVideo(byte bAllowed);

	
	/**
	 * Calling this again replaces the stored id, and only the last id reaches Destroy.
	 */
	public void initAction(MeetingRoomConfStateNotify callback) {
		jniObjID = SetUICallBack(callback);
	}

}
