package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the meeting module kept in the app's preferences file.
 */
public class XmlUtil {
    private static final String PREFERENCES_NAME = "fastmeeting_config";
    private static final String KEY_RECEIVE_VIDEO = "receive_video";
    private static final String KEY_MAIN_GUIDE = "main_guide";
    private static final String KEY_NATIVE_CRASH = "native_crash";
    private static final String KEY_TRYOUT_DIALOG = "tryout_dialog";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_LEVEL = "user_level";

    /**
     * 0 no video, 1 video on Wi-Fi only, 2 video on Wi-Fi and mobile data (the default).
     */
    public static int getReceiveVideo(Context context) {
        return getPreferences(context).getInt(KEY_RECEIVE_VIDEO, Constant.VIDEO_RECEIVE_WIFI_DATA);
    }

    public static void setReceiveVideo(Context context, int type) {
        getPreferences(context).edit().putInt(KEY_RECEIVE_VIDEO, type).apply();
    }

    /**
     * Whether the meeting guide has been shown.
     */
    public static boolean getMainGuide(Context context) {
        return getPreferences(context).getBoolean(KEY_MAIN_GUIDE, false);
    }

    public static void setMainGuide(Context context, boolean shown) {
        getPreferences(context).edit().putBoolean(KEY_MAIN_GUIDE, shown).apply();
    }

    public static boolean getNativeCrashFlag(Context context) {
        return getPreferences(context).getBoolean(KEY_NATIVE_CRASH, false);
    }

    public static void setNativeCrashFlag(Context context, boolean crashed) {
        getPreferences(context).edit().putBoolean(KEY_NATIVE_CRASH, crashed).commit();
    }

    /**
     * True only on the first call: the tryout dialog is then marked as shown.
     */
    public static boolean isFirstShowTryoutDialog(Context context) {
        SharedPreferences preferences = getPreferences(context);
        boolean first = preferences.getBoolean(KEY_TRYOUT_DIALOG, true);
        if (first) {
            preferences.edit().putBoolean(KEY_TRYOUT_DIALOG, false).apply();
        }
        return first;
    }

    public static String getUsername(Context context) {
        return getPreferences(context).getString(KEY_USER_NAME, "");
    }

    public static long getUserId(Context context) {
        return getPreferences(context).getLong(KEY_USER_ID, 0);
    }

    public static int getUserLevel(Context context) {
        return getPreferences(context).getInt(KEY_USER_LEVEL, 0);
    }

    /**
     * Records the local user of the current meeting, read back for crash reports.
     */
    public static void setUserInfo(Context context, String userName, long userId, int userLevel) {
        getPreferences(context).edit().putString(KEY_USER_NAME, userName).putLong(KEY_USER_ID, userId)
                .putInt(KEY_USER_LEVEL, userLevel).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
