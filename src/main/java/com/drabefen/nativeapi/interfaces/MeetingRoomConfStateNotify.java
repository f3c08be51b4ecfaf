/*
 * Callback set that MeetingRoomConfState.initAction hands to native code through SetUICallBack;
 * each method reports a user, room, file or session event. Many mirror a request in
 * MeetingRoomConfState with the same arguments, but several differ in type or order, as noted
 * below, so compare the two sides when changing either.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.AudioMixParam;
import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.adaptor.PRIVATETALKINFO;
import com.drabefen.nativeapi.adaptor.RemoteAudioParam;
import com.drabefen.nativeapi.adaptor.RemoteCameraParam;
import com.drabefen.nativeapi.adaptor.RemoteVideoParam;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.VideoMixParam;
import com.drabefen.nativeapi.adaptor.VideoOSDParam;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

public interface MeetingRoomConfStateNotify {

	public void OnUserOnline(RoomUserInfo userInfo);
	public void OnUserVNCState(long vncUserID, byte oper);

	/**
	 * Overloaded for one user and for an array, so an implementation has to handle both forms.
	 */
	public void OnUserEnter(RoomUserInfo info);
	public void OnUserEnter(RoomUserInfo[] infos);
	public void OnUserLeave(long userID);
	public void OnUserRight(long userID, byte richtType);

	public void OnUserUpdateInfo(RoomUserInfo info);

	public void OnUserDataState(long UserID, byte upDataState);
	public void OnUserAVInfoState(long UserID);
	/**
	 * Adds isFeedBack to the two arguments that WndState sends.
	 */
	public void OnWndState(RoomWndState wndState,boolean isShowRoom,boolean isFeedBack);
	/**
	 * Argument order differs from UserAudioState, which passes the source type before the state;
	 * here bIsMute comes before bType.
	 */
	public void OnUserAudioState(long UserID, byte bIsMute, byte bType);

	/**
	 * The enable callbacks deliver a boolean, whereas the matching requests, such as
	 * UserEnableChat and RoomEnablePubChat, take a byte.
	 */
	public void OnUserEnableChat(long UserID, boolean canPriChat);
	public void OnUserKicked(long UserID);
	public void OnRoomEnableChat(boolean canChat);

	public void OnRoomEnablePubChat(boolean canPubChat);

	public void OnRoomEnableP2PChat(boolean canP2PChat);

	public void OnRoomEnableSendFile(boolean canSendFile);

	public void OnSetRoomRecord(byte bRecord);

	public void OnSetRoomMode(byte bMode);
	
	public void OnUserPrivateTalkState(long UserID, long TargetID, long talkID, byte talkState, byte talkType);
	
	public void OnProprcessUserPrivateTalkState(PRIVATETALKINFO ptInfo);

	public void OnReqChairRightRet(byte bQueueing, int Result);

	public void OnSetRoomLock(byte bLockRoom);
	
	public void OnUserAudioOutMute(long UserID, byte bState);
	
	public void OnUserWBMarkState(long UserID, byte bState);
	public void OnKnockUserNotify(long UserID, String szPublishPort, boolean bKnock);
	
	public void OnUserMediaShare(long UserID, byte bShare, byte bState);

	public void OnSilentNotify();
	public void OnUserVideoState(long userID, byte videoType, byte bState);
	/**
	 * Same arguments as SendFileInfo, except for a single user id in place of its long array.
	 */
	public void OnSendFileNotify(long nUserID, String szFileName,String szFileGuid,long nFileID,long nTransID,long FileSize,String FetchCode);
	public void OnTransDataFileStatus(long nTransID,long nUserID, String szUniqueID,byte bSize);

	public void OnMeetingCharNotify(String szNoticeText, int nType);
	public void OnAckQuickRollCall(long nUserID,long RollCallId,String title);
	public void OnStartQuickRollCall(long userID, String title, long time);
	public void OnStopQuickRollCall(long userID, String title);
	public void OnRoomReservePresenterVideo(boolean bAllowed);
	public void OnRoomEnableSaveWB(boolean bAllowed);
	public void OnSetVideoParamByRemote(VideoParam videoParam);
	public void OnSetAudioParamByRemote(AudioParam audioParam);
	public void OnVNCControlState(long nVNCUserID,long nViewerID,byte bState);
	public void OnVideoPollPreNotify(long userID, long time,byte type,long alivetime);
	/**
	 * Only the reason arrives here; CloseRoom also sends a description string.
	 */
	public void OnCloseRoom(int closeReason);
	public void OnSessionReconnecting(long sessionID);
	public void OnSessionReconnected(long sessionID);
	public void OnSessionClosed(long sessionID);
	public void OnSysMsg(int nResult,String szMsg);
	/**
	 * The message arrives as bytes, while ChatMsg sends a String, and this interface fixes no
	 * character encoding for converting back.
	 */
	public void OnChatMsg(long nFromUserID, long nToUserID, long nTime, byte[] pszChatMsg);
	
	/**
	 * Camera parameters arrive as an array, while video and audio parameters arrive as single
	 * objects beside the same count and id pair.
	 */
	public void OnCameraParamRep(long nParamIDCount, long nParamID, RemoteCameraParam[] RemoteCamParam);
	public void OnVideoParamRep(long nParamIDCount, long nParamID, RemoteVideoParam RemoteVdioParam);
	public void OnAudioParamRep(long nParamIDCount, long nParamID, RemoteAudioParam RemoteauidoParam);
	public void OnAVMixParamRep(AudioMixParam AudioParam,VideoMixParam VideoParam);
	public void OnOSDParamNoitfy(VideoOSDParam VideoOSDParam);
	
	
	
	/**
	 * Files and directories are added as WFILELISTITEM records but removed by a String key.
	 */
	public void OnAddFile(WFILELISTITEM WFileListItem);
	public void OnDelFile(String nPKey);
	public void OnAddDir(WFILELISTITEM WFileListItem);
	public void OnDelDir(String uniquePKey);
	public void OnMoveFileRep(String szUserID,String szFileUniquePKey,long nFileID);
	public void OnRenameRep(String szUserID,String szFileUniquePKey,long nFileID);
	
}
