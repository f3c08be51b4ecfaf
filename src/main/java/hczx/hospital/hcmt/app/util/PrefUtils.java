/*
 * Wraps the app's default SharedPreferences in static typed getters and setters, plus one
 * load/save pair for each stored field. Every read and write goes through pref(). Each getter
 * returns the caller's default when the key is absent or an exception is thrown. The
 * field-specific pairs pass the application context and a PrefKey constant, skip all work when the
 * context is null, and return a field default that is usually the empty string. Writers ignore a
 * null key and persist with commit(), which blocks the calling thread until the write finishes.
 */
package hczx.hospital.hcmt.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

public final class PrefUtils {

    private PrefUtils() {
    }

    /**
     * 判断是否有该key
     *
     * @param key key
     * @return true : 有, false : 没有
     */
    public static boolean contains(Context con, String key) {
        // Starts false, so any exception leaves the answer as "key absent".
        boolean isContains = false;
        try {
            LogUtils.outputLog("PrefUtils : contains : key = " + key);
            outputAllData(con);
            isContains = pref(con).contains(key);
        } catch (Exception e) {
            LogUtils.e("PrefUtils : contains : Exception.", e);
        }
        return isContains;
    }

    /**
     * 获得String
     *
     * @param key key
     * @return 参数值
     */
    public static String getString(Context con, String key, String defString) {
        // The caller's default is kept if the read throws, for instance when the key holds a
        // non-String value and getString raises ClassCastException.
        String str = defString;
        try {
            LogUtils.v("PrefUtils : getString : key = " + key);
            outputAllData(con);
            str = pref(con).getString(key, str);
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getString : Exception.", e);
        }
        return str;
    }

    /**
     * 保存code
     *
     */
    public static void saveCode(Context con, String deviceId) {
        // A null context skips the write without any error.
        if (null != con)
            writeString(con.getApplicationContext(), PrefKey.CODE, deviceId);
    }

    /**
     * 读取code
     *
     * @return code
     */
    public static String loadCode(Context con) {
        // The empty string is returned both when no code is stored and when the context is null,
        // so callers cannot tell these cases apart.
        String deviceId = "";
        if (null != con)
            deviceId = getString(con.getApplicationContext(), PrefKey.CODE, deviceId);
        return deviceId;
    }

    /**
     * 获得Boolean
     *
     * @param key key
     * @return 参数值
     */
    public static boolean getBoolean(Context con, String key, boolean flag) {
        // Boxed so the default can be passed back into getBoolean and unboxed on return; it is
        // never null because both sources are primitives.
        Boolean b = flag;
        try {
            LogUtils.outputLog("PrefUtils : getBoolean : key = " + key);
            outputAllData(con);
            b = pref(con).getBoolean(key, b);
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getBoolean : Exception.", e);
        }
        return b;
    }

    /**
     * 获得Int
     *
     * @param key key
     * @return 参数值
     */
    public static int getInt(Context con, String key, int intDef) {
        // Example: a key stored as a String makes getInt throw ClassCastException, which is
        // logged, and intDef is returned unchanged.
        int i = intDef;
        try {
            LogUtils.outputLog("PrefUtils : getInt : key = " + key);
            outputAllData(con);
            i = pref(con).getInt(key, i);
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getInt : Exception.", e);
        }
        return i;
    }

    /**
     * 获得Long
     *
     * @param key key
     * @return 参数值
     */
    public static long getLong(Context con, String key, long longDef) {
        // Same fallback as getInt: longDef survives any exception from the read.
        long l = longDef;
        try {
            LogUtils.outputLog("PrefUtils : getLong : key = " + key);
            outputAllData(con);
            l = pref(con).getLong(key, l);
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getLong : Exception.", e);
        }
        return l;
    }

    /**
     * 获得Float
     *
     * @param key key
     * @return 参数值
     */
    public static float getFloat(Context con, String key, float floatDef) {
        // floatDef is returned for an absent key, a type mismatch or any other exception.
        float f = floatDef;
        try {
            LogUtils.outputLog("PrefUtils : getFloat : key = " + key);
            outputAllData(con);
            f = pref(con).getFloat(key, f);
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getFloat : Exception.", e);
        }
        return f;
    }

