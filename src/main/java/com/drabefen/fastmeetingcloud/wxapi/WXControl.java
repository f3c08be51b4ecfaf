package com.drabefen.fastmeetingcloud.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The app's WeChat connection, used for signing in with WeChat.
 */
public class WXControl {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static WXControl instance;
    private final IWXAPI api;

    private WXControl(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID);
        api.registerApp(APP_ID);
    }

    public static synchronized WXControl getInstance(Context context) {
        if (instance == null) {
            instance = new WXControl(context);
        }
        return instance;
    }

    public IWXAPI getAPI() {
        return api;
    }

    /**
     * Asks WeChat to sign the user in; the answer comes back to the WeChat entry activity.
     */
    public void sendLoginReq() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "fastmeeting_login";
        api.sendReq(req);
    }
}
