/*
 * Receives conference events from a MeetingRoomConfState and routes each one to the singleton
 * models for users, video, chat, audio, screen sharing and documents. The constructor registers
 * itself as the event target and hands the same state object to every model and to the camera
 * controller. It then starts a background task that starts the main meeting room and registers the
 * local user. For most user events the stored user record is refreshed by id first and the
 * specific change is announced afterwards, so listeners read current data. Many callbacks only
 * log. releaseObj tears down the shared singletons and the state object.
 */
package com.drabefen.manager.model;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.drabefen.manager.meeting.share.DocManager;
import com.drabefen.manager.meeting.share.ShareScreenModel;
import com.drabefen.manager.meeting.share.WhiteBoardModel;
import com.drabefen.manager.util.LogUtil;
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
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfStateNotify;
import com.drabefen.nativeapi.interfaces.UserManager;

public class MeetingRoomNotify implements MeetingRoomConfStateNotify{

    private static final String TAG = "MeetingRoomNotify";

    private Context mContext;

    private UserModel userModel;

    private MeetingModel meetingModel;
    private VideoModel videoModel;
    private ChatModel chatModel;
    private AudioModel audioModel;
    private ShareScreenModel shareScreenModel;

    /**
     * Created once per instance and passed to every model in the constructor, so the models and
     * these callbacks all share one conference state object.
     */
    private MeetingRoomConfState meetingRoomConfState = new MeetingRoomConfState();

    public MeetingRoomNotify(Context context){

        mContext = context;

        // Registration happens before the login task is started, so events raised while
        // StartMainMeetingRoom runs are delivered to this object's methods.
        meetingRoomConfState.initAction(this);

        userModel = UserModel.getInstance();
        meetingModel = MeetingModel.getInstance();

        videoModel = VideoModel.getInstance();
        chatModel = ChatModel.getInstance();
        audioModel = AudioModel.getInstance();
        shareScreenModel = ShareScreenModel.getInstance();

        // Each model receives the state object before the login task starts, because that task's
        // work and the events it triggers update these models.
        userModel.setMeetingRoomConfState(meetingRoomConfState);
        chatModel.setMeetingRoomConfState(meetingRoomConfState);
        videoModel.setMeetingRoomConfState(meetingRoomConfState);
        meetingModel.setMeetingRoomConfState(meetingRoomConfState);
        audioModel.setMeetingRoomConfState(meetingRoomConfState);
        CameraDeviceController.getInstance().setMeetingRoomConfState(meetingRoomConfState);

        // The constructor returns before initialisation finishes: doInBackground runs on a worker
        // thread, and completion is announced later through notifyInitMeetingCompleted in
        // onPostExecute.
        MeetingLoginTask initAsyncTask = new MeetingLoginTask();
        initAsyncTask.execute(mContext);
    }

    @Override
    public void OnUserOnline(RoomUserInfo pUserInfo) {
        LogUtil.i(TAG, "OnUserOnline");

        // The user is added to the user model before the VNC update below. That update looks the
        // user up by dwUserID, so reversing the order would pass it a lookup made before the add.
        userModel.addUser(pUserInfo);
        videoModel.addVideoByUser(pUserInfo);
        shareScreenModel.updateVncState(userModel.getUserById(pUserInfo.dwUserID));
    }

    @Override
    public void OnUserEnter(RoomUserInfo pUserInfo) {
        LogUtil.i(TAG, "OnUserEnter");

        userModel.addUser(pUserInfo);
        videoModel.addVideoByUser(pUserInfo);
        shareScreenModel.updateVncState(userModel.getUserById(pUserInfo.dwUserID));

    }

