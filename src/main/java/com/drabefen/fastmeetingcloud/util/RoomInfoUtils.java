/*
 * Sends a room info request for one room id and, on success, parses the body with Gson and stores
 * its room info in GlobalData. Nothing is returned, so callers read GlobalData later. A failed
 * request or an unreadable body is only logged, and earlier room info stays in place.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fetches a room's full information (invite links ...) from the meeting web service into
 * GlobalData.
 */
public class RoomInfoUtils {
    private static final String TAG = "RoomInfoUtils";

    public static void getRoomInfoFromBoss(long roomId, Activity activity) {
        new HttpRequest(activity).roomInfoRequest(roomId, new HttpCallback() {
            @Override
            public void success(Call call, Response response) {
                try {
                    GsonCommon gsonCommon = new Gson().fromJson(response.body().string(), GsonCommon.class);
                    // An empty body, which Gson parses to null, or a reply without room info
                    // leaves GlobalData untouched.
                    if (gsonCommon != null && gsonCommon.getRoomInfo() != null) {
                        GlobalData.setRoomInfo(gsonCommon.getRoomInfo());
                    }
                } catch (IOException e) {
                    LogUtil.e(TAG, "room info not read", e);
                }
            }

            @Override
            public void fail(Call call, int responseCode) {
                LogUtil.i(TAG, "room info request failed, code = " + responseCode);
            }
        });
    }
}
