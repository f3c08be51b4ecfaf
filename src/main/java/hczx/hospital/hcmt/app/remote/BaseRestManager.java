/*
 * Runs REST calls on behalf of data-source tasks and hands each non-null result to the task's
 * success callback on the UI thread. Every exclusiveRun variant calls callStart, asks mTaskHelper
 * whether to skip, invokes the API, posts the result and then marks the task done. The
 * auto-refresh variants treat a failed ResultModel that carries a code as an expired token; they
 * refresh it through restAAService and retry once. Progress display is reference-counted across
 * all instances through beforeExecuting and completeExecute.
 */
package hczx.hospital.hcmt.app.remote;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;
import hczx.hospital.hcmt.app.data.models.LoginModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;
import hczx.hospital.hcmt.app.data.models.request.RequestRefreshTokenModel;
import hczx.hospital.hcmt.app.util.AppEventBus;
import hczx.hospital.hcmt.app.util.PrefUtils;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.androidannotations.api.UiThreadExecutor;
import org.springframework.web.client.RestTemplate;

public class BaseRestManager implements Restable {

    final static String HEADER_KEY_CONTENT_TYPE = "Content-Type";
    final static String HEADER_KEY_AUTHORIZATION = "Authorization";
    public static final String HEADER_KEY_ACCESS_TOKEN = "accessToken";

    RestAAService restAAService;

    Context mContext;

    public BaseRestManager() {
    }

    /**
     * Static, so it is shared by every instance: it counts progress-needing tasks that have
     * started but not yet completed.
     */
    private static AtomicInteger mProgressTaskCount = new AtomicInteger(0);

    private void showProgress() {
        AppEventBus.showProgress();
    }

    private void hideProgress() {
        AppEventBus.hideProgress();
    }

    /**
     * Static lock that keeps the read and the decrement in completeExecute together across
     * instances.
     */
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * Cached Authorization value. Null means it is reloaded from preferences on the next
     * getAuthorizationHeader call.
     */
    String mAccessToken;
    TaskHelper mTaskHelper;

    /**
     * Must run before any exclusiveRun variant, because all of them dereference mTaskHelper.
     */
    void init() {
        mTaskHelper = TaskHelper.exclude().rest(this);
    }

    public interface RestApi<T, R> {
        R run(@NonNull DataCallWrapper task, T... param);
    }

    /**
     * Returns the API response, or null when mTaskHelper.run reports true; in that case neither
     * the callback nor done is reached.
     */
    public <T, R> R exclusiveRun(RestApi<T, R> api, @NonNull DataCallWrapper task, T... param) {
        R response = null;
        task.callStart();
        if (mTaskHelper.run(task)) {
            return null;
        }
        response = api.run(task, param);
        runOnSuccess(task, response);
        mTaskHelper.done(task);
        return response;
    }

    <T, R> void exclusiveRun(TaskHelper.Api1<T, R> api, T param, @NonNull DataCallWrapper<R> task) {
        R response = null;
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        response = api.run(param);
        runOnSuccess(task, response);
        mTaskHelper.done(task);
    }

    public <T, R> void exclusiveRun(TaskHelper.Api0<T, R> api, @NonNull DataCallWrapper task) {
        R response = null;
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        response = api.run();
        runOnSuccess(task, response);
        mTaskHelper.done(task);
    }

    <T, R> void exclusiveAutoRefreshTokenRun(TaskHelper.ApiAutoRefresh1<T, R> api, T param, @NonNull DataCallWrapper<ResultModel<R>> task) {
        ResultModel<R> response = null;
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        response = api.run(param);
        // Retries at most once. If the second call also fails, that failed response is still
        // passed to runOnSuccess.
        if (refreshTokenIfNeed(response)) {
            response = api.run(param);
        }
        runOnSuccess(task, response);
        mTaskHelper.done(task);
    }

    <R> void exclusiveAutoRefreshTokenRun(TaskHelper.ApiAutoRefresh0<R> api, @NonNull DataCallWrapper<ResultModel<R>> task) {
        ResultModel<R> response = null;
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        response = api.run();
        if (refreshTokenIfNeed(response)) {
            response = api.run();
        }
        runOnSuccess(task, response);
        mTaskHelper.done(task);
    }

