/*
 * Static entry point that runs one update check against whichever server is current and lets it be
 * cancelled. Each checkUpdate builds a new cloud or private checker and keeps it so
 * cancelCheckUpdate can reach it. The static block resets the stored updatable flag to false when
 * the class first loads.
 */
package com.drabefen.fastmeetingcloud.model.update;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;

public class CheckUpdateManager {

    static {
        CheckUpdateHelper.setUpdatable(false);
    }

    public static void checkUpdate(CheckUpdateCallBack callBack) {
        getCheckUpdate().checkUpdate(callBack);
    }

    public static void cancelCheckUpdate() {
        if (checkUpdate != null) {
            checkUpdate.cancelCheckUpdate();
        }
        // Clearing the field makes a second cancel do nothing.
        checkUpdate = null;
    }

    private static BaseCheckUpdate checkUpdate;

    private static BaseCheckUpdate getCheckUpdate() {
        if (ServerManager.getInstance().isCurFMServer()) {
            return checkUpdate = new CloudCheckUpdate();
        }
        return checkUpdate = new PrivateCheckUpdate();
    }

    public static boolean isUpdatable() {
        return CheckUpdateHelper.isUpdatable();
    }

    public enum CheckUpdateState {
        LOCAL_VERSION_LATEST,
        CHECK_UPDATE_FAIL,
    }

    public interface CheckUpdateCallBack {

        void checkSuccess(UpdateResponse response);

        void checkFail(CheckUpdateState state);

        void checkCanceled();
    }
}
