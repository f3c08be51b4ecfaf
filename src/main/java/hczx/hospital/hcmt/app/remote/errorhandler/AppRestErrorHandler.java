package hczx.hospital.hcmt.app.remote.errorhandler;

import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEventBus;
import hczx.hospital.hcmt.app.remote.TaskHelper;
import hczx.hospital.hcmt.app.util.LogUtils;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;

/**
 * Receives the exceptions of RestAAService calls (the call then returns null). A failure that
 * AppResponseErrorHandler has not already reported ("business error"), such as no connection, is
 * posted as a failure of the running task.
 */
@EBean
public class AppRestErrorHandler implements RestErrorHandler {

    @Override
    public void onRestClientExceptionThrown(NestedRuntimeException e) {
        LogUtils.e("rest call failed.", e);
        DataCallWrapper callback = TaskHelper.CallbackRestTemplate.getCallback();
        if (callback != null && !"business error".equals(e.getMostSpecificCause().getMessage())) {
            sendFailedEvent(callback);
        }
    }

    @UiThread
    void sendFailedEvent(DataCallWrapper callback) {
        if (!callback.ignoreError) {
            DataNotifyEventBus.getInstance().post(new DataNotifyEvent(callback.getCaller(), callback.identifier, null));
        }
    }
}
