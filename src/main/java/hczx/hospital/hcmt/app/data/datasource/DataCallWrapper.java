package hczx.hospital.hcmt.app.data.datasource;

import android.support.annotation.NonNull;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.data.models.ResultData;
import hczx.hospital.hcmt.app.data.models.ResultModel;

/**
 * The callback of one REST call made for a presenter. A success (handleData's result) goes straight
 * to that presenter; a failure is posted on DataNotifyEventBus with the presenter as its caller.
 */
public abstract class DataCallWrapper<T> extends CallWrapper<T> {
    public DataNotifyEvent.ApiEventType identifier;
    private final BasePresenter mCaller;

    public DataCallWrapper(BasePresenter caller, DataNotifyEvent.ApiEventType type) {
        this(caller, type, true, false);
    }

    public DataCallWrapper(BasePresenter caller, DataNotifyEvent.ApiEventType type, boolean needProgress, boolean ignoreError) {
        super(System.identityHashCode(caller), type.name(), needProgress, ignoreError);
        mCaller = caller;
        identifier = type;
    }

    /**
     * Turns the response into the data handed to the presenter.
     */
    @NonNull
    public abstract ResultData handleData(T response);

    public BasePresenter getCaller() {
        return mCaller;
    }

    /**
     * Runs on the UI thread with the response; a ResultModel whose success is false is a failure.
     */
    public void onSucceedCallback(T response) {
        if (response instanceof ResultModel && !((ResultModel) response).getSuccess()) {
            postFailure((ResultModel) response);
        } else {
            ((BasePresenterClass) mCaller).onSucceedEvent(new DataNotifyEvent(identifier, handleData(response).getDatas()));
        }
    }

    @Override
    public void onDataSuccess(T datas) {
        onSucceedCallback(datas);
    }

    @Override
    public void onDataFailed() {
        postFailure(null);
    }

    private void postFailure(ResultModel error) {
        if (!ignoreError) {
            DataNotifyEventBus.getInstance().post(new DataNotifyEvent(mCaller, identifier, error));
        }
    }
}
