/*
 * Keeps the analytics settings in static fields. initUMSData fills them from manifest meta-data
 * and the version name, and the getters return them as stored, null before that call.
 */
package com.drabefen.fastmeetingcloud.util;

import android.os.Bundle;

/**
 * The analytics (UMS) settings taken from the manifest's meta-data and the app version.
 */
public class UmsUtils {
    private static String appKey;
    private static String appID;
    private static String channel;
    private static String baseUrl;
    private static String versionName;

    public static void initUMSData(Bundle metaData, String version) {
        versionName = version;
        // Without meta-data the four UMS values keep what they held before, while the version is
        // still updated. A missing key yields null.
        if (metaData != null) {
            appKey = metaData.getString("UMS_APPKEY");
            appID = metaData.getString("UMS_APPID");
            channel = metaData.getString("UMS_CHANNEL");
            baseUrl = metaData.getString("UMS_BASEURL");
        }
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppID() {
        return appID;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getVersionName() {
        return versionName;
    }
}