    @Override
    public void OnUserEnter(RoomUserInfo[] lsRoomUser) {
        LogUtil.i(TAG, "OnUserEnter lsRoomUser");

        // The whole list is added to both models first, and only then is the VNC state updated for
        // each entry, so every lookup by id runs after the batch add.
        userModel.addUserList(lsRoomUser);
        videoModel.addVideoByUsers(lsRoomUser);

        for(RoomUserInfo info : lsRoomUser) {
            shareScreenModel.updateVncState(userModel.getUserById(info.dwUserID));
        }
    }

    @Override
    public void OnUserLeave(long dwUserID) {
        LogUtil.i(TAG, "OnUserLeave");

        // The user is removed from the user model and all of their videos are removed from the
        // video model by user id.
        userModel.removeUserById(dwUserID);
        videoModel.removeVideoByUser(dwUserID);

    }

    @Override
    public void OnUserAVInfoState(long dwStateUserID) {

        // Only the stored record is refreshed here; no change notification is sent.
        userModel.updateUserById(dwStateUserID);
    }

    @Override
    public void OnUserAudioState(long dwStateUserID, byte bMediaID, byte bAudioState) {
        LogUtil.i(TAG, "OnUserAudioState, userId = " + dwStateUserID + ", state = " + bAudioState) ;

        // The record is refreshed before the audio-changed notification, so listeners see the new
        // state.
        userModel.updateUserById(dwStateUserID);
        userModel.notifyUserAudioChanged(dwStateUserID);
    }

    @Override
    public void OnUserDataState(long dwStateUserID, byte bMediaID) {
        LogUtil.i(TAG, "OnUserDataState\uff0cUserId = " + dwStateUserID + ", mainSpeakState = " + bMediaID );

        userModel.updateUserById(dwStateUserID);
        userModel.notifyUserMainSpeakerChanged(dwStateUserID);

    }

    @Override
    public void OnUserVideoState(long dwStateUserID, byte bState, byte bMediaID) {
        // The user record is refreshed before the video list changes, and the notification at the
        // end fires for every bState value.
        userModel.updateUserById(dwStateUserID);

        LogUtil.i(TAG, "OnUserVideoState, userId = " + dwStateUserID + ", state = " + bState);

        // Only two values change the video list. 0 removes the stream identified by (user id,
        // media id), and 2 adds it. Any other value changes nothing here, but the video-changed
        // notification below still fires.
        switch (bState) {
            case 0:
                videoModel.removeVideoById(dwStateUserID, bMediaID);
                break;
            case 2:
                videoModel.addVideoById(dwStateUserID, bMediaID);
                break;
        }

        userModel.notifyUserVideoChanged(dwStateUserID);
    }

    @Override
    public void OnUserMediaShare(long dwStateUserID, byte bAudioShareID, byte bVideoShareID) {

    }

    @Override
    public void OnUserVNCState(long dwStateUserID, byte bVNCState) {
        // The record is refreshed first, so the screen-share model receives the user object
        // carrying the new VNC state rather than the old one.
        userModel.updateUserById(dwStateUserID);

        shareScreenModel.updateVncState(userModel.getUserById(dwStateUserID));
    }

    @Override
    public void OnUserAudioOutMute(long dwStateUserID, byte bAudioOutMute) {

    }

    @Override
    public void OnUserPrivateTalkState(long dwOptUserID,
                                       long dwStateUserID, long dwDstUserID,
                                       byte bPrivateTalkState, byte bOldState) {

    }

    @Override
    public void OnProprcessUserPrivateTalkState(PRIVATETALKINFO pPrivateTalk) {

    }

    @Override
    public void OnUserUpdateInfo(RoomUserInfo pUserInfo) {
        LogUtil.i(TAG, "OnUserUpdateInfo");

        // Unlike the id-based updates, this passes the full info received in the event to the user
        // model.
        userModel.updateUser(pUserInfo);
    }

    @Override
    public void OnUserWBMarkState(long dwStateUserID, byte bWBMarkStatel) {
        userModel.updateUserById(dwStateUserID);
        userModel.notifyUserWBMarkChanged(dwStateUserID);
    }

