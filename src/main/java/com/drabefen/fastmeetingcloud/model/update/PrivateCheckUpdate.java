/*
 * Checks for an update against a private server through a native LoginConfState, with a 30-second
 * timeout. checkUpdate creates the state if needed, stores the callback, arms the timeout and
 * starts the native check; the native side answers through the LoginConfStateNotify methods.
 * Success, failure, timeout and cancel all go through releaseAndInvokeCallback. It marks the check
 * finished and drops the timeout at once, then cancels and frees the native state on a worker
 * thread. Finally it posts the matching callback to the main thread, where the per-check fields
 * are cleared.
 */
package com.drabefen.fastmeetingcloud.model.update;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager.CheckUpdateCallBack;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager.CheckUpdateState;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.nativeapi.interfaces.LoginConfState;
import com.drabefen.nativeapi.interfaces.LoginConfStateNotify;

class PrivateCheckUpdate extends BaseCheckUpdate implements LoginConfStateNotify {

    private static final String TAG = "PrivateCheckUpdate";
    private LoginConfState mLoginConfState;

    /**
     * 发起检查更新超时的时间
     */
    private static final int CHECK_UPDATE_TIME_OUT = 30 * 1000;

    /**
     * Created in init on the looper of the thread that calls checkUpdate, and set to null when the
     * check ends.
     */
    private Handler timeOut;

    /**
     * Holds the result between the native notification and the main-thread callback that reads it;
     * mState does the same for failures.
     */
    private UpdateResponse mResponse;

    private CheckUpdateState mState;

    private enum CheckAction {
        CHECK_SUCCESS, CHECK_CANCEL, CHECK_FAIL
    }

    /**
     * A timeout is reported as a failure, not as a cancel.
     */
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            onCheckFail(CheckUpdateState.CHECK_UPDATE_FAIL);
        }
    };

    @Override
    void checkUpdate(CheckUpdateCallBack callBack) {
        // An existing native state is reused. A new state and a new handler are made only after a
        // finished check has released the previous one.
        init();
        mCallBack = callBack;
        //延迟处理超时
        timeOut.postDelayed(timeOutRunnable, CHECK_UPDATE_TIME_OUT);
        mLoginConfState.CheakUpdate();
    }

    @Override
    public void cancelCheckUpdate() {
        // Once an ending has started, a cancel does nothing, so the callback gets one result.
        if (!isCheckFinished) {
            releaseAndInvokeCallback(CheckAction.CHECK_CANCEL);
        }
    }

    @Override
    public void OnSessionClosed() {
        LogUtil.i(TAG, "OnSessionClosed");
        onCheckFail(CheckUpdateState.CHECK_UPDATE_FAIL);
    }

    @Override
    public void OnSessionCreateFailed() {
        LogUtil.i(TAG, "OnSessionCreateFailed");
        onCheckFail(CheckUpdateState.CHECK_UPDATE_FAIL);
    }

    @Override
    public void OnNotNeedUpdate() {
        LogUtil.i(TAG, "OnNotNeedUpdate");
        //表示当前是最新版本
        CheckUpdateHelper.setUpdatable(false);
        // The latest-version case is reported through checkFail with LOCAL_VERSION_LATEST rather
        // than as a success.
        onCheckFail(CheckUpdateState.LOCAL_VERSION_LATEST);
    }


    @Override
    public void OnNeedUpdate(boolean mustBeUpdate, String upgradeVersion,
                             String[] downloadUrls) {
        LogUtil.i(TAG, "OnNeedUpdate, mustBeUpdate = " + mustBeUpdate +
                " strUpgradeVersion:" + upgradeVersion + " lsDownloadUrl:" +
                downloadUrls[0]);
        CheckUpdateHelper.setUpdatable(true);
        UpdateResponse response = new UpdateResponse();
        // mustBeUpdate is inverted, so a forced update arrives with optionalUpdate false. Only the
        // first download URL is kept.
        response.optionalUpdate = !mustBeUpdate;
        response.newVersion = upgradeVersion;
        response.downloadUrl = downloadUrls[0];
        onCheckSuccess(response);
    }

    @Override
    public void OnActionResult(int i) {
        LogUtil.e(TAG, "OnActionResult this must not called in check update, result = " +
                i);
    }

    private void init() {
        if (mLoginConfState == null) {
            mLoginConfState = new LoginConfState();
            mLoginConfState.initAction(this);
            timeOut = new Handler();
        }
    }

    private void onCheckSuccess(UpdateResponse response) {
        this.mResponse = response;
        releaseAndInvokeCallback(CheckAction.CHECK_SUCCESS);
    }

    private void onCheckFail(CheckUpdateState state) {
        this.mState = state;
        releaseAndInvokeCallback(CheckAction.CHECK_FAIL);
    }

    private void releaseAndInvokeCallback(final CheckAction checkAction) {
        // Runs on the calling thread before the worker starts, so the timeout cannot fire while
        // the native cancel is running.
        resetTimeOutAndFinished();
        new Thread(new Runnable() {
            @Override
            public void run() {
                releaseCheckUpdate();
                invokeCallbackByCheckAction(checkAction);
            }
        }).start();
    }

    private void resetTimeOutAndFinished() {
        isCheckFinished = true;
        if (timeOut != null) {
            timeOut.removeCallbacksAndMessages(null);
            timeOut = null;
        }
    }

    private void releaseCheckUpdate() {
        if (mLoginConfState != null) {
            mLoginConfState.CancelLogin();
            mLoginConfState.finalize();
            mLoginConfState = null;
        }
    }

    /**
     * The action is fixed when posting, but mState and mResponse are read when the post runs.
     */
    private void invokeCallbackByCheckAction(final CheckAction checkAction) {
        new Handler(Looper.getMainLooper()).post(new Runnable () {
            public void run() {
                if (mCallBack != null) {
                    if (checkAction == CheckAction.CHECK_CANCEL) {
                        mCallBack.checkCanceled();
                    } else if (checkAction == CheckAction.CHECK_FAIL) {
                        mCallBack.checkFail(mState);
                    } else {
                        mCallBack.checkSuccess(mResponse);
                    }
                    // Fields are cleared only when a callback was present. Clearing
                    // mLoginConfState makes the next check build a new native state.
                    resetParams();
                }
            }
        });
    }

    private void resetParams() {
        mCallBack = null;
        mState = null;
        mResponse = null;
        mLoginConfState = null;
    }

}
