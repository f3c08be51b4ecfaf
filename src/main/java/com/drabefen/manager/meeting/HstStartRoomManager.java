/*
 * Runs one room startup at a time: enterRoom (login type 1, with username and password) or
 * joinRoom (login type 2, unregistered, with nickname) writes login fields into the shared
 * ConfDataContainer cache, starts a StartupRoomConfState and posts itself on a Handler as a
 * 60-second timeout. The startup object reports back through the StartupRoomConfStateNotify
 * callbacks, which record the state, remove the timeout, clear the in-progress flag and pass each
 * event to the registered StartRoomListener. Close, failure and timeout paths go through cancel(),
 * which exits the room and destroys the startup object unless the last state was above 6. A
 * password prompt is answered by calling enterRoomByPassword, which resumes the same startup
 * object.
 */
package com.drabefen.manager.meeting;

import android.os.Handler;

import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.StartupRoomConfState;
import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;

public class HstStartRoomManager implements StartupRoomConfStateNotify, Runnable {

    private static HstStartRoomManager instance;

    private StartupRoomConfState startupRoomConfState;

    /**
     * 60 * 1000 = 60000 ms, the delay after which run() aborts a start that has not progressed.
     */
    private final int timeout = 60*1000; //超时时间， 单位为毫秒

    /**
     * Last state from OnState, reset to 0 on each start; values above 3 stop the timeout and
     * values above 6 make cancel skip teardown.
     */
    private int iState;

    public static HstStartRoomManager getInstance() {
        if (instance == null) {
            instance = new HstStartRoomManager();
        }

        return instance;
    }

    public void setStartRoomListener(StartRoomListener listener) {
        this.listener = listener;
    }

    public interface StartRoomListener {
        void onSessionClose();
        void OnState(int state);
        void InputRoomPassword(String roomPassword);
        void OnActionResult(int result);
    }

    private StartRoomListener listener;

    /**
     * Set while a start is in flight so repeated enterRoom or joinRoom calls are ignored; cleared
     * by cancel, the close callbacks, OnActionResult and InputRoomPassword.
     */
    private boolean bEnter = false;

    private String username;
    private String password;

    private Handler handler;

    public void setLoginParam(String userName, String password) {
        this.username = userName;
        this.password = password;
    }

    private HstStartRoomManager() {
        iState = 0;
        // A no-argument Handler binds to the Looper of the thread that constructs it, so the
        // timeout's run() executes on the thread that first called getInstance.
        handler = new Handler();
    }


    //进入房间

    public void enterRoom(long roomId) {

        if (!bEnter) {

            bEnter = true;
            iState = 0;

            // The cached LoginParam is modified in place and written back, so fields not set here
            // keep their earlier cached values.
            LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
            loginParam.strLastUserName = this.username;
            loginParam.strUserPassword = this.password;
            loginParam.nUserLoginType = 1;
            loginParam.bLoginWithUnRegister = false;
            loginParam.dwLoginRoomID = roomId;
            // Clears any room password from an earlier attempt; a password reaches the cache only
            // through enterRoomByPassword.
            loginParam.strRoomPassword = null;
            ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
            ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(roomId);

            if (startupRoomConfState == null) {
                initStartupRoomConfState();
            } else {
                // An existing startup object is reused, with this manager registered again as its
                // callback target.
                startupRoomConfState.initAction(this);
            }
            startupRoomConfState.StartupMeetingRoom();
            // Posted after StartupMeetingRoom; unless OnState above 3, a result, a password prompt
            // or a close removes it first, run() fires after 60 s.
            handler.postDelayed(this, timeout);

        }

    }

    public void initStartupRoomConfState() {
        startupRoomConfState = new StartupRoomConfState();
        startupRoomConfState.initAction(this);
    }

    public void joinRoom(long roomId, String strNickName) {

        if (!bEnter) {
            bEnter = true;
            iState = 0;
            //获取本地登录信息
            LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
            loginParam.nUserLoginType = 2;
            loginParam.bLoginWithUnRegister = true;
            loginParam.dwLoginRoomID = roomId;
            loginParam.strLastNickName = strNickName;
            loginParam.strRoomPassword = null;
            ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(roomId);
            //保存登录信息
            ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
            // Unlike enterRoom, the updated login info is also persisted with
            // saveLoginParamFromCache.
            ConfDataContainer.getInstance().saveLoginParamFromCache();


            if (startupRoomConfState == null) {
                initStartupRoomConfState();
            }
            startupRoomConfState.StartupMeetingRoom();
            //指定时间未连接上服务器
            handler.postDelayed(this, timeout);
        }

    }