    @Override
    public void OnSetRoomMode(byte bMode) {

    }

    @Override
    public void OnSetRoomLock(byte bLock) {

    }

    @Override
    public void OnSetRoomRecord(byte bRecord) {

    }

    @Override
    public void OnChatMsg(long dwSrcUserID, long dwDstUserID, long rgbColor,
                          byte[] pszText) {

        // The raw byte text is forwarded undecoded; the chat model handles both public and
        // point-to-point messages via the source and destination ids.
        chatModel.onChatMsg(dwSrcUserID, dwDstUserID, rgbColor, pszText);
    }

    @Override
    public void OnUserEnableChat(long dwUserID, boolean bChat) {
        // The user record is refreshed before the chat model applies the per-user chat permission.
        userModel.updateUserById(dwUserID);
        chatModel.onUserEnableChat(dwUserID, bChat);
    }

    @Override
    public void OnRoomEnableChat(boolean bChat) {

        chatModel.onRoomEnableChat(bChat);
    }

    @Override
    public void OnRoomEnableP2PChat(boolean bChat) {

        chatModel.onRoomEnableP2PChat(bChat);
    }

    @Override
    public void OnRoomEnablePubChat(boolean bChat) {

        chatModel.onRoomEnablePubChat(bChat);
    }

    @Override
    public void OnMeetingCharNotify(String strContent, int nRoolTime) {
        LogUtil.i(TAG, "OnMeetingCharNotify, strContent = " + strContent + ", nRoolTime = " + nRoolTime);

    }

    @Override
    public void OnWndState(RoomWndState roomWndState, boolean bValidFullMode, boolean isNewProtocol) {
        LogUtil.i(TAG, "OnWndState");

        // Video positions come from the split area's data block list and are applied before the
        // meeting model derives the layout type, which also depends on the protocol flag.
        videoModel.updateVideoPosition(roomWndState.splitArea.dataBlockList);
        meetingModel.updateLayoutType(roomWndState, isNewProtocol);
    }

    @Override
    public void OnVNCControlState(long dwSrcUserID, long dwFromUserID,
                                  byte bVNCControlState) {

        LogUtil.i(TAG, "OnVNCControlState");

    }

    @Override
    public void OnAudioParamRep(long dwSrcUserID, long dwFromUserID,
                                RemoteAudioParam pParam) {
        LogUtil.i(TAG, "OnAudioParamRep");

    }

    @Override
    public void OnVideoParamRep(long dwSrcUserID, long dwFromUserID,
                                RemoteVideoParam pParam) {
        LogUtil.i(TAG, "OnVideoParamRep");

    }

    @Override
    public void OnSetAudioParamByRemote(AudioParam pParam) {
        LogUtil.i(TAG, "OnSetAudioParamByRemote");

        // Audio parameters pushed by the remote side become the audio model's current parameters.
        audioModel.setCurAudioParam(pParam);
    }

    @Override
    public void OnSetVideoParamByRemote(VideoParam pParam) {
        LogUtil.i(TAG, "OnSetVideoParamByRemote");

        // Video parameters pushed by the remote side are applied straight to the camera controller
        // rather than to a model.
        CameraDeviceController.getInstance().setVideoParam(pParam);
    }

    @Override
    public void OnCameraParamRep(long dwSrcUserID, long dwFromUserID,
                                 RemoteCameraParam[] lsParam) {
        LogUtil.i(TAG, "OnCameraParamRep");

    }

    @Override
    public void OnKnockUserNotify(long dwUserID, String wszUserDisaplayName,
                                  boolean bKnocking) {
        LogUtil.i(TAG, "OnKnockUserNotify");

    }

    @Override
    public void OnSendFileNotify(long dwSrcUserID, String wszFileGUID,
                                 String wszFileName,
                                 long dwFileSize,
                                 long dwFileCheckCode,
                                 long wSrvAppID,
                                 String wszSrvAddrLink) {
        LogUtil.i(TAG, "OnSendFileNotify");

    }

