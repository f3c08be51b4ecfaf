/*
 * Keeps the client's live view of one meeting room and relays it to optional UI listeners and a
 * VideoManager. getInstance builds the single manager: it registers itself as the native
 * room-state callback, reads the client config to pick a ProductType, then starts the room on a
 * background task and afterwards adds the local user and signals InitMeetingListener. Native
 * OnUser* callbacks refresh userMap through addUser, updateUser or removeUserById; all three end
 * in updateUserInfo, which adjusts the user count, tracks the main speaker and posts one coalesced
 * list refresh. Outgoing speaker, audio, video, chat and kick actions check rights fields and then
 * call MeetingRoomConfState, whose replies come back through the callbacks. quitRoom tears down
 * the shared document, share, whiteboard and room state and clears the singleton.
 */
package com.drabefen.manager.meeting;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drabefen.manager.config.ConfigService;
import com.drabefen.manager.meeting.share.DocManager;
import com.drabefen.manager.meeting.share.ShareBeanManager;
import com.drabefen.manager.meeting.video.BaseScreen;
import com.drabefen.nativeapi.adaptor.AudioMixParam;
import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.adaptor.ChatMessage;
import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.FsChatMessage;
import com.drabefen.nativeapi.adaptor.PRIVATETALKINFO;
import com.drabefen.nativeapi.adaptor.RECORD_VIDEOITEMPOS;
import com.drabefen.nativeapi.adaptor.RemoteAudioParam;
import com.drabefen.nativeapi.adaptor.RemoteCameraParam;
import com.drabefen.nativeapi.adaptor.RemoteVideoParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.adaptor.VideoMixParam;
import com.drabefen.nativeapi.adaptor.VideoOSDParam;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfStateNotify;
import com.drabefen.nativeapi.interfaces.MultiWhiteBroad;
import com.drabefen.nativeapi.interfaces.UserManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements the native notify interface so that room events arrive here; the constructor hands
 * this object to MeetingRoomConfState.initAction.
 */
public class HstMeetingManager implements MeetingRoomConfStateNotify {

    private static final String TAG = "meeting";

    /**
     * Shared instance, set to null again by quitRoom so the next getInstance builds a fresh
     * manager and reruns start-up.
     */
    private static HstMeetingManager instance = null;
    /**
     * Head count passed to LocalStateUpdate.updateUserNum. calcListeners changes it step by step
     * on each add, update and remove rather than recounting userMap.
     */
    private int totalUser = 0;
    private int layoutInfo = 0;
    /**
     * Copied from the client config by savePremeetingInfo and left at 0 when no config can be
     * read.
     */
    private long dwVideoBrdCount = 0;
    /**
     * Chat flags are set by OnRoomEnablePubChat and OnRoomEnableP2PChat and read by
     * isHasChatRight. Both start true, so chat is allowed until the room reports otherwise.
     */
    private boolean isRoomPubChat = true;
    private boolean isRoomP2PChat = true;
    /**
     * Negative codes passed to LocalStateUpdate.roomClosed. OnUserKicked sends a user ID through
     * the same method.
     */
    public static final int ROOM_CLOSED = -1;
    public static final int SESSION_CLOSED = -2;


