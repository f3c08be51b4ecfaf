package com.drabefen.fastmeetingcloud.okhttp;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of a request to the meeting web service, called on OkHttp's thread. fail gets the HTTP
 * status, or 2001 when the server could not be reached.
 */
public interface HttpCallback {
    void success(Call call, Response response);

    void fail(Call call, int responseCode);
}