    @Override
    public void OnTransDataFileStatus(long dwSrcUserID, long dwDstUserID,
                                      String wszFileGUID, byte bErr) {
        LogUtil.i(TAG, "OnTransDataFileStatus");

    }

    @Override
    public void OnAVMixParamRep(AudioMixParam pAudioParam,
                                VideoMixParam pVideoParam) {
        LogUtil.i(TAG, "OnAVMixParamRep");

    }

    @Override
    public void OnSysMsg(int nType, String wszContent) {
        LogUtil.i(TAG, "OnSysMsg");

    }

    @Override
    public void OnStartQuickRollCall(long dwSrcUserID, String wszRollCallID,
                                     long dwDelayTime) {
        LogUtil.i(TAG, "OnStartQuickRollCall");

    }

    @Override
    public void OnStopQuickRollCall(long dwSrcUserID, String wszRollCallID) {
        LogUtil.i(TAG, "OnStopQuickRollCall");

    }

    @Override
    public void OnAckQuickRollCall(long dwSrcUserID, long dwDstUserID, String wszRollCallID) {
        LogUtil.i(TAG, "OnAckQuickRollCall");

    }

    @Override
    public void OnUserRight(long dwUserID, byte bUserRight) {
        // A rights change only refreshes the stored user record; nothing is announced.
        userModel.updateUserById(dwUserID);
    }

    @Override
    public void OnReqChairRightRet(byte bChairRight, int wResult) {
        LogUtil.i(TAG, "OnReqChairRightRet");

    }

    @Override
    public void OnRoomEnableSendFile(boolean bEnable) {
        LogUtil.i(TAG, "OnRoomEnableSendFile");

    }

    @Override
    public void OnRoomEnableSaveWB(boolean bEnable) {
        LogUtil.i(TAG, "OnRoomEnableSaveWB");

    }

    @Override
    public void OnRoomReservePresenterVideo(boolean bEnable) {
        LogUtil.i(TAG, "OnRoomReservePresenterVideo");

    }

    @Override
    public void OnVideoPollPreNotify(long dwSrcUserID, long dwVideoUserID,
                                     byte bMediaID, long dwDelay) {
        LogUtil.i(TAG, "OnVideoPollPreNotify");

    }

    @Override
    public void OnOSDParamNoitfy(VideoOSDParam TalkInfo) {
        LogUtil.i(TAG, "OnOSDParamNoitfy");

    }

    @Override
    public void OnSilentNotify() {
        LogUtil.i(TAG, "OnSilentNotify");

    }

    @Override
    public void OnCloseRoom(int nCode) {
        LogUtil.i(TAG, "OnCloseRoom");

        // The close code is passed through unchanged to the meeting model's listeners.
        meetingModel.notifyRoomClosed(nCode);

    }

    @Override
    public void OnUserKicked(long dwUserID) {
        LogUtil.i(TAG, "OnUserKicked");

        // The kicked user's id is forwarded as is; the meeting model decides whether it is the
        // local user.
        meetingModel.notifyUserKicked(dwUserID);
    }

    // 文件管理通知
    @Override
    public void OnAddFile(WFILELISTITEM pFileItem) {
        LogUtil.i(TAG, "OnAddFile"+pFileItem);

        // Files and directories both go through DocManager.add, and both are deleted by GUID
        // alone.
        DocManager.add(pFileItem);
    }

    @Override
    public void OnDelFile(String wszGUID) {
        LogUtil.i(TAG, "OnDelFile = " + wszGUID);

        DocManager.del(wszGUID);
    }

    @Override
    public void OnAddDir(WFILELISTITEM pDirItem) {
        LogUtil.i(TAG, "OnAddDir");

        DocManager.add(pDirItem);
    }