    /**
     * A response that failed and carries a non-empty code triggers a refresh. The method returns
     * true only when new tokens were stored; otherwise it clears the user info and returns false.
     */
    boolean refreshTokenIfNeed(ResultModel response) {
        boolean result = false;
        //请求失败且带有错误码，视为token过期
        if (response != null && !response.getSuccess() && !TextUtils.isEmpty(response.getCode())) {
            //accessToken过期，尝试使用refreshToken刷新accessToken
            restAAService.setHeader(HEADER_KEY_AUTHORIZATION, getBaseHeader());
            // The refresh request itself is sent with the Basic client header set just above, not
            // the user's token.
            RequestRefreshTokenModel refreshTokenModel = new RequestRefreshTokenModel("YOUR_CLIENT_ID", PrefUtils.loadRefreshToken(mContext));
            ResultModel<LoginModel> requestLoginToken = restAAService.refreshToken(refreshTokenModel);
            if (requestLoginToken != null && requestLoginToken.getSuccess()) {
                // The stored value joins the token type and the token with a space, e.g. type
                // "Bearer" and token "abc" give "Bearer abc", which is used directly as the
                // Authorization header.
                PrefUtils.saveAccessToken(mContext, requestLoginToken.getBody().getTokenType() + " " + requestLoginToken.getBody().getAccessToken());
                PrefUtils.saveRefreshToken(mContext, requestLoginToken.getBody().getRefreshToken());
                // Clearing the cache makes getAuthorizationHeader load the freshly saved token
                // from preferences.
                mAccessToken = null;
                restAAService.setHeader(HEADER_KEY_AUTHORIZATION, getAuthorizationHeader());
                //再次执行业务代码。
                result = true;
            } else {
                //用户token没有了，或者错误，需要清空用户信息
                PrefUtils.removeUserInfo(mContext);
            }
        }
        return result;
    }

    <T> void runOnSuccess(DataCallWrapper<T> callback, T response) {
        // A null response produces no callback at all, so the task never hears about it here.
        if (response != null) {
            // Posts with zero delay so that the callback runs on the UI thread, whichever thread
            // made the call.
            UiThreadExecutor.runTask("", () -> {
                callback.onSucceedCallback(response);
            }, 0L);
        }
    }


    @Override
    public RestTemplate getRestTemplate() {
        return null;
    }

    @Override
    public Object getService() {
        return null;
    }

    @Override
    public void beforeExecuting(DataCallWrapper task) {
        // Counts only tasks that asked for progress, so completeExecute decrements only for those
        // same tasks.
        if (task.needProgress) {
            showProgress();
            mProgressTaskCount.incrementAndGet();
        }
    }

    @Override
    public void completeExecute(DataCallWrapper task) {
        if (task.needProgress) {
            // hideProgress is called on every decrement, not only when the count reaches zero. The
            // check keeps the count from going below zero.
            lock.lock();
            if (mProgressTaskCount.get() > 0) {
                mProgressTaskCount.decrementAndGet();
                hideProgress();
            }
            lock.unlock();
        }
    }

    public void clearAccessToken() {
        mAccessToken = null;
    }

    String getAuthorizationHeader() {
        return getAuthorizationHeader(false);
    }

    String getBaseHeader() {
        return getAuthorizationHeader(true);
    }

    /**
     * When needGetToken is true, the result is a Basic header built from the client id and secret,
     * Base64-encoded with NO_WRAP so no line breaks enter the header. Otherwise it returns the
     * cached user token.
     */
    private String getAuthorizationHeader(boolean needGetToken) {
        String header;
        if (needGetToken) {
            header = "Basic " + Base64.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(), Base64.NO_WRAP);
        } else {
            if (mAccessToken == null) {
                mAccessToken = PrefUtils.loadAccessToken(mContext);
            }
            header = mAccessToken;
        }
        return header;
    }
}
