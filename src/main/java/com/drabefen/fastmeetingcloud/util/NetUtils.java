/*
 * Sorts the active network into none, Wi-Fi or mobile, always read through HstApplication's
 * context, so callers pass no context. isNetworkAvailable and isWifiNetwork both reduce to
 * getNetType.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;

/**
 * The current network of the device, read through the application context.
 */
public class NetUtils {
    public static final int NET_TYPE_NONE = -1;
    public static final int NET_TYPE_MOBILE = 0;
    public static final int NET_TYPE_WIFI = 1;

    /**
     * NET_TYPE_NONE without a connection, NET_TYPE_WIFI on Wi-Fi, otherwise NET_TYPE_MOBILE.
     */
    public static int getNetType() {
        NetworkInfo info = getActiveNetwork();
        if (info == null || !info.isConnected()) {
            return NET_TYPE_NONE;
        }
        // Any connected type other than Wi-Fi, such as ethernet, is reported as NET_TYPE_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_TYPE_WIFI : NET_TYPE_MOBILE;
    }

    public static boolean isNetworkAvailable() {
        return getNetType() != NET_TYPE_NONE;
    }

    public static boolean isWifiNetwork() {
        return getNetType() == NET_TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) HstApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null here, which getNetType treats as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
