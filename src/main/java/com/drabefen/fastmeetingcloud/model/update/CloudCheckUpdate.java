/*
 * Checks for an update through the UMS agent's checkUpdateNew and posts the outcome to the stored
 * callback on the main thread. Success sets the updatable flag and copies the returned data into
 * an UpdateResponse. Failure maps the error code to a CheckUpdateState, clearing the flag only
 * when the code means the installed version is the latest. isCheckFinished, set on both result
 * paths, keeps cancelCheckUpdate from reporting a cancel once an answer has come. Clearing
 * mCallBack drops a result that is still waiting to be posted.
 */
package com.drabefen.fastmeetingcloud.model.update;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager.CheckUpdateCallBack;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager.CheckUpdateState;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.wbtech.ums.UmsAgent;
import com.wbtech.ums.objects.CheckUpdateCallBackNew;
import com.wbtech.ums.objects.CheckUpdateReq;
import com.wbtech.ums.objects.CheckUpdateRet;

class CloudCheckUpdate extends BaseCheckUpdate {

    private static final String TAG = "CloudCheckUpdate";

    @Override
    void checkUpdate(CheckUpdateCallBack callBack) {
        mCallBack = callBack;
        CheckUpdateReq req = getCloudCheckUpdateReq();
        UmsAgent.checkUpdateNew(HstApplication.getContext(), req, new CheckUpdateCallBackNew() {
            @Override
            public void onCheckSuccess(final CheckUpdateRet checkUpdateRet) {
                // Set before posting, so a cancel made before the posted run no longer calls
                // checkCanceled. It only clears mCallBack, which the posted run checks.
                isCheckFinished = true;
                CheckUpdateHelper.setUpdatable(true);
                final UpdateResponse response = createUpdateResponse(checkUpdateRet);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallBack != null) {
                            mCallBack.checkSuccess(response);
                        }
                    }
                });
            }

            @Override
            public void onCheckFail(int errorCode, String message) {
                isCheckFinished = true;
                final CheckUpdateState state = createCheckUpdateStateAndSetUpdatableFlag(errorCode);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallBack != null) {
                            mCallBack.checkFail(state);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void cancelCheckUpdate() {
        // A cancel after an answer stays silent. Either way mCallBack is cleared, so a result
        // still waiting to be posted is dropped.
        if (mCallBack != null && !isCheckFinished) {
            mCallBack.checkCanceled();
        }
        mCallBack = null;
    }

    //用于获取检查升级的请求体
    private CheckUpdateReq getCloudCheckUpdateReq() {
        CheckUpdateReq checkUpdateReq = new CheckUpdateReq();
        checkUpdateReq.appKey = UmsUtils.getAppKey();
        checkUpdateReq.curVersion = UmsUtils.getVersionName();
        //渠道商
        checkUpdateReq.channel = UmsUtils.getChannel();
        checkUpdateReq.appID = UmsUtils.getAppID();
        checkUpdateReq.lang = SystemUtils.getLanguage();
        return checkUpdateReq;
    }

    private UpdateResponse createUpdateResponse(CheckUpdateRet checkUpdateRet) {
        UpdateResponse response = new UpdateResponse();
        response.title = checkUpdateRet.title;
        response.desc = checkUpdateRet.desc;
        // The agent's updateUrl becomes downloadUrl; the other fields keep their names.
        response.downloadUrl = checkUpdateRet.updateUrl;
        response.newVersion = checkUpdateRet.newVersion;
        response.optionalUpdate = checkUpdateRet.optionalUpdate;
        return response;
    }


    /**
     * For example, -3 or 1004 gives LOCAL_VERSION_LATEST and resets the flag to false. Any other
     * code gives CHECK_UPDATE_FAIL and leaves the stored flag as it was.
     */
    private CheckUpdateState createCheckUpdateStateAndSetUpdatableFlag(int errorCode) {
        LogUtil.i(TAG, "onCheckFail() errorCode=" + errorCode);
        CheckUpdateState checkUpdateState;
        //检查更新失败服务端 可能返回的错误
        switch (errorCode) {
            case -3:
            case 1004://表示当前是最新版本
                checkUpdateState = CheckUpdateState.LOCAL_VERSION_LATEST;
                //当前为最新版本 则判定不需要升级的标志
                CheckUpdateHelper.setUpdatable(false);
                break;
            default:
                checkUpdateState = CheckUpdateState.CHECK_UPDATE_FAIL;
                break;
        }
        return checkUpdateState;
    }
}
