// Stand-in for ShareSDK (cn.sharesdk, not served): hands out platforms by name; no share service behind them.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
