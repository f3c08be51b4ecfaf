// Stand-in for the JPush SDK (cn.jpush, not served): there is no push service, so setting an
// alias reports failure to the callback.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(-1, alias, null);
        }
    }
}
