// Stand-in for the JPush SDK (cn.jpush, not served): there is no push service, so setting an
// alias reports failure to the callback, and no registration id is ever given (the SDK's "" until registered).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(-1, alias, null);
        }
    }
}