    /**
     * 设置String
     *
     * @param key   key
     * @param value 参数值
     */
    public static void writeString(Context con, String key, String value) {
        // Logs only the key, unlike the other writers, which also log the value.
        LogUtils.outputLog("PrefUtils : writeString : key = " + key);
        // A null key makes the call a no-op; a null value is allowed and, per the
        // SharedPreferences editor contract, removes the key, which removeUserInfo relies on.
        if (null != key) {
            try {
                // commit() writes synchronously and its boolean result is not checked; only thrown
                // exceptions reach the log.
                pref(con).edit().putString(key, value).commit();
                outputAllData(con);
            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeString : Exception.", e);
            }
        }
    }

    /**
     * 设置Boolean
     *
     * @param key   key
     * @param value 参数值
     */
    public static void writeBoolean(Context con, String key, boolean value) {
        // Logs the key and value before writing; the null-key check and commit follow the same
        // pattern as writeString.
        LogUtils.outputLog("PrefUtils : writeBoolean : key = " + key + ", value = " + value);
        if (null != key) {
            try {
                pref(con).edit().putBoolean(key, value).commit();
                outputAllData(con);
            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeBoolean : Exception.", e);
            }
        }
    }

    /**
     * 设置Int
     *
     * @param key   key
     * @param value 参数值
     */
    public static void writeInt(Context con, String key, int value) {
        // The int written here is what getInt and loadNotificationSize read back.
        LogUtils.outputLog("PrefUtils : writeInt : key = " + key + ", value = " + value);
        if (null != key) {
            try {
                pref(con).edit().putInt(key, value).commit();
                outputAllData(con);
            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeInt : Exception.", e);
            }
        }
    }

    /**
     * 设置Long
     *
     * @param key   key
     * @param value 参数值
     */
    public static void writeLong(Context con, String key, long value) {
        // Pairs with getLong; the commit and null-key handling match writeString.
        LogUtils.outputLog("PrefUtils : writeLong : key = " + key + ", value = " + value);
        if (null != key) {
            try {
                pref(con).edit().putLong(key, value).commit();
                outputAllData(con);
            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeLong : Exception.", e);
            }
        }
    }

    /**
     * 设置Float
     *
     * @param key   key
     * @param value 参数值
     */
    public static void writeFloat(Context con, String key, float value) {
        LogUtils.outputLog("PrefUtils : writeFloat : key = " + key + ", value = " + value);
        if (null != key) {
            try {
                pref(con).edit().putFloat(key, value).commit();
                outputAllData(con);
            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeFloat : Exception.", e);
            }
        }
    }

    /**
     * 保存菜单
     *
     */
    public static void saveMenu(Context con, String menu) {
        // Stores the menu under MENU_KEY, separate from the menu list that saveMenus keeps under
        // MENU_KEYS.
        if (null != con)
            writeString(con.getApplicationContext(), PrefKey.MENU_KEY, menu);
    }

    /**
     * 读取菜单
     *
     * @return 菜单
     */
    public static String loadMenu(Context con) {
        // The empty default means either that no menu is saved or that the context is null.
        String menu = "";
        if (null != con)
            menu = getString(con.getApplicationContext(), PrefKey.MENU_KEY, menu);
        return menu;
    }

    /**
     * 保存菜单列表
     *
     */
    public static void saveMenus(Context con, String menus) {
        // menus is stored as one opaque string; any list encoding is left to the caller.
        if (null != con)
            writeString(con.getApplicationContext(), PrefKey.MENU_KEYS, menus);
    }

    /**
     * 读取菜单列表
     *
     * @return 菜单列表
     */
    public static String loadMenus(Context con) {
        String menus = "";
        if (null != con)
            menus = getString(con.getApplicationContext(), PrefKey.MENU_KEYS, menus);
        return menus;
    }

