/*
 * Reads the video-receive preference and the user-guide flag through XmlUtil, always using the
 * application context.
 */
package com.drabefen.fastmeetingcloud.util;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;

public class MeetingUtils {

    public static boolean isReceiveVideoDisable() {
        return XmlUtil.getReceiveVideo(HstApplication.getContext()) == Constant.VIDEO_RECEIVE_NULL;
    }

    public static boolean receiveVideoWifiOnly() {
        return XmlUtil.getReceiveVideo(HstApplication.getContext()) == Constant.VIDEO_RECEIVE_WIFI;
    }

    public static boolean receiveVidelWifiAndData() {
        return XmlUtil.getReceiveVideo(HstApplication.getContext()) == Constant.VIDEO_RECEIVE_WIFI_DATA;
    }

    public static boolean shouldShowUserGuide() {
        // Stays true until setUserGuideHaveShow stores true.
        return !XmlUtil.getMainGuide(HstApplication.getContext());
    }

    public static void setUserGuideHaveShow() {
        XmlUtil.setMainGuide(HstApplication.getContext(), true);
    }
}
