package com.drabefen.fastmeetingcloud.okhttp;

import android.content.Context;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.HttpLoginInfo;
import com.drabefen.fastmeetingcloud.util.NetworkXML;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the meeting web service: login for a token, then room requests carrying it.
 */
public class HttpRequest {
    /** Code given to fail() when the server cannot be reached (as the engine's connect error). */
    public static final int CODE_NETWORK_ERROR = 2001;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final String serverUrl;

    public HttpRequest(Context context) {
        serverUrl = NetworkXML.getWebServerUrl(context);
    }

    /**
     * Asks a token for an account (grant type "password") or a QQ / WeChat sign-in (open id and
     * its token).
     */
    public void loginRequest(String username, String password, String grantType, HttpCallback callback) {
        FormBody body = new FormBody.Builder()
                .add("username", username)
                .add("password", password)
                .add("grant_type", grantType)
                .build();
        Request.Builder builder = newBuilder("oauth/token", callback);
        if (builder != null) {
            send(builder.post(body).build(), callback);
        }
    }

    public void roomInfoRequest(long roomId, HttpCallback callback) {
        Request.Builder builder = newBuilder("room/" + roomId, callback);
        if (builder != null) {
            send(authorize(builder).get().build(), callback);
        }
    }

    public void deleteRoom(long roomId, HttpCallback callback) {
        Request.Builder builder = newBuilder("room/" + roomId, callback);
        if (builder != null) {
            send(authorize(builder).delete().build(), callback);
        }
    }

    /**
     * A builder for the path under the server root, or null (fail already called) when the root
     * is not a valid URL.
     */
    private Request.Builder newBuilder(String path, HttpCallback callback) {
        HttpUrl root = HttpUrl.parse(serverUrl);
        if (root == null) {
            callback.fail(null, CODE_NETWORK_ERROR);
            return null;
        }
        return new Request.Builder().url(root.resolve(path));
    }

    private Request.Builder authorize(Request.Builder builder) {
        HttpLoginInfo loginInfo = GlobalData.getHttpLoginInfo();
        if (loginInfo != null && loginInfo.getAccess_token() != null) {
            builder.header("Authorization", loginInfo.getToken_type() + " " + loginInfo.getAccess_token());
        }
        return builder;
    }

    private void send(Request request, final HttpCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.fail(call, CODE_NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.success(call, response);
                } else {
                    callback.fail(call, response.code());
                    response.close();
                }
            }
        });
    }
}
