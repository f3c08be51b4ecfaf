package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

/**
 * Network addresses of the meeting service, as configured in conf.xml.
 */
public class NetworkXML {

    /**
     * Root of the meeting web service (login, rooms).
     */
    public static String getWebServerUrl(Context context) {
        return SystemInitor.getInstance().getValue("web_server_url");
    }

    public static String getFindAccountUrl(Context context) {
        return SystemInitor.getInstance().getValue("find_account_url");
    }

    public static String getTryoutRoomId(Context context) {
        return SystemInitor.getInstance().getValue("tryout_room_id");
    }
}
