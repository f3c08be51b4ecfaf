/*
 * Stores whether a newer version is available, with separate persisted flags for the cloud server
 * and for a private server. Both methods pick the key by asking ServerManager which server is
 * current at call time. A flag set while one server is current is read back only while that same
 * server is current again, and a flag never set reads as false.
 */
package com.drabefen.fastmeetingcloud.model.update;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.util.ShareUtil;

class CheckUpdateHelper {

    private static final String XML_PRIVATE_UPDATABLE = "private_updatable";
    private static final String XML_CLOUD_UPDATABLE = "cloud_updatable";

    /**
     * 是否有升级版本的标识
     */
    static boolean isUpdatable() {
        boolean isUpdatable;
        if (ServerManager.getInstance().isCurFMServer()) {
            isUpdatable = ShareUtil.getBoolean(HstApplication.getContext(), XML_CLOUD_UPDATABLE, false);
        } else {
            isUpdatable = ShareUtil.getBoolean(HstApplication.getContext(), XML_PRIVATE_UPDATABLE, false);
        }

        return isUpdatable;
    }

    static void setUpdatable(boolean updatable) {
        if (ServerManager.getInstance().isCurFMServer()) {
            ShareUtil.setShare(HstApplication.getContext(), XML_CLOUD_UPDATABLE, updatable);
        } else {
            ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_UPDATABLE, updatable);
        }
    }
}