    /**
     * Meant to follow the InputRoomPassword callback: the password goes into the cached and saved
     * login info, then the existing startup object continues with
     * StartupMeetingRoomWhenInputRoomPassWord.
     */
    public void enterRoomByPassword(String password) {

        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.strRoomPassword = password;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();

        if (startupRoomConfState == null) {
            initStartupRoomConfState();
        }
        startupRoomConfState.StartupMeetingRoomWhenInputRoomPassWord();

    }

    /**
     * Always clears the flag and the timeout first. With iState 7 it returns there, leaving the
     * room and startup object as they are; with iState 5 it exits the meeting room, cancels
     * startup and destroys the object.
     */
    public void cancel() {

        bEnter = false;
        handler.removeCallbacks(this);

        if (startupRoomConfState == null || iState > 6) {
            return;
        }

        ConfDataContainer.getInstance().exitMeetingRoom();

        startupRoomConfState.CancelStartup();
        destroyStartupRoomConfState();


    }

    /**
     * Calls finalize directly and drops the reference, so the next start builds a new object
     * through initStartupRoomConfState.
     */
    public void destroyStartupRoomConfState() {

        if (startupRoomConfState != null) {
            startupRoomConfState.finalize();
            startupRoomConfState = null;
        }

    }

    @Override
    public void OnUserCancel() {
        System.out.println("MyStartupRoomConfStateNotify: OnUserCancel");
        handler.removeCallbacks(this);
        bEnter = false;
        // cancel may tear down the startup object; the listener hears only onSessionClose, the
        // same as for the other close paths and the timeout.
        cancel();
        if (listener != null) {
            listener.onSessionClose();
        }
    }

    @Override
    public void OnSessionClosed() {
        System.out.println("MyStartupRoomConfStateNotify: OnSessionClosed");
        handler.removeCallbacks(this);
        bEnter = false;
        cancel();
        if (listener != null) {
            listener.onSessionClose();
        }
    }

    @Override
    public void OnSessionCreateFailed() {
        System.out.println("MyStartupRoomConfStateNotify: OnSessionCreateFailed");
        handler.removeCallbacks(this);
        bEnter = false;
        cancel();
        if (listener != null) {
            listener.onSessionClose();
        }
    }


    @Override
    public void OnState(int nState) {

        // Example: state 3 leaves the 60 s timer running, state 4 removes it; every state is still
        // forwarded to the listener.
        iState = nState;

        if (nState > 3) {
            handler.removeCallbacks(this);
        }

        System.out.println("MyStartupRoomConfStateNotify: OnState=" + nState);
        if (listener != null) {
            listener.OnState(nState);
        }

    }

    @Override
    public void InputRoomPassword(String roomPassword) {
        System.out.println("MyStartupRoomConfStateNotify: InputRoomPassword");
        // The startup object is kept, unlike the close paths, so enterRoomByPassword can resume
        // it.
        handler.removeCallbacks(this);
        bEnter = false;
        if (listener != null) {
            listener.InputRoomPassword(roomPassword);
        }
    }


    @Override
    public void OnActionResult(int nErrorCode) {

        // Passes the error code through unchanged; cancel is not called, so the startup object
        // stays in place.
        bEnter = false;
        handler.removeCallbacks(this);
        if (listener != null) {
            listener.OnActionResult(nErrorCode);
        }
    }

    @Override
    public void OnNeedUpdate(boolean nLocalVersion, String strConfigVersion,
                             String[] vAllLanguageVersion) {

        // The version arguments are not used or forwarded; startup continues through
        // StartupMeetingRoomWhenUpdateLater without notifying the listener.
        System.out.println("MyStartupRoomConfStateNotify: OnNeedUpdate");
        if (startupRoomConfState == null) {
            initStartupRoomConfState();
        }

        startupRoomConfState.StartupMeetingRoomWhenUpdateLater();

    }

    @Override
    public void run() {
        // Timeout path: tears down through cancel, then reports onSessionClose like the native
        // close callbacks.
        cancel();
        if (listener != null) {
            listener.onSessionClose();
        }
    }
}
