/*
 * Keeps one shared set of audio parameters and drives users' speech states. Parameters given to
 * setCurAudioParam are merged field by field with a server policy set earlier, then pushed to the
 * native conference container. Speech requests enter through broadcastAudio, which checks
 * permissions and routes to a state change sent through the MeetingRoomConfState given by
 * setMeetingRoomConfState. That object must be set before any state change is made. States are
 * sent as 0 for none, 1 for waiting and 2 for a granted request.
 */
package com.drabefen.manager.model;

import android.util.Log;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

public class AudioModel {
    /**
     * Marks a policy field as unset, so the caller's value is used for that field instead.
     */
    public static final int NULL_INT = -1;
    private static final String TAG = "AudioModel";
    private static AudioModel instance;

    private MeetingRoomConfState meetingRoomConfState;
    private AudioParam audioParamPolicy = null; //服务器音频参数限制
    private AudioParam curAudioParam = new AudioParam();

    public static AudioModel getInstance() {
        if (instance == null) {
            instance = new AudioModel();
        }
        return instance;
    }

    /**
     * Drops the shared instance, so the next getInstance starts with no policy and default
     * parameters.
     */
    static void releaseObj() {
        if (instance != null) {
            instance = null;
        }
    }

    public void setAudioParamPolicy(AudioParam audioParamPolicy) {
        this.audioParamPolicy = audioParamPolicy;
    }

    /**
     * Without a policy, the passed object itself becomes the current parameters. With a policy,
     * each policy field wins unless it holds NULL_INT: policy nAGC = -1 with caller nAGC = 1 gives
     * 1, while policy nAEC = 0 forces 0 whatever the caller sent. A null argument changes and
     * applies nothing.
     */
    public void setCurAudioParam(AudioParam audioParam) {
        if (curAudioParam != null && audioParam != null) {
            if (audioParamPolicy != null) {
                curAudioParam.nEncoderID = (audioParamPolicy.nEncoderID == NULL_INT) ? audioParam.nEncoderID : audioParamPolicy.nEncoderID;
                curAudioParam.nAGC = (audioParamPolicy.nAGC == NULL_INT) ? audioParam.nAGC : audioParamPolicy.nAGC;
                curAudioParam.nANS = (audioParamPolicy.nANS == NULL_INT) ? audioParam.nANS : audioParamPolicy.nANS;
                curAudioParam.nAEC = (audioParamPolicy.nAEC == NULL_INT) ? audioParam.nAEC : audioParamPolicy.nAEC;
                curAudioParam.nVAD = (audioParamPolicy.nVAD == NULL_INT) ? audioParam.nVAD : audioParamPolicy.nVAD;
                curAudioParam.nFEC = (audioParamPolicy.nFEC == NULL_INT) ? audioParam.nFEC : audioParamPolicy.nFEC;

                curAudioParam.bAudioEngine = (audioParamPolicy.bAudioEngine == NULL_INT) ? audioParam.bAudioEngine : audioParamPolicy.bAudioEngine;
                curAudioParam.nCapDevIndex = (audioParamPolicy.nCapDevIndex == NULL_INT) ? audioParam.nCapDevIndex : audioParamPolicy.nCapDevIndex;
                curAudioParam.nPlayDevIndex = (audioParamPolicy.nPlayDevIndex == NULL_INT) ? audioParam.nPlayDevIndex : audioParamPolicy.nPlayDevIndex;
                curAudioParam.nCapVolume = (audioParamPolicy.nCapVolume == NULL_INT) ? audioParam.nCapVolume : audioParamPolicy.nCapVolume;
                curAudioParam.nPlayVolume = (audioParamPolicy.nPlayVolume == NULL_INT) ? audioParam.nPlayVolume : audioParamPolicy.nPlayVolume;
                // Auto volume adjustment has no policy override and always comes from the caller.
                curAudioParam.bCapVolumeAutoAdjust = audioParam.bCapVolumeAutoAdjust;
            } else {
                this.curAudioParam = audioParam;
            }

            // The result is pushed to the native side on every call with a non-null argument, even
            // when no field changed.
            ConfDataContainer.getInstance().ApplyAudioParam(curAudioParam);
        }
    }

    public AudioParam getCurAudioParam() {
        return curAudioParam;
    }

    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    //语音控制接口：申请语音、避音、拒绝和同意语音申请。
    public boolean broadcastAudio(BaseUser user) {
        if (user.isLocalUser()) {
            return broadcastLocalUserAudio(user);
        }
        return broadcastRemoteUserAudio(user);
    }

    //对本地用户进行语音状态操作。
    private boolean broadcastLocalUserAudio(BaseUser user) {
        if (!user.checkAudioPermission()) {
            LogUtil.w(TAG, "local user is listener do not have right, user = " + user.getNickName());
            return false;
        }

        // Attendees toggle between no speech and waiting, so a second call withdraws their
        // request. Anyone else moves straight between granted and none.
        if (user.isAttender()) {
            if (user.isSpeechNone()) {
                startAudioBroadcastWait(user);
            } else {
                stopAudioBroadcastNone(user);
            }
        } else {
            //管理者，有避音权限
            switchAudioWithAudioDone(user);
        }
        return true;
    }

    //对远端用户进行语音状态操作。
    private boolean broadcastRemoteUserAudio(BaseUser user) {
        if (!user.checkAudioPermission()) {
            LogUtil.w(TAG, "remote user is listener do not have right, user = " + user.getNickName());
            return false;
        }

        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Controlling a remote user needs both the target's audio permission and the local user's
        // remote-control permission; if either is missing, the method returns false and sends no
        // state.
        if (!localUser.checkControlRemotePermission()) {
            return false;
        }
        switchAudioWithAudioDone(user);
        return true;
    }

    private void switchAudioWithAudioDone(BaseUser user) {
        //避音
        if (user.isSpeechDone()) {
            stopAudioBroadcastNone(user);
        } else {
            //同意申请
            startAudioBroadcastDone(user);
        }
    }

    public void stopLocalUserAudioBroadcast() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Skips the send when the local user is already at none, so repeated calls send nothing
        // extra.
        if (!localUser.isSpeechNone()) {
            stopAudioBroadcastNone(localUser);
        }
    }

    public void startLocalUserAudioBroadcast() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Only raises the local user to waiting; without permission it does nothing and reports
        // nothing.
        if (localUser.checkAudioPermission()) {
            Log.i(TAG, "Broadcast localUser wait");
            startAudioBroadcastWait(localUser);
        }
    }

    //改变用户的语音状态：无语音
    private void stopAudioBroadcastNone(BaseUser user) {
        meetingRoomConfState.UserAudioState(user.getUserID(), (byte) 0, (byte) 0);
    }

    //改变用户的语音状态：等待
    private void startAudioBroadcastWait(BaseUser user) {
        meetingRoomConfState.UserAudioState(user.getUserID(), (byte) 0, (byte) 1);
    }

    private void startAudioBroadcastDone(BaseUser user) {
        meetingRoomConfState.UserAudioState(user.getUserID(), (byte) 0, (byte) 2);
    }
}
