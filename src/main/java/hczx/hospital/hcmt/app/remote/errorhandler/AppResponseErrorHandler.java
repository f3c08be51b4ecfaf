/*
 * Decides which REST responses count as failures and reports each failure as a ResultModel.
 * hasError passes a 401 when a refresh token is stored. It passes a status below 400 unless its
 * JSON body parses with getSuccess() false, and fails every other status. handleError parses the
 * body, falling back to status "255", and takes the DataCallWrapper carried by an
 * AppRestInterceptor.InfoClientHttpResponse. It then posts the error through sendErrorHandlerEvent
 * and throws IOException, so the request ends in failure.
 */
package hczx.hospital.hcmt.app.remote.errorhandler;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEventBus;
import hczx.hospital.hcmt.app.data.models.ResultModel;
import hczx.hospital.hcmt.app.remote.interceptor.AppRestInterceptor;
import hczx.hospital.hcmt.app.util.LogUtils;
import hczx.hospital.hcmt.app.util.PrefUtils;

import java.io.IOException;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.client.ResponseErrorHandler;

@EBean
public class AppResponseErrorHandler implements ResponseErrorHandler {
    @RootContext
    Context context;
    public DataCallWrapper callback;

    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        // Starts as an error, and only the branches below clear it, so any status of 400 or more
        // other than 401 stays an error.
        boolean error = true;
        if (response.getStatusCode().value() == HttpStatus.UNAUTHORIZED.value()) {
            String token = PrefUtils.loadRefreshToken(context);
            if (!TextUtils.isEmpty(token)) {
                error = false;
            }
        } else if (response.getStatusCode().value() < HttpStatus.BAD_REQUEST.value()) {
            String body = new String(FileCopyUtils.copyToByteArray(response.getBody()));
            Gson gson = new Gson();
            ResultModel errorData = gson.fromJson(body, ResultModel.class);
            if (errorData != null) {
                if (errorData.getSuccess()) {
                    error = false;
                }
            } else {
                error = false;
            }
        }
        return error;
    }

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
        String body = new String(FileCopyUtils.copyToByteArray(response.getBody()));
        ResultModel errorData = null;
        int count = 0;
        try {
            LogUtils.outputLog("response error. http status code = " + response.getStatusCode().value());
            Gson gson = new Gson();
            errorData = gson.fromJson(body, ResultModel.class);
        } catch (Throwable e) {
            // When the body cannot be parsed, a placeholder ResultModel with status "255" is
            // reported with the HTTP code, and the call fails as on the normal path.
            if (count == 0) {
                errorData = new ResultModel();
                errorData.setStatus("255");
            }
            DataCallWrapper callback = null;
            if(response instanceof AppRestInterceptor.InfoClientHttpResponse ) {
                callback = ((AppRestInterceptor.InfoClientHttpResponse) response).getCallback();
            }
            sendErrorHandlerEvent(errorData, response.getStatusCode().value(), callback);
            throw new IOException("business error");
        }

        // Gson returns null for an empty body, so the same "255" placeholder keeps
        // AppRestErrorEvent's errorMessage non-null.
        if (errorData == null) {
            errorData = new ResultModel();
            errorData.setStatus("255");
        }
        DataCallWrapper callback = null;
        // Only the interceptor's wrapper carries a DataCallWrapper; for any other response the
        // callback stays null and sendErrorHandlerEvent posts nothing.
        if(response instanceof AppRestInterceptor.InfoClientHttpResponse ) {
            callback = ((AppRestInterceptor.InfoClientHttpResponse) response).getCallback();
        }
        sendErrorHandlerEvent(errorData, response.getStatusCode().value(), callback);
        // Throwing makes the request fail for its caller after the error event has been handed to
        // the UI thread.
        throw new IOException("business error");
    }

    /**
     * Runs on the UI thread: the failure goes to the caller, and the error to the screen that shows it. Nothing is
     * posted when the call has no callback or asked to ignore errors.
     */
    @UiThread
    void sendErrorHandlerEvent(ResultModel errorMessage, int errorCode, DataCallWrapper callback) {
        if (callback != null && !callback.ignoreError) {
            DataNotifyEventBus.getInstance().post(new DataNotifyEvent(callback.getCaller(), callback.identifier, errorMessage));
            ErrorHandlerEventBus.getInstance().post(new AppRestErrorEvent(errorMessage, errorCode, null));
        }
    }
}