    /**
     * 删除键值对
     *
     * @param key key
     */
    public static void remove(Context con, String key) {
        // There is no null-key check here; whatever the editor throws is caught and logged.
        try {
            LogUtils.outputLog("PrefUtils : remove : key = " + key);
            pref(con).edit().remove(key).commit();
            outputAllData(con);
        } catch (Exception e) {
            LogUtils.e("PrefUtils : remove : Exception.", e);
        }
    }

    /**
     * Every accessor goes through this, so all keys share the app's single default preferences
     * file; changing it moves where every value is stored.
     */
    private static SharedPreferences pref(Context con) {
        return PreferenceManager.getDefaultSharedPreferences(con);
    }

    /**
     * Empty body, so the calls made after each read and write have no effect.
     */
    private static void outputAllData(Context con) {
    }

    /**
     * Key strings for the default preferences file; renaming a value here orphans any data already
     * stored under the old name.
     */
    public static class PrefKey {

        /**
         * Key for the value written by saveCode and read by loadCode.
         */
        public static final String CODE = "code";
        /**
         * 菜单值
         */
        public static final String MENU_KEY = "menu";
        /**
         * 菜单列表值
         */
        public static final String MENU_KEYS = "menus";
        /**
         * key : 用户
         */
        public static final String USER_KEY = "user_name";
        /**
         * key : 口令
         */
        public static final String ACCESS_TOKEN_KEY = "access_token";
        /**
         * Kept apart from ACCESS_TOKEN_KEY; removeUserInfo clears only the singular key, so a
         * value stored here survives that call.
         */
        public static final String ACCESS_TOKENS_KEY = "access_tokens";
        /**
         * 刷新口令
         */
        public static final String REFRESH_TOKEN_KEY = "refresh_token";
        /**
         * 用户ID
         */
        public static final String USER_ID_KEY = "user_id";
        /**
         * 认证用Key
         */
        public static final String AUTH_KEY_KEY = "auth_key";

        /**
         * 预警通知
         */
        public static final String WARN_NOTIFICATION = "warn_notification";

        /**
         * 预警消息
         */
        public static final String WARN_NEWS = "warn_news";

        /**
         * Number of alarm request codes NotificationManager used last time, read back so they can
         * be cancelled before rescheduling.
         */
        public static final String NOTIFICATION_SIZE = "notification_size";

        /**
         * 医生姓名
         */
        public static final String DOCTOR_NAME = "doctor_name";

        /**
         * 医生科室
         */
        public static final String DOCTOR_OFFICE = "doctor_office";

        /**
         * 医生职务
         */
        public static final String DOCTOR_POSITION = "doctor_position";

        /**
         * 医生简介
         */
        public static final String DOCTOR_INTRO = "doctor_intro";

        /**
         * Keys for the raw strings passed to saveRing, saveIndext and saveFlage; this class does
         * no parsing of them.
         */
        public static final String RING_KEY = "ring";

        public static final String INDEXT_KEY = "indext";

        public static final String FLAGE_KEY = "flage";
    }

    /**
     * 获得口令
     *
     * @return 口令
     */
    public static String loadAccessToken(Context con) {

        // Empty string when the context is null or no token is stored, including after
        // removeUserInfo has cleared it.
        String accessToken = "";
        if (null != con) {
            accessToken = getString(con.getApplicationContext(), PrefKey.ACCESS_TOKEN_KEY, accessToken);
        }
        return accessToken;
    }

    /**
     * 设置口令
     *
     */
    public static void saveAccessToken(Context con, String accessToken) {
        // Passing null removes the stored token rather than writing a null string, because
        // writeString hands null to putString.
        if (null != con) writeString(con.getApplicationContext(), PrefKey.ACCESS_TOKEN_KEY, accessToken);
    }

    /**
     * 口令获取方法
     */
    public static String loadAccessTokens(Context con) {

        // Reads ACCESS_TOKENS_KEY, a different entry from the one loadAccessToken reads.
        String accessToken = "";
        if (null != con) {
            accessToken = getString(con.getApplicationContext(), PrefKey.ACCESS_TOKENS_KEY, accessToken);
        }
        return accessToken;
    }