    @Override
    public void OnDelDir(String wszGUID) {
        LogUtil.i(TAG, "OnDelDir = " + wszGUID);

        DocManager.del(wszGUID);
    }

    @Override
    public void OnRenameRep(String wszGUID, String wszFileDisaplayName, long wResult) {
        LogUtil.i(TAG, "OnRenameRep");

        // The result code is passed along with the new name, leaving it to DocManager to decide
        // whether to apply the rename.
        DocManager.rename(wszGUID, wszFileDisaplayName, wResult);
    }

    @Override
    public void OnMoveFileRep(String wszGUID, String wszParentGUID, long wResult) {
        LogUtil.i(TAG, "OnMoveFileRep");

        // Moves are applied through DocManager.moveDir with the new parent GUID and the result
        // code.
        DocManager.moveDir(wszGUID, wszParentGUID, wResult);
    }

    @Override
    public void OnSessionReconnecting(long session) {
        LogUtil.i(TAG, "OnSessionReconnecting");
        // The three session callbacks map one-to-one onto SessionState values, and each forwards
        // the session handle.
        meetingModel.notifySessionStateChanged(MeetingModel.SessionState.RECONNECTING, session);
    }

    @Override
    public void OnSessionReconnected(long session) {
        LogUtil.i(TAG, "OnSessionReconnected");
        meetingModel.notifySessionStateChanged(MeetingModel.SessionState.RECONNECTED, session);
    }

    @Override
    public void OnSessionClosed(long session) {
        LogUtil.i(TAG, "OnSessionClosed");
        meetingModel.notifySessionStateChanged(MeetingModel.SessionState.CLOSED, session);
    }

    /**
     * The Context given to execute is returned unchanged from doInBackground into onPostExecute.
     */
    private class MeetingLoginTask extends AsyncTask<Context, Integer, Context> {

        @Override
        protected void onPreExecute() {
            // Runs on the thread that called execute, before the background work, seeding
            // DocManager with the room's current file list.
            DocManager.addAll(ConfDataContainer.getInstance().getRoomFileList());
        }

        @Override
        protected Context doInBackground(Context... params) {

            // The main room is started before InitComplete is signalled, and the local user is
            // read from UserManager only after both calls.
            meetingRoomConfState.StartMainMeetingRoom();
            meetingRoomConfState.InitComplete();

            // With no local user stored, the native local user is added. With one stored, it is
            // updated in place only if its id matches the native local user and that id is still
            // in the user list. Otherwise it is added again. For example, a stored local id of 5
            // with a native id of 7 falls to addLocalUser.
            if (userModel.getLocalUser() == null) {
                final RoomUserInfo localUserInfo = UserManager.GetInstance().GetLocalUser();
                userModel.addLocalUser(localUserInfo);
            } else {
                final RoomUserInfo localUserInfo = UserManager.GetInstance().GetLocalUser();

                if (userModel.getLocalUser().getUserID() == localUserInfo.dwUserID
                        && userModel.getUserById(localUserInfo.dwUserID) != null) {
                    userModel.updateUser(localUserInfo);
                } else {
                    userModel.addLocalUser(localUserInfo);
                }
            }


            return params[0];
        }

        @Override
        protected void onPostExecute(Context params) {
            Log.i(TAG, "onPostExecute");
            // Runs on the main thread once doInBackground has returned, so listeners are told only
            // after the local user is registered.
            meetingModel.notifyInitMeetingCompleted();
        }
    }

    public void releaseObj() {
        // Documents are cleared and every model singleton is released before the conference state
        // object is finalized.
        DocManager.clearAll();
        VideoModel.releaseObj();
        ChatModel.releaseObj();
        AudioModel.releaseObj();
        MeetingModel.releaseObj();
        UserModel.releaseObj();
        ShareScreenModel.releaseObj();
        WhiteBoardModel.releaseObj();
        if (null != meetingRoomConfState){
            meetingRoomConfState.finalize();
        }
    }
}
