/*
 * Pauses the local user's meeting audio during a phone call and restores it afterwards. A BaseDto
 * of type 106, handled on the main thread, triggers a check that compares the telephony off-hook
 * state with callAudioState to detect when a call starts or ends. At the start it remembers
 * whether the user was speaking, mutes the music stream and stops the audio broadcast. At the end
 * it restores the volume and restarts audio at once if the session is RECONNECTED. Otherwise
 * recovery waits until the connect state listener sees RECONNECTED. onDestroy cancels the Wi-Fi
 * timer and unregisters both subscriptions.
 */
package com.drabefen.fastmeetingcloud.model;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.NetUtils;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallReconnectModel {

    private static final String TAG = "CallReconnectModel";
    /**
     * Sentinel meaning no music volume has been saved yet.
     */
    private static final int DEFAULT_INVALID_VOLUME = -100;
    /**
     * 1000 * 60 * 5 = 300000 ms, which is five minutes.
     */
    private static final int WIFI_TIME_OUT = 1000 * 60 * 5;

    private Handler handler;

    private RoomConnectStateListener listener;
    private MeetingModel meetingModel;
    private AudioModel audioModel;
    private boolean isNeedRecoverAudio = true;
    private boolean isLastSpeechNone = true;
    private CallAudioState callAudioState = CallAudioState.CALL_NONE;
    private int lastMusicVolume;

    public CallReconnectModel() {
        lastMusicVolume = DEFAULT_INVALID_VOLUME;
        // The no-argument Handler binds to the constructing thread's Looper, so this model must be
        // created on a Looper thread.
        handler = new Handler();
        listener = new RoomConnectStateListener();

        meetingModel = MeetingModel.getInstance();
        audioModel = AudioModel.getInstance();

        EventBus.getDefault().register(this);
        meetingModel.addConnectStateListener(listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneCallStateChangedEvent(BaseDto baseDto) {
        switch (baseDto.getType()) {
            case 106:
                onPhoneStateChanged();
                break;
            default:
                break;
        }
    }

    private void onPhoneStateChanged() {
        // Off-hook while not CALLING starts a call, and not off-hook while CALLING ends it.
        // Repeated events in the same state, or ringing before pickup, change nothing.
        if (isCalling() && !isCallStateCalling()) {
            onPhoneCalling();
        } else if (!isCalling() && isCallStateCalling()) {
            LogUtil.i(TAG, "onPhoneCallFinished() called by onPhoneStateChanged()");
            onPhoneCallFinished();
        }
    }

    private boolean isCallStateCalling() {
        return callAudioState == CallAudioState.CALLING;
    }

    /**
     * 是否处于通话中（摘机状态）
     */
    private boolean isCalling() {
        // Without a TelephonyManager the state stays idle, so no call is ever detected.
        int callState = TelephonyManager.CALL_STATE_IDLE;
        TelephonyManager telephonyManager = (TelephonyManager) HstApplication.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            callState = telephonyManager.getCallState();
        }

        return callState == TelephonyManager.CALL_STATE_OFFHOOK;
    }

    /**
     * 电话接通时：
     * 1) 记录通话前是否在发言
     * 2）静音媒体音量
     * 3）有网络时停止本地音频广播
     * 4）WiFi网络下超时后不再恢复音频
     */
    private void onPhoneCalling() {
        callAudioState = CallAudioState.CALLING;

        isNeedRecoverAudio = true;
        // Taken before dealAudioDisable stops the broadcast, so it reflects whether the user spoke
        // before the call.
        isLastSpeechNone = UserModel.getInstance().getLocalUser().isSpeechNone();

        switchMusicVolumeMute(true);
        dealAudioDisable();

        if (NetUtils.isWifiNetwork()) {
            // The timer only clears the recovery flag. For example, a Wi-Fi call lasting six
            // minutes ends with audio left off.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isNeedRecoverAudio = false;
                }
            }, WIFI_TIME_OUT);
        }
    }

    private void onPhoneCallFinished() {
        // The null token removes every pending callback, including the Wi-Fi timer. A call shorter
        // than five minutes therefore keeps the recovery flag.
        handler.removeCallbacksAndMessages(null);

        switchMusicVolumeMute(false);

        // Audio is restored only once the session is RECONNECTED. Otherwise the state marks a
        // pending recovery for the listener.
        if (meetingModel.getConnectState() == MeetingModel.SessionState.RECONNECTED) {
            dealAudioRecover();
        } else {
            callAudioState = CallAudioState.CALL_DONE_NO_RECOVER_AUDIO;
        }
    }

    private void dealAudioDisable() {
        if (NetUtils.isNetworkAvailable()) {
            LogUtil.i(TAG, "net is connected, could disable audio ");
            audioModel.stopLocalUserAudioBroadcast();
        }
    }

    private void dealAudioRecover() {
        if (shouldOpenLocalUserAudio()) {
            audioModel.startLocalUserAudioBroadcast();
        }
        // Clearing the flag and moving to CALL_DONE_AUDIO_RECOVERED stops the listener from
        // recovering a second time.
        isNeedRecoverAudio = false;
        callAudioState = CallAudioState.CALL_DONE_AUDIO_RECOVERED;
    }

    private boolean shouldOpenLocalUserAudio() {
        return !isLastSpeechNone && isNeedRecoverAudio;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);

        meetingModel.removeConnectStateListener(listener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 静音或恢复媒体音量
     *
     * @param mute mute (true); open (false)
     */
    private void switchMusicVolumeMute(boolean mute) {
        AudioManager audioManagerMusic = (AudioManager) HstApplication.getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (mute) {
            // If the saved volume is zero, nothing is muted, and the restore branch later skips it
            // as well.
            lastMusicVolume = audioManagerMusic.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (lastMusicVolume != 0) {
                audioManagerMusic.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
        } else {
            // Restores only a real saved volume. The sentinel and zero are both left alone.
            if (lastMusicVolume != DEFAULT_INVALID_VOLUME && lastMusicVolume != 0) {
                audioManagerMusic.setStreamVolume(AudioManager.STREAM_MUSIC, lastMusicVolume,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
        }
    }

    /**
     * 通话结束后会议重连成功时恢复音频
     */
    private class RoomConnectStateListener extends MeetingModel.SimpleConnectStateListener {

        // connect state
        @Override
        public void onSessionStateChanged(MeetingModel.SessionState sessionState, long wSessionID) {
            // Acts only while a finished call is waiting for recovery and the session reports
            // RECONNECTED.
            if (shouldRecoverAudio(sessionState)) {
                dealAudioRecover();
            }
        }

        private boolean shouldRecoverAudio(MeetingModel.SessionState sessionState) {
            return callAudioState == CallAudioState.CALL_DONE_NO_RECOVER_AUDIO &&
                    sessionState == MeetingModel.SessionState.RECONNECTED;
        }
    }

    /**
     * A call moves from CALL_NONE to CALLING and then to one of the two done states.
     * CALL_DONE_NO_RECOVER_AUDIO becomes CALL_DONE_AUDIO_RECOVERED on reconnect, and the next call
     * returns to CALLING.
     */
    enum CallAudioState {
        CALL_NONE,
        CALLING,
        CALL_DONE_NO_RECOVER_AUDIO,
        CALL_DONE_AUDIO_RECOVERED
    }
}