    private Context mContext = null;
    /**
     * Last user seen with bDataState 2, set and cleared in updateUserInfo. broadcastAudio picks
     * the audio state it asks for by testing whether this is null.
     */
    private RoomUserInfo mainSpeakerUser = null;
    /**
     * Optional override: in setCurAudioParam, each policy field that is not NULL_INT takes the
     * place of the incoming value.
     */
    private AudioParam audioParamPolicy = null;
    /**
     * Effective audio parameters handed to the native layer. When no policy is set, the caller's
     * object replaces this one.
     */
    private AudioParam curAudioParam = new AudioParam();
    private MainSpeakerWndListener wndListener;
    private LocalStateUpdate localStateUpdate;
    private MainSpeakerChanged mainSpeakerChanged;
    private VideoManager videoManager;
    private InitMeetingListener initMeetingListener;
    /**
     * Native bridge for outgoing requests (data, audio and video state, chat, kick) and for room
     * start and exit. The constructor registers this manager as its notify target.
     */
    private MeetingRoomConfState meetingRoomConfState = new MeetingRoomConfState();
    /**
     * Local mirror of room users keyed by dwUserID. Only addUser, updateUser and removeUserById
     * write it. Snapshots, lookups and the silent and reconnect sweeps read it.
     */
    private HashMap<Long, RoomUserInfo> userMap = new HashMap<>();
    /**
     * Every chat message handled, incoming and outgoing, kept so that a ChatManager attached later
     * can be given the whole history.
     */
    private ArrayList<FsChatMessage> cacheChatMsg = new ArrayList<>();
    private UserInfoUpdate userInfoUpdate;
    /**
     * Chosen by savePremeetingInfo from the client config. It stays NORMAL when the config cannot
     * be read.
     */
    ProductType productType = ProductType.PRODUCT_TYPE_NORMAL;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the manager, so list
     * snapshots are delivered on that thread. what 1 is the only message it handles.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // The snapshot is taken when the message is handled, not when it is posted, so
                    // a burst of updates gives one callback with the latest list.
                    if(userInfoUpdate!=null)
                        userInfoUpdate.updateUserInfo(getUserList());
                    break;
            }
        }
    };
    /**
     * Sentinel for "no value", used by the audio policy fields and returned by broadcastOneVideo
     * when nothing is sent. It has the same value as FAIL_LOCAL_RIGHT_LOW.
     */
    public static final int NULL_INT = -1;
    /**
     * Result codes of broadcastAudio, broadcastVideo and broadcastOneVideo; each failure is
     * negative and success is 0.
     */
    public static final int SUCCESS = 0;
    public static final int FAIL_LOCAL_RIGHT_LOW = -1;
    public static final int FAIL_REMOTE_RIGHT_LOW = -2;
    public static final int FAIL_GROUP_STATE = -3;

    // 私聊
    public static final int CHAT_RIGHT_P2P = -2;
    // 公聊
    public static final int CHAT_RIGHT_PUB = -1;
    /**
     * Optional chat sink, set later through setChatManager; until then, messages only go into
     * cacheChatMsg.
     */
    private ChatManager chatManager  = null;

    /**
     * Order of steps: register as notify target, then read the config so productType is set before
     * the login task reports it, then start the task that opens the room.
     */
    private HstMeetingManager(Context ct) {
        mContext = ct;
        meetingRoomConfState.initAction(this);
        savePremeetingInfo(ct);
        new MeetingLoginTask().execute(ct);
    }

    /**
     * Not synchronized. The context is used only on the call that creates the instance; later
     * calls ignore their argument.
     */
    public static HstMeetingManager getInstance(Context ct) {
        if(instance == null){
            instance = new HstMeetingManager(ct);
        }
        return instance;
    }

    public void setInitMeetingListener(InitMeetingListener initMeetingListener) {
        this.initMeetingListener = initMeetingListener;
    }

    public ProductType getProductType() {
        return productType;
    }

    /**
     * Start-up in three phases. onPreExecute fills DocManager with the room's existing files on
     * the calling thread, doInBackground starts the room off that thread, and onPostExecute adds
     * the local user and notifies the init listener.
     */
    private class MeetingLoginTask extends AsyncTask<Context,Integer,Context> {

        @Override
        protected void onPreExecute() {
            DocManager.addAll(ConfDataContainer.getInstance().getRoomFileList());//上线加载已有文档
        }

        @Override
        protected Context doInBackground(Context... params) {
            // The main room must be started before InitComplete is signalled; both native calls
            // run on the background thread.
            meetingRoomConfState.StartMainMeetingRoom();
            meetingRoomConfState.InitComplete();
            // Passes the context on to onPostExecute, which does not use it.
            return params[0];
        }

        @Override
        protected void onPostExecute(Context context) {
            // Puts the local user into userMap and counts it in totalUser, so once start-up
            // finishes the list and the count include the local user.
            RoomUserInfo userInfo = getLocalUserInfo();
            addUser(userInfo);
            // The listener has to be set before this runs; the completion is not stored or
            // replayed for a listener set later.
            if (initMeetingListener!=null){
                initMeetingListener.InitMeetingComplete(productType);
            }
        }
    }

    /**
     * Maps the stored client config to a ProductType. Video disabled gives AUDIO_ONLY. Video
     * enabled gives CULTIVATE when nInitWndMode is 2 and NORMAL for any other mode. For example,
     * bEnableVideo 1 and nInitWndMode 2 give CULTIVATE.
     */
    public void savePremeetingInfo(Context context) {
        ClientConfig clientconfig = ConfConfig.getInstance().ReadClientConfig();
        // With no config, both dwVideoBrdCount and productType keep their current values.
        if (clientconfig == null
                || clientconfig.config == null) {
            return;
        }
        this.dwVideoBrdCount = clientconfig.config.dwVideoBrdCount;

        //用于前台界面设置
        if (clientconfig.config.bEnableVideo == 1) {
            if (clientconfig.nInitWndMode == 2) {
                productType = ProductType.PRODUCT_TYPE_CULTIVATE;
            } else {
                productType = ProductType.PRODUCT_TYPE_NORMAL;
            }
        } else {
            productType = ProductType.PRODUCT_TYPE_AUDIO_ONLY;
        }
    }

    public RoomInfo getRoomInfo() {
        return ConfDataContainer.getInstance().getCurrentRoomInfo();
    }

    public RoomUserInfo getLocalUserInfo() {
        return UserManager.GetInstance().GetLocalUser();
    }

    /**
     * Teardown in order: close video views, save config, clear document and share state, release
     * the whiteboard, leave the room in the data container and in native state, finalize the
     * native state, then drop the singleton.
     */
    public void quitRoom() {
        Log.i(TAG, "quit room");
        if(videoManager != null)
            videoManager.closeAllVideo();
        ConfigService.SaveConfig(mContext);
        DocManager.clearAll();
        ShareBeanManager.clear();
        MultiWhiteBroad.getInstance().ReleaseJniObj();
        ConfDataContainer.getInstance().exitMeetingRoom();
        meetingRoomConfState.ExitMainMeetingRoom();
        meetingRoomConfState.finalize();
        // Later getInstance calls build a new manager, which reruns the constructor, the config
        // read and the login task.
        instance = null;
        System.gc();
    }

    public void setAudioParamPolicy(AudioParam audioParamPolicy) {
        this.audioParamPolicy = audioParamPolicy;
    }

    /**
     * Merges the input with audioParamPolicy field by field, then applies the result natively.
     * Example: a policy with nAGC -1 and nAEC 1, given input nAGC 3 and nAEC 0, yields nAGC 3 and
     * nAEC 1.
     */
    public void setCurAudioParam(AudioParam audioParam) {
        // A null input leaves the current parameters unchanged and nothing is applied.
        if (null == curAudioParam || null == audioParam) {
            return;
        }

        if (null != audioParamPolicy) {
            curAudioParam.nEncoderID = (audioParamPolicy.nEncoderID == NULL_INT ? audioParam.nEncoderID : audioParamPolicy.nEncoderID);
            curAudioParam.nAGC = (audioParamPolicy.nAGC == NULL_INT ? audioParam.nAGC : audioParamPolicy.nAGC);
            curAudioParam.nANS = (audioParamPolicy.nANS == NULL_INT ? audioParam.nANS : audioParamPolicy.nANS);
            curAudioParam.nAEC = (audioParamPolicy.nAEC == NULL_INT ? audioParam.nAEC : audioParamPolicy.nAEC);
            curAudioParam.nVAD = (audioParamPolicy.nVAD == NULL_INT ? audioParam.nVAD : audioParamPolicy.nVAD);
            curAudioParam.nFEC = (audioParamPolicy.nFEC == NULL_INT ? audioParam.nFEC : audioParamPolicy.nFEC);
            curAudioParam.bAudioEngine = (audioParamPolicy.bAudioEngine == NULL_INT ? audioParam.bAudioEngine : audioParamPolicy.bAudioEngine);
            curAudioParam.nCapDevIndex = (audioParamPolicy.nCapDevIndex == NULL_INT ? audioParam.nCapDevIndex : audioParamPolicy.nCapDevIndex);
            curAudioParam.nPlayDevIndex = (audioParamPolicy.nPlayDevIndex == NULL_INT ? audioParam.nPlayDevIndex : audioParamPolicy.nPlayDevIndex);
            curAudioParam.nCapVolume = (audioParamPolicy.nCapVolume == NULL_INT ? audioParam.nCapVolume : audioParamPolicy.nCapVolume);
            curAudioParam.nPlayVolume = (audioParamPolicy.nPlayVolume == NULL_INT ? audioParam.nPlayVolume : audioParamPolicy.nPlayVolume);
            // This field ignores the policy and is always taken from the input.
            curAudioParam.bCapVolumeAutoAdjust = audioParam.bCapVolumeAutoAdjust;
        } else {
            // Without a policy the caller's object itself is stored, so later changes the caller
            // makes to it show up in getCurAudioParam.
            curAudioParam = audioParam;
        }

        // Reached on both branches, including parameters set remotely through
        // OnSetAudioParamByRemote.
        ConfDataContainer.getInstance().ApplyAudioParam(curAudioParam);
    }

    public AudioParam getCurAudioParam() {
        return curAudioParam;
    }

    public void setMainSpeakerWndListener(MainSpeakerWndListener wndListener) {
        this.wndListener = wndListener;
    }

    public void setLayoutInfo(int layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    public int getLayoutInfo() {
        return layoutInfo;
    }

    public void broadcastWndState(int layout, boolean isLeft, long leftdwUserId, int leftMediaID){
    }



    /**
     * True when bUserRight is 3 or bDataState is 2. It gates broadcastVideo and broadcastOneVideo
     * and adds an extra check in dealWithVideo.
     */
    public boolean highestPermission(final RoomUserInfo roomUserInfo) {
        return roomUserInfo.bUserRight == 3
                || roomUserInfo.bDataState == 2;
    }

    /**
     * 主讲请求
     */
    public boolean requestMainSpeaker(final RoomUserInfo roomUserInfo) {
        // Fails only when bUserRight is 1. A user already in data state 1 gets no request but is
        // still reported as success.
        boolean isSuccess = true;

        if (roomUserInfo.bUserRight == 1) {
            isSuccess = false;
        } else {
            int dataState = roomUserInfo.bDataState;
            if (dataState != 1) {
                // Only asks the native layer; the local map changes when OnUserDataState reports
                // back.
                meetingRoomConfState.UserDataState(roomUserInfo.dwUserID,
                        (byte) 1);
            }
        }
        return isSuccess;
    }

    /**
     * 允许主讲
     */
    public boolean allowMainSpeaker(final RoomUserInfo roomUserInfo) {
        // Fails only when bUserRight is 1. Moves a user in data state 0 or 1 to 2, and sends
        // nothing for any other state while still returning true.
        boolean isSuccess = true;

        if (roomUserInfo.bUserRight == 1) {
            isSuccess = false;
        } else {
            int dataState = roomUserInfo.bDataState;
            if (dataState == 0
                    || dataState == 1) {
                meetingRoomConfState.UserDataState(roomUserInfo.dwUserID,
                        (byte) 2);
            }
        }
        return isSuccess;
    }

    /**
     * 取消主讲
     */
    public boolean cancelMainSpeaker(final RoomUserInfo roomUserInfo) {
        // Sends data state 0 for any user whose bUserRight is not 1, whatever state the user is in
        // now.
        boolean isSuccess = false;

        if (roomUserInfo.bUserRight != 1) {
            isSuccess = true;
            meetingRoomConfState.UserDataState(roomUserInfo.dwUserID,
                    (byte) 0);
        }
        return isSuccess;
    }

    public boolean isNotMainSpeaker(RoomUserInfo roomUserInfo) {
        return roomUserInfo.bDataState != 2;
    }

    /**
     * 请求主讲或放弃
     */
    public void requestOrGiveupMainSpeaker(final RoomUserInfo roomUserInfo) {

        // State 0 requests state 1. Any other state, including 1 and 2, cancels back to 0. The
        // boolean results are dropped.
        if (0 == roomUserInfo.bDataState) {
            requestMainSpeaker(roomUserInfo);
        } else {
            cancelMainSpeaker(roomUserInfo);
        }
    }

    /**
     * 允许主讲或放弃
     */
    public void allowOrCancelMainSpeaker(final RoomUserInfo roomUserInfo) {

        // A user not in data state 2 is promoted through allowMainSpeaker; the current main
        // speaker is reset to 0.
        if (isNotMainSpeaker(roomUserInfo)) {
            allowMainSpeaker(roomUserInfo);
        } else {
            cancelMainSpeaker(roomUserInfo);
        }
    }

    /**
     * 申请声音
     */
    public int broadcastAudio(RoomUserInfo userInfo) {
        // Checks the local user's right first, then the target's. Returns 0 (SUCCESS) whenever
        // neither right is 1, even when no request is sent.
        int isSuccess = 0;
        RoomUserInfo loginUser = getLocalUserInfo();
        if (loginUser.bUserRight == 1) {
            isSuccess = FAIL_LOCAL_RIGHT_LOW;
        } else if (userInfo.bUserRight == 1) {
            isSuccess = FAIL_REMOTE_RIGHT_LOW;
        } else {
            loginUser = getLocalUserInfo();
            // Local user with bUserRight 2 toggles their own audio. From state 0 it asks for 2 if
            // no main speaker is known and 1 otherwise; from any other state it asks for 0.
            if (loginUser.dwUserID == userInfo.dwUserID && loginUser.bUserRight == 2) {
                if (loginUser.audioChannel.bState == 0) {
                    if (mainSpeakerUser == null) {
                        meetingRoomConfState.UserAudioState(loginUser.dwUserID,
                                (byte) 0,
                                (byte) 2);
                    } else {
                        meetingRoomConfState.UserAudioState(loginUser.dwUserID,
                                (byte) 0,
                                (byte) 1);
                    }
                } else {
                    meetingRoomConfState.UserAudioState(loginUser.dwUserID,
                            (byte) 0,
                            (byte) 0);
                }
            } else {

                // Other targets: states 0 and 1 go to 2, state 2 goes to 0, and any other state
                // sends nothing.
                if (userInfo.audioChannel.bState == 0 ||
                        userInfo.audioChannel.bState == 1) {
                    meetingRoomConfState.UserAudioState(userInfo.dwUserID,
                            (byte) 0,
                            (byte) 2);
                } else if (userInfo.audioChannel.bState == 2) {
                    meetingRoomConfState.UserAudioState(userInfo.dwUserID,
                            (byte) 0,
                            (byte) 0);
                }
            }

        }
        return isSuccess;
    }

    //关闭单个视频
    public int broadcastOneVideo(RoomUserInfo userInfo, int bstate){
        // bstate is used as the channel index. That channel moves from 2 to 0, or from any other
        // state to 2. The result stays NULL_INT when the local user lacks highestPermission or the
        // target has no channels.
        int isSuccess = NULL_INT;

        if (highestPermission(getLocalUserInfo())) {
            if (userInfo.bUserRight == 1) {
                isSuccess = FAIL_REMOTE_RIGHT_LOW;
            } else if (userInfo.bGroupState == 2) {
                isSuccess = FAIL_GROUP_STATE;
            } else if(userInfo.vclmgr.getChannelCount() > 0){
                isSuccess = SUCCESS;
                if(userInfo.vclmgr.getChannelState(bstate) == 2) {
                    meetingRoomConfState.UserVideoState(userInfo.dwUserID, (byte) bstate,
                            (byte) 0);
                } else {
                    meetingRoomConfState.UserVideoState(userInfo.dwUserID, (byte) bstate,
                            (byte) 2);
                }
            }
        }
        return isSuccess;

    }

    /**
     * 申请视频
     */
    public int broadcastVideo(RoomUserInfo userInfo) {
        // Starts as FAIL_LOCAL_RIGHT_LOW, which is also what a target with zero channels returns
        // once the local right check passes.
        int isSuccess = FAIL_LOCAL_RIGHT_LOW;

        if (highestPermission(getLocalUserInfo())) {
            if(userInfo.bUserRight == 1) {
                isSuccess = FAIL_REMOTE_RIGHT_LOW;
            } else if(userInfo.bGroupState == 2) {
                isSuccess = FAIL_GROUP_STATE;
            } else if(userInfo.vclmgr.getChannelCount() > 0){
                isSuccess = SUCCESS;
                // Single channel: channel 0 toggles between 2 and 0.
                if (userInfo.vclmgr.getChannelCount() == 1) {
                    if(userInfo.vclmgr.getChannelState(0) == 2) {
                        meetingRoomConfState.UserVideoState(userInfo.dwUserID, (byte) 0,
                                (byte) 0);
                    } else {
                        meetingRoomConfState.UserVideoState(userInfo.dwUserID, (byte) 0,
                                (byte) 2);
                    }
                } else {
                    // Several channels: any channels at 2 are all set to 0, and only when none is
                    // at 2 are all set to 2. Example: states {2,0} become {0,0}; states {0,1}
                    // become {2,2}.
                    boolean bModify = false;

                    for (int vv = 0; vv < userInfo.vclmgr.getChannelCount(); ++vv) {
                        if(userInfo.vclmgr.getChannelState(vv) == 2) {
                            bModify = true;
                            meetingRoomConfState.UserVideoState(userInfo.dwUserID, (byte) vv,
                                    (byte) 0);
                        }
                    }
                    // 都没有申请视频，需要全部申请
                    if(!bModify) {
                        for (int vv = 0; vv < userInfo.vclmgr.getChannelCount(); ++vv) {
                            meetingRoomConfState.UserVideoState(userInfo.dwUserID, (byte) vv,
                                    (byte) 2);
                        }
                    }
                }
            }
        }
        return isSuccess;
    }

    /**
     * 设置状态更新
     */
    public void setLocalStateUpdateListener(LocalStateUpdate localStateUpdate) {
        this.localStateUpdate = localStateUpdate;
    }

    /**
     * 主讲用户更新
     */
    public void setMainSpeakerChangedListener(MainSpeakerChanged mainSpeakerChanged) {
        this.mainSpeakerChanged = mainSpeakerChanged;
    }

    public void setUserInfoUpdate(UserInfoUpdate userInfoUpdate) {
        this.userInfoUpdate = userInfoUpdate;
    }

    /**
     * Builds a new list on each call, so callers may change it without touching userMap. The order
     * follows HashMap iteration and is not fixed.
     */
    public ArrayList<RoomUserInfo> getUserList() {
        ArrayList<RoomUserInfo> users = new ArrayList<>();
        users.addAll(userMap.values());
        return users;
    }

    /**
     * Null when the ID has not been added to the local map.
     */
    public RoomUserInfo findUser(long dwUserID){
        return userMap.get(dwUserID);
    }

    /**
     * Null when no user with data state 2 has been seen, or when that user was later reported at
     * state 0.
     */
    public RoomUserInfo findMainSpeaker() {
        return mainSpeakerUser;
    }


    /**
     * An add for an ID already present replaces the entry, and calcListeners counts it again.
     */
    private void addUser(RoomUserInfo userInfo){
        userMap.put(userInfo.dwUserID, userInfo);
        updateUserInfo(userInfo, UserUpdateType.USER_ADD);
    }
    /**
     * The notification uses the object from UserManager rather than the removed map entry.
     * updateUserInfo reads fields from it, so UserManager must still return it.
     */
    private void removeUserById(long dwUserID){
        userMap.remove(dwUserID);
        RoomUserInfo info = UserManager.GetInstance().GetUser(dwUserID);
        updateUserInfo(info, UserUpdateType.USER_REMOVE);
    }

    /**
     * Shared by the state callbacks; calcListeners counts it as an update.
     */
    private void updateUser(RoomUserInfo userInfo){
        userMap.remove(userInfo.dwUserID);
        userMap.put(userInfo.dwUserID, userInfo);
        updateUserInfo(userInfo, UserUpdateType.USER_UPDATE);
    }

    private enum UserUpdateType{
        USER_ADD,
        USER_REMOVE,
        USER_UPDATE
    }

    /**
     * Common tail of add, update and remove. It adjusts the count, then tracks the main speaker:
     * state 2 sets it, state 0 clears it only for the same user, and other states leave it. Last,
     * it replaces any pending list message, so bursts give one UI refresh.
     */
    private void updateUserInfo(RoomUserInfo userInfo, UserUpdateType updateType){
        calcListeners(userInfo, updateType);
        if(userInfo.bDataState == 2){
            mainSpeakerUser = userInfo;
        } else if (userInfo.bDataState == 0) {
            if(mainSpeakerUser!=null &&userInfo.dwUserID == mainSpeakerUser.dwUserID)
                mainSpeakerUser = null;
        }
        // Removing any queued message before sending keeps at most one refresh pending.
        handler.removeMessages(1);
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }


    /**
     * Only when the local user's bUserRight is 1 are nicknames tested for the prefix, and then the
     * number after the colon is used as a head count. With a suffix of 5 and userMap.size() 10:
     * add gives +5, remove gives -5, update sets 5 - 2 + 10 = 13. A suffix of 1 on update sets 10
     * - 1 = 9. Other entries count one each, and their updates change nothing.
     */
    private void calcListeners(RoomUserInfo userInfo, UserUpdateType updateType){
        boolean b_isListeners = false;
        if(getLocalUserInfo().bUserRight == 1){
            String strListen = "旁听人数:";
            // the listener entry needs at least one digit after the prefix
            if(userInfo.strNickName.length() > strListen.length()
                    && userInfo.strNickName.substring(0, strListen.length()).equals(strListen))
                b_isListeners = true;
        }
        switch (updateType){
            case USER_ADD:
                if(b_isListeners){
                    // parseInt throws NumberFormatException when the text after the first colon is
                    // not a plain integer. The length check only ensures that something follows
                    // the prefix.
                    totalUser += Integer.parseInt(userInfo.strNickName.split(":")[1]);
                } else {
                    totalUser++;
                }
                break;
            case USER_UPDATE:
                if(b_isListeners){
                    int nListenerNum = Integer.parseInt(userInfo.strNickName.split(":")[1]);
                    if(nListenerNum == 1){
                        totalUser = userMap.size() - nListenerNum;
                    }else {
                        totalUser = nListenerNum - 2 + userMap.size();
                    }
                }
                break;
            case USER_REMOVE:
                // A summary entry subtracts its whole count, and any other entry subtracts one.
                if(b_isListeners){
                    totalUser -= Integer.parseInt(userInfo.strNickName.split(":")[1]);
                } else {
                    totalUser--;
                }
                break;
        }
        // Reported after each change, including updates that leave the count the same.
        if(localStateUpdate != null)
            localStateUpdate.updateUserNum(totalUser);
    }

    public void kickUser(long cur)
    {
        // The local user is sent as the requester and cur as the user to remove.
        meetingRoomConfState.KickUser(getLocalUserInfo().dwUserID, cur);
    }

    public void setVideoManager(VideoManager videoManager) {
        this.videoManager = videoManager;
    }

    public long getVideoBrdCount(){
        return dwVideoBrdCount;
    }

    /**
     * Acts only for users with exactly one video channel, toggling that user's view open or closed
     * by the channel's bID. Users with several channels are left alone.
     */
    private void dealMore(RoomUserInfo roomUserInfo, VideoChannel videoChannel) {
        if (videoManager != null) {
            if (roomUserInfo.vclmgr.getChannelCount() == 1) {
                if (videoManager.isOpenVideo(roomUserInfo.dwUserID)) {
                    videoManager.closeVideo(roomUserInfo.dwUserID,videoChannel.bID);
                } else {
                    videoManager.openUserVideo(roomUserInfo.dwUserID,videoChannel.bID);
                }
            }
        }
    }

    /**
     * Visits each channel. When the local user has highestPermission and the target's bUserRight
     * is 1, it returns before toggling anything. Exceptions from channel access are caught and
     * printed.
     */
    public void dealWithVideo(RoomUserInfo roomUserInfo) {
        try {
            for (int i = 0; i < roomUserInfo.vclmgr.getChannelCount(); i++) {
                VideoChannel videoChannel = roomUserInfo.vclmgr.getChannel((byte) i);
                if (highestPermission(getLocalUserInfo())) {
                    if (roomUserInfo.bUserRight == 1) {
                        return;
                    }
                    dealMore(roomUserInfo, videoChannel);
                } else {
                    dealMore(roomUserInfo, videoChannel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For the local user, the stored bDataState decides, and the local main view opens on 2. For
     * others, the state given in the callback decides, and the remote main view opens on 2.
     * Nothing here closes a main view.
     */
    private void dealMainVideo(RoomUserInfo userInfo, byte userDataState ) {
        if (videoManager == null) {
            return;
        }
        if (userInfo.dwUserID == getLocalUserInfo().dwUserID) {
            if (userInfo.bDataState == 2) {
                Log.i(TAG, "open local main video");
                videoManager.openLocalMainVideo();
            }
        } else if (userDataState == 2) {
            Log.i(TAG, "open remote main video");
            videoManager.openRemoteMainVideo(userInfo);
        }
    }

    /**
     * Brings views in line with a user's current state when they appear or after a reconnect: main
     * view for data state 2, the VNC listener for VNC state 2, and one view per channel already at
     * state 2.
     */
    private void dealUserEnterExistMain(RoomUserInfo userInfo) {
        if(videoManager == null || userInfo == null)
            return;
        if(userInfo.bDataState == 2){
            videoManager.openRemoteMainVideo(userInfo);
        }

        if(userInfo.bVNCState == 2 && userVNCStateListener != null) {
            userVNCStateListener.OnUserVNCStateChange(userInfo.dwUserID, userInfo.bVNCState);
        }

        long count = userInfo.vclmgr.getChannelCount();
        for(int i = 0; i < count; i++) {
            if(userInfo.vclmgr.getChannelState(i) == 2)
                videoManager.openUserVideo(userInfo.dwUserID, (byte)i);
        }
    }

    /**
     * Each call replays the full cache to the new manager, so setting a manager again delivers the
     * history again.
     */
    public void setChatManager(ChatManager chatManager) {
        this.chatManager = chatManager;
        initChatMessage();
    }

    private void initChatMessage() {
        if (chatManager == null) {
            return;
        }
        for (int i = 0; i < cacheChatMsg.size(); i++) {
            chatManager.addChatMessage(cacheChatMsg.get(i));
        }
    }

    public int isHasChatRight(long userID) {
        int chatRight = 0;
        // userID 0 means public chat, checked against isRoomPubChat; any other ID is private,
        // checked against isRoomP2PChat. Example: with private chat off, isHasChatRight(42) gives
        // CHAT_RIGHT_P2P (-2), while isHasChatRight(0) still gives SUCCESS.
        if (userID == 0 && !isRoomPubChat) {    // 房间关闭公聊
            chatRight = CHAT_RIGHT_PUB;
        } else if (userID != 0 && !isRoomP2PChat) {  // 私聊权限
            chatRight = CHAT_RIGHT_P2P;
        } else {
            chatRight = SUCCESS;
        }
        return chatRight;
    }

    private void addChatMessage(long dwSrcUserID,
                                long dwDstUserID,
                                long dwColor,
                                String szText) {
        FsChatMessage temp = new FsChatMessage(
                new ChatMessage(dwSrcUserID,
                                dwDstUserID,
                                dwColor,
                                szText));
        // Messages are cached even with no chat manager so setChatManager can replay them.
        // localStateUpdate is notified only when it is set.
        cacheChatMsg.add(temp);
        if (chatManager != null) {
            chatManager.addChatMessage(temp);
        }
        if (localStateUpdate != null) {
            localStateUpdate.updateChatInfo();
        }
    }

    public FsChatMessage sendChatMessage(long dstUserID, String chatMsg) {
        // Builds a message from the local user to dstUserID, caches it for any later ChatManager
        // and sends it natively. Unlike incoming messages, it is not passed to chatManager or
        // localStateUpdate here.
        FsChatMessage mFsChatMessage = null;

        ChatMessage chatMessage = new ChatMessage();
        chatMessage.nSrcUserID = getLocalUserInfo().dwUserID;
        chatMessage.nDstUserID = dstUserID;
        chatMessage.strMessage = chatMsg;
        mFsChatMessage = new FsChatMessage(chatMessage);
        cacheChatMsg.add(mFsChatMessage);
        meetingRoomConfState.ChatMsg(chatMessage.nSrcUserID,
                chatMessage.nDstUserID, chatMessage.strMessage);
        return mFsChatMessage;
    }

    /**
     * Optional. It is notified from OnUserVNCState, and from dealUserEnterExistMain when a user
     * already has VNC state 2.
     */
    private OnUserVNCStateListener userVNCStateListener;
    public interface OnUserVNCStateListener{
        void OnUserVNCStateChange(long userID, byte bVNCState);
    }

    public void setOnUserVNCStateListener(OnUserVNCStateListener vncStateListener) {
        this.userVNCStateListener = vncStateListener;
    }

    @Override
    public void OnUserOnline(RoomUserInfo userInfo) {
        Log.i(TAG, "OnUserOnline");
        addUser(userInfo);

        dealUserEnterExistMain(userInfo);
    }

    @Override
    public void OnUserEnter(RoomUserInfo userInfo) {
        Log.i(TAG, "OnUserEnter");
        addUser(userInfo);

        dealUserEnterExistMain(userInfo);
    }

    @Override
    public void OnUserEnter(RoomUserInfo[] lsRoomUser) {
        Log.i(TAG, "OnUserEnter");
        // All users are added before any views are opened, so the list and count are complete
        // before video work starts.
        for (RoomUserInfo item: lsRoomUser) {
            addUser(item);
        }

        for (RoomUserInfo item:lsRoomUser) {
            dealUserEnterExistMain(item);
        }
    }

    @Override
    public void OnUserLeave(long dwUserID) {
        Log.i(TAG, "OnUserLeave");
        // Closes views with the map entry before it is removed. The entry is null if the ID was
        // never added.
        if (videoManager != null){
            videoManager.closeUserVideo(userMap.get(dwUserID));
        }
        removeUserById(dwUserID);
    }

    @Override
    public void OnUserAVInfoState(long dwStateUserID) {
        Log.i(TAG, "OnUserAVInfoState");
       // Refreshes the entry from UserManager without any video action.
       updateUser(UserManager.GetInstance().GetUser(dwStateUserID));
    }

    @Override
    public void OnUserAudioState(long dwStateUserID, byte bMediaID, byte bAudioState) {
        Log.i(TAG, "OnUserAudioState");
        RoomUserInfo userInfo =  UserManager.GetInstance().GetUser(dwStateUserID);
        updateUser(userInfo);

        // Audio changes of the local user are reported with -1 in the video, input and right
        // slots.
        if (dwStateUserID == getLocalUserInfo().dwUserID) {
            if(localStateUpdate != null){
                localStateUpdate.updateLocalUserState(bAudioState, (byte)-1, (byte)-1, (byte) -1);
            }
        }
    }

    @Override
    public void OnUserDataState(long dwStateUserID, byte bDataState) {
        Log.i(TAG, "OnUserDataState");
        RoomUserInfo userInfo = UserManager.GetInstance().GetUser(dwStateUserID);
        updateUser(userInfo);
        if (productType != ProductType.PRODUCT_TYPE_AUDIO_ONLY) {
            dealMainVideo(userInfo, bDataState);
        }

        if (dwStateUserID == getLocalUserInfo().dwUserID) {
            if(localStateUpdate != null)
                localStateUpdate.updateLocalUserState((byte)-1, (byte)-1, bDataState, userInfo.bUserRight);
        }

        if(mainSpeakerChanged!=null)
            mainSpeakerChanged.mainSpeakerChange();
    }

    @Override
    public void OnUserVideoState(long dwStateUserID, byte bState, byte bID) {
        Log.i(TAG, "OnUserVideoState");

        RoomUserInfo roomUserInfo = UserManager.GetInstance().GetUser(dwStateUserID);
        updateUser(roomUserInfo);
        RoomUserInfo loginUser = getLocalUserInfo();
        // Local user: reports the video state, then opens or closes local video based on all its
        // channels together.
        if (roomUserInfo.dwUserID == loginUser.dwUserID) {
            if(localStateUpdate != null)
                localStateUpdate.updateLocalUserState((byte)-1, bState, (byte)-1, (byte)-1);

            if (videoManager != null) {
                // If any local channel is broadcasting the local video is opened, and otherwise
                // all of the local user's video is closed.
                if (hasOpenVideo(loginUser)) {
                    videoManager.openLocalVideo();
                } else {
                    videoManager.closeUserVideo(loginUser);
                }
            }
        } else {
            // Remote user: state 0 closes that channel. State 2 opens it, except that a main
            // speaker gets the main view unless it has more than one channel and some channel at
            // 2. Other states do nothing.
            if(bState == 0){
                if(videoManager != null){
                    videoManager.closeVideo(roomUserInfo.dwUserID, bID);
                }
            } else if (bState == 2) {
                if (videoManager != null) {
                    if(roomUserInfo.bDataState==2){
                        if(roomUserInfo.vclmgr.getChannelCount()>1&&hasOpenVideo(roomUserInfo)){
                            videoManager.openUserVideo(dwStateUserID,bID);
                        }else {
                            videoManager.openRemoteMainVideo(roomUserInfo);
                        }
                    }else {
                        videoManager.openUserVideo(dwStateUserID,bID);
                    }
                }

            }
        }
    }
    /**
     * True if any channel is in state 2; false for a user with no channels.
     */
    private boolean hasOpenVideo(RoomUserInfo roomUserInfo){
        for (int vv=0;vv<roomUserInfo.vclmgr.getChannelCount();vv++){
            if(roomUserInfo.vclmgr.getChannelState(vv)==2){
                return true;
            }
        }
        return false;
    }

    @Override
    public void OnUserVNCState(long dwStateUserID, byte bVNCState) {
        // Forwarded only; the map entry is not refreshed.
        if (userVNCStateListener != null)
            userVNCStateListener.OnUserVNCStateChange(dwStateUserID, bVNCState);
    }

    @Override
    public void OnUserMediaShare(long dwStateUserID, byte bAudioShareID, byte bVideoShareID) {
        // Logged only; no state changes, as for the other callbacks that only log.
        Log.i(TAG, "OnUserMediaShare");
    }

    @Override
    public void OnUserAudioOutMute(long dwStateUserID, byte bAudioOutMute) {
        Log.i(TAG, "OnUserAudioOutMute");
    }

    @Override
    public void OnUserPrivateTalkState(long dwOptUserID, long dwStateUserID, long dwDstUserID, byte bPrivateTalkState, byte bOldState) {
        Log.i(TAG, "OnUserPrivateTalkState");
    }

    @Override
    public void OnProprcessUserPrivateTalkState(PRIVATETALKINFO TalkInfo) {
        Log.i(TAG, "OnProprcessUserPrivateTalkState");
    }

    @Override
    public void OnUserUpdateInfo(RoomUserInfo info) {
        Log.i(TAG, "OnUserUpdateInfo");
        updateUser(info);
    }

    @Override
    public void OnUserWBMarkState(long dwStateUserID, byte bWBMarkState) {
        Log.i(TAG, "OnUserWBMarkState");
    }

    @Override
    public void OnSetRoomMode(byte bMode) {
        Log.i(TAG, "OnSetRoomMode");
    }

    @Override
    public void OnSetRoomLock(byte bLock) {
        Log.i(TAG, "OnSetRoomLock");
    }

    @Override
    public void OnSetRoomRecord(byte bRecord) {
        Log.i(TAG, "OnSetRoomRecord");
    }

    @Override
    public void OnChatMsg(long dwSrcUserID, long dwDstUserID, long dwColor, byte[] szText) {
        try {
            // Decodes the bytes as UTF-8 before caching and dispatch. The checked exception comes
            // from the String constructor that takes a charset name.
            addChatMessage(dwSrcUserID, dwDstUserID, dwColor, new String(szText, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnMeetingCharNotify(String strContent, int nRoolTime) {
        Log.i(TAG, "OnMeetingCharNotify");
    }

    @Override
    public void OnWndState(RoomWndState state, boolean bValidFullMode, boolean b1) {
        Log.i(TAG, "OnWndState");
        RoomUserInfo roomUserInfo =  getLocalUserInfo();
        if(roomUserInfo != null && roomUserInfo.bDataState == 2){
        }
    }

    @Override
    public void OnVNCControlState(long dwSrcUserID, long dwDstUserID, byte bState) {
        Log.i(TAG, "OnVNCControlState");
    }

    @Override
    public void OnAudioParamRep(long dwSrcUserID, long dwDstUserID, RemoteAudioParam param) {
        Log.i(TAG, "OnAudioParamRep");
    }

    @Override
    public void OnVideoParamRep(long dwSrcUserID, long dwDstUserID, RemoteVideoParam param) {
        Log.i(TAG, "OnVideoParamRep");
    }

    @Override
    public void OnSetAudioParamByRemote(AudioParam param) {
        Log.i(TAG, "OnSetAudioParamByRemote");
        // Remote-set audio goes through the same policy merge as local changes.
        setCurAudioParam(param);
    }

    @Override
    public void OnSetVideoParamByRemote(VideoParam param) {
        Log.i(TAG, "OnSetVideoParamByRemote");
        // Ignored when no VideoManager is attached.
        if (videoManager != null) {
            videoManager.setLocalVideoParam(param);
        }
    }

    @Override
    public void OnCameraParamRep(long dwSrcUserID, long dwDstUserID, RemoteCameraParam[] lsParam) {
        Log.i(TAG, "OnCameraParamRep");
    }

    @Override
    public void OnKnockUserNotify(long dwUserID, String szDisplayName, boolean bInLine) {
        Log.i(TAG, "OnKnockUserNotify");
    }

    @Override
    public void OnSendFileNotify(long dwSrcUserID, String guid, String strName, long dwSize, long dwCheckCode, long wSrvAppID, String strSrvAddrLink) {
        Log.i(TAG, "OnSendFileNotify");
    }

    @Override
    public void OnTransDataFileStatus(long dwSrcUserID, long dwDstUserID, String guid, byte bValue) {
        Log.i(TAG, "OnTransDataFileStatus");
    }

    @Override
    public void OnAVMixParamRep(AudioMixParam AudioParam, VideoMixParam VideoParam) {
        Log.i(TAG, "OnAVMixParamRep");
    }

    @Override
    public void OnSysMsg(int nMsgType, String szMsg) {
        Log.i(TAG, "OnSysMsg");
    }

    @Override
    public void OnStartQuickRollCall(long dwSrcUserID, String guidRollCall, long dwDuration) {
        Log.i(TAG, "OnStartQuickRollCall");
    }

    @Override
    public void OnStopQuickRollCall(long dwSrcUserID, String guidRollCall) {
        Log.i(TAG, "OnStopQuickRollCall");
    }

    @Override
    public void OnAckQuickRollCall(long dwSrcUserID, long dwDstUserID, String guidRollCall) {
        Log.i(TAG, "OnAckQuickRollCall");
    }

    @Override
    public void OnUserRight(long dwUserID, byte bUserRight) {
        Log.i(TAG, "OnUserRight");
        // Only refreshes the stored entry; the count and the list listener then follow through
        // updateUser.
        RoomUserInfo userInfo = UserManager.GetInstance().GetUser(dwUserID);
        updateUser(userInfo);
    }

    @Override
    public void OnReqChairRightRet(byte bChairRight, int nResult) {
        Log.i(TAG, "OnReqChairRightRet");
    }

    @Override
    public void OnRoomEnableChat(boolean _b) {
        Log.i(TAG, "OnRoomEnableChat");
    }

    @Override
    public void OnRoomEnableP2PChat(boolean _b) {
        Log.i(TAG, "OnRoomEnableP2PChat");
        // Read later by isHasChatRight. OnRoomEnableChat changes neither flag.
        isRoomP2PChat = _b;
    }

    @Override
    public void OnRoomEnablePubChat(boolean _b) {
        Log.i(TAG, "OnRoomEnablePubChat");
        isRoomPubChat = _b;
    }

    @Override
    public void OnRoomEnableSendFile(boolean _b) {
        Log.i(TAG, "OnRoomEnableSendFile");
    }

    @Override
    public void OnRoomEnableSaveWB(boolean _b) {
        Log.i(TAG, "OnRoomEnableSaveWB");
    }

    @Override
    public void OnRoomReservePresenterVideo(boolean _b) {
        Log.i(TAG, "OnRoomReservePresenterVideo");
    }

    @Override
    public void OnUserEnableChat(long dwUserID, boolean _b) {
        Log.i(TAG, "OnUserEnableChat");
        updateUser(UserManager.GetInstance().GetUser(dwUserID));
    }

    @Override
    public void OnVideoPollPreNotify(long dwSrcUserID, long dwVideoUserID, byte bID, long dwRemainTime) {
        Log.i(TAG, "OnVideoPollPreNotify");
    }

    @Override
    public void OnOSDParamNoitfy(VideoOSDParam param) {
        Log.i(TAG, "OnOSDParamNoitfy");
    }

    @Override
    public void OnSilentNotify() {
        Log.i(TAG, "OnSilentNotify");
        // For each remote user with an open view, closes the views of channels now in state 0. The
        // local user is skipped, and nothing is closed without a VideoManager.
        Iterator<Map.Entry<Long, RoomUserInfo>> iterator = userMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, RoomUserInfo> entry = iterator.next();
            RoomUserInfo userInfo = entry.getValue();
            if (userInfo.dwUserID != getLocalUserInfo().dwUserID) {
                if (videoManager != null) {
                    if (!videoManager.isOpenVideo(userInfo.dwUserID)) {
                        continue;
                    }
                }

                for (int j = 0; j < userInfo.vclmgr.getChannelCount(); ++j) {
                    byte state = userInfo.vclmgr.getChannelState(j);
                    if (state == 0) {
                        VideoChannel videoChannel = userInfo.vclmgr.getChannel((byte) j);
                        if (videoManager != null) {
                                videoManager.closeVideo(userInfo.dwUserID,videoChannel.bID);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void OnUserKicked(long dwKickUserID) {
        Log.i(TAG, "OnUserKicked");
        if (localStateUpdate != null) {
            // Passes the kicked ID to the same roomClosed callback that ROOM_CLOSED and
            // SESSION_CLOSED use.
            localStateUpdate.roomClosed(dwKickUserID);
        }
    }

    @Override
    public void OnCloseRoom(int nReason) {
        Log.i(TAG, "OnCloseRoom");
        if (localStateUpdate != null) {
            localStateUpdate.roomClosed(ROOM_CLOSED);
        }
    }

    @Override
    public void OnAddFile(WFILELISTITEM pFileItem) {
        Log.i(TAG,"OnAddFile"+pFileItem);
        // File and directory events both go to DocManager's add and del.
        DocManager.add(pFileItem);
    }

    @Override
    public void OnDelFile(String guidFile) {
        DocManager.del(guidFile);
    }

    @Override
    public void OnAddDir(WFILELISTITEM pFileItem) {
        DocManager.add(pFileItem);
    }

    @Override
    public void OnDelDir(String guidFile) {
        DocManager.del(guidFile);
    }

    @Override
    public void OnRenameRep(String guidFile, String wsFileDisaplayName, long wResult) {
        DocManager.rename(guidFile, wsFileDisaplayName, wResult);
    }

    @Override
    public void OnMoveFileRep(String guidFile, String guidNDir, long wResult) {
        DocManager.moveDir(guidFile, guidNDir, wResult);
    }

    @Override
    public void OnSessionReconnecting(long wSessionID) {
        Log.i(TAG, "HstMeetingManager: " + "OnSessionReconnecting");
        if (localStateUpdate != null) {
            // true marks a reconnect in progress; OnSessionReconnected later sends false.
            localStateUpdate.sessionReconnect(true);
        }
    }

    @Override
    public void OnSessionReconnected(long wSessionID) {
        Log.i(TAG, "HstMeetingManager: " + "OnSessionReconnected");
        if (localStateUpdate != null) {
            localStateUpdate.sessionReconnect(false);
        }
        // After a reconnect, replays every known user's state to reopen main, VNC and channel
        // views.
        Iterator<Map.Entry<Long, RoomUserInfo>> iterator = userMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, RoomUserInfo> entry = iterator.next();
            RoomUserInfo userInfo = entry.getValue();
            dealUserEnterExistMain(userInfo);
        }
    }

    @Override
    public void OnSessionClosed(long wSessionID) {
        Log.i(TAG, "HstMeetingManager: " + "OnSessionClosed");
        if (localStateUpdate != null) {
            localStateUpdate.roomClosed(SESSION_CLOSED);
        }
    }

    public interface MainSpeakerWndListener {
        void onMainSpeakerLayoutListener(int layoutInfo, boolean isFullMode,
                                         long dwMainUserID, int width);
    }

    /**
     * In updateLocalUserState, -1 marks slots that did not change. The audio callback fills the
     * first, the video callback the second, and the data-state callback the third along with the
     * right.
     */
    public interface LocalStateUpdate {
        void updateLocalUserState(byte audioState, byte videoState,
                                  byte inputState, byte userRight);
        void updateUserNum(int num);
        void roomClosed(long flag);
        void updateChatInfo();
        void sessionReconnect(boolean reconnect);
    }

    public interface MainSpeakerChanged{
        void mainSpeakerChange();
    }

    public interface UserInfoUpdate{
        void updateUserInfo(ArrayList<RoomUserInfo> list);
    }

    public interface InitMeetingListener{
        void InitMeetingComplete(ProductType productType);
    }

    public enum ProductType {
        PRODUCT_TYPE_NORMAL,
        PRODUCT_TYPE_CULTIVATE,
        PRODUCT_TYPE_AUDIO_ONLY;
    }

    /**
     * Supplied by the UI. Each call site here checks it for null, so the manager runs without any
     * views.
     */
    public interface VideoManager {
        void openLocalMainVideo();
        void openLocalVideo();
        void openRemoteMainVideo(RoomUserInfo roomUserInfo);
        int openUserVideo(long dest_id, int chn_id);
        void closeAllVideo();
        void closeVideo(long userId,int id);
        void closeUserVideo(RoomUserInfo roomUserInfo);
        void setLocalVideoParam(VideoParam videoParam);
        boolean isOpenVideo(long id);
        ArrayList<BaseScreen> getScreens();
        void followVideos(RECORD_VIDEOITEMPOS[] items);
    }

    /**
     * Receives single messages, both live ones and the replay from cacheChatMsg.
     */
    public interface ChatManager {
        void addChatMessage(FsChatMessage fsChatMessage);
    }

}