    /**
     * 口令保存方法
     */
    public static void saveAccessTokens(Context con, String accessToken) {
        if (null != con) writeString(con.getApplicationContext(), PrefKey.ACCESS_TOKENS_KEY, accessToken);
    }

    /**
     * 读取用户
     *
     * @return 用户
     */
    public static String loadUser(Context con) {
        // Returns the stored user name or an empty string; saveUser and this method share
        // USER_KEY.
        String userName = "";
        if (null != con)
            userName = getString(con.getApplicationContext(), PrefKey.USER_KEY, userName);
        return userName;
    }

    /**
     * 保存用户
     */
    public static void saveUser(Context con, String user) {
        // A null user removes USER_KEY instead of storing a value.
        if (null != con)
            writeString(con.getApplicationContext(), PrefKey.USER_KEY, user);
    }

    /**
     * 刷新口令获取方法
     */
    public static String loadRefreshToken(Context con) {

        // Empty string after removeUserInfo, which clears this key by saving null.
        String refreshToken = "";
        if (null != con) {
            refreshToken = getString(con.getApplicationContext(), PrefKey.REFRESH_TOKEN_KEY, refreshToken);
        }
        return refreshToken;
    }

    /**
     * 刷新口令保存方法
     */
    public static void saveRefreshToken(Context con, String refreshToken) {
        if (null != con) writeString(con.getApplicationContext(), PrefKey.REFRESH_TOKEN_KEY, refreshToken);
    }

    /**
     * 读取预警通知
     *
     * @return 预警通知
     */
    public static String loadWarnNotification(Context con) {

        // Defaults to "0" rather than empty, so callers get "0" both when nothing is stored and
        // when the context is null.
        String warnNotification = "0";
        if (null != con) {
            warnNotification = getString(con.getApplicationContext(), PrefKey.WARN_NOTIFICATION, warnNotification);
        }
        return warnNotification;
    }

    /**
     * 保存预警通知
     *
     */
    public static void saveWarnNotification(Context con, String warnNotification) {
        // Stored as text, matching the "0" string default used when loading.
        if (null != con) writeString(con.getApplicationContext(), PrefKey.WARN_NOTIFICATION, warnNotification);
    }

    /**
     * 读取预警消息
     *
     * @return 预警消息
     */
    public static String loadWarnNews(Context con) {

        // Same "0" default as loadWarnNotification.
        String warnNews = "0";
        if (null != con) {
            warnNews = getString(con.getApplicationContext(), PrefKey.WARN_NEWS, warnNews);
        }
        return warnNews;
    }

    /**
     * 保存预警消息
     *
     */
    public static void saveWarnNews(Context con, String warnNews) {
        if (null != con) writeString(con.getApplicationContext(), PrefKey.WARN_NEWS, warnNews);
    }

    /**
     * 保存医生姓名
     */
    public static void saveDoctorName(Context con, String doctor) {
        // A null context skips the write and leaves the stored name as it was.
        if (null != con) {
            writeString(con.getApplicationContext(), PrefKey.DOCTOR_NAME, doctor);
        }
    }

    /**
     * 读取医生姓名
     */
    public static String loadDoctorName(Context con){
        // Empty string when no name was saved or the context is null; calling saveDoctorName with
        // null removes the key.
        String doctor = "";
        if (null != con){
            doctor =  getString(con.getApplicationContext(), PrefKey.DOCTOR_NAME, doctor);
        }
        return doctor;
    }

    /**
     * 保存医生科室
     */
    public static void saveDoctorOffice(Context con, String office) {
        if (null != con) {
            writeString(con.getApplicationContext(), PrefKey.DOCTOR_OFFICE, office);
        }
    }

    /**
     * 读取医生科室
     */
    public static String loadDoctorOffice(Context con){
        String office = "";
        if (null != con){
            office =  getString(con.getApplicationContext(), PrefKey.DOCTOR_OFFICE, office);
        }
        return office;
    }

