// Stand-in for the UMS analytics SDK (com.wbtech.ums, not served): events are not reported
// anywhere, and an update check fails, as there is no update service here.
package com.wbtech.ums;

import android.content.Context;

import com.wbtech.ums.objects.CheckUpdateCallBackNew;
import com.wbtech.ums.objects.CheckUpdateReq;

public class UmsAgent {

    public static void setBaseURL(String url) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setDefaultReportPolicy(Context context, int policy) {
    }

    public static void onError(Context context) {
    }

    public static void postClientData(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void checkUpdateNew(Context context, CheckUpdateReq req, CheckUpdateCallBackNew callBack) {
        callBack.onCheckFail(-1, "no update service");
    }
}