    /**
     * 保存医生职务
     */
    public static void saveDoctorPosition(Context con, String position) {
        if (null != con) {
            writeString(con.getApplicationContext(), PrefKey.DOCTOR_POSITION, position);
        }
    }

    /**
     * 读取医生职务
     */
    public static String loadDoctorPosition(Context con){
        // Empty string if no position has been saved.
        String position = "";
        if (null != con){
            position =  getString(con.getApplicationContext(), PrefKey.DOCTOR_POSITION, position);
        }
        return position;
    }

    /**
     * 保存医生简介
     */
    public static void saveDoctorIntro(Context con, String intro) {
        if (null != con) {
            writeString(con.getApplicationContext(), PrefKey.DOCTOR_INTRO, intro);
        }
    }

    /**
     * 读取医生简介
     */
    public static String loadDoctorIntro(Context con){
        String intro = "";
        if (null != con){
            intro =  getString(con.getApplicationContext(), PrefKey.DOCTOR_INTRO, intro);
        }
        return intro;
    }

    /**
     * 删除 用户信息
     *
     */
    public static void removeUserInfo(@NonNull Context con) {

        // The annotation does not stop a null at runtime, so this check still skips all four
        // removals.
        if (null != con) {
            // Saving null through putString deletes the token keys rather than storing a null
            // value.
            saveAccessToken(con, null);

            saveRefreshToken(con, null);

            // These keys are removed directly because this class has no save helper for them.
            remove(con.getApplicationContext(), PrefKey.USER_ID_KEY);

            remove(con.getApplicationContext(), PrefKey.AUTH_KEY_KEY);
        }
    }

    /**
     * NotificationManager stores the length of its reminder list here before scheduling, including
     * entries that get no alarm.
     */
    public static void saveNotificationSize(Context con, int data) {
        if (null != con) {
            writeInt(con.getApplicationContext(), PrefKey.NOTIFICATION_SIZE, data);
        }
    }

    public static int loadNotificationSize(Context con) {

        // A result of 0, on first run or with a null context, means NotificationManager has no
        // earlier alarms to cancel.
        int ret = 0;
        if (null != con) {
            ret = getInt(con.getApplicationContext(), PrefKey.NOTIFICATION_SIZE, ret);
        }
        return ret;
    }

    /**
     * 保存铃声
     */
    public static void saveRing(Context con, String ring) {
        // Saves the ring value as given; null removes the key through putString.
        if (null != con)
            writeString(con.getApplicationContext(), PrefKey.RING_KEY, ring);
    }

    /**
     * 获取铃声信息
     *
     * @return 铃声
     */
    public static String loadRing(Context con) {
        String ring = "";
        if (null != con)
            ring = getString(con.getApplicationContext(), PrefKey.RING_KEY, ring);
        return ring;
    }

    /**
     * 保存indext
     */
    public static void saveIndext(Context con, String indext) {
        if (null != con)
            writeString(con.getApplicationContext(), PrefKey.INDEXT_KEY, indext);
    }

    /**
     * 获取indext
     *
     * @return indext
     */
    public static String loadIndext(Context con) {
        // Empty string when unset; the value is stored and returned as a String, with no numeric
        // conversion here.
        String indext = "";
        if (null != con)
            indext = getString(con.getApplicationContext(), PrefKey.INDEXT_KEY, indext);
        return indext;
    }

    /**
     * 保存flage
     */
    public static void saveFlage(Context con, String flage) {
        if (null != con)
            writeString(con.getApplicationContext(), PrefKey.FLAGE_KEY, flage);
    }

    /**
     * 获取flage
     *
     * @return flage
     */
    public static String loadFlage(Context con) {
        // Empty string when unset or when the context is null.
        String flage = "";
        if (null != con)
            flage = getString(con.getApplicationContext(), PrefKey.FLAGE_KEY, flage);
        return flage;
    }
}
