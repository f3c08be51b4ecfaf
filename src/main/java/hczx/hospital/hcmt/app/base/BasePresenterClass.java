package hczx.hospital.hcmt.app.base;

import com.google.common.eventbus.Subscribe;

import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base presenter. While receiving (from start or startReceiveDataEvent until stop), the results
 * of its own calls are handed to its methods marked @OnApiSuccess / @OnApiFailed: successes come
 * straight from the call's DataCallWrapper, failures over DataNotifyEventBus.
 */
public class BasePresenterClass implements BasePresenter {
    private boolean mReceiving;

    @Override
    public void start() {
        startReceiveDataEvent();
    }

    @Override
    public void stop() {
        stopReceiveDataEvent();
    }

    @Override
    public void startReceiveDataEvent() {
        if (!mReceiving) {
            DataNotifyEventBus.getInstance().register(this);
            mReceiving = true;
        }
    }

    @Override
    public void stopReceiveDataEvent() {
        if (mReceiving) {
            DataNotifyEventBus.getInstance().unregister(this);
            mReceiving = false;
        }
    }

    /**
     * Called by the DataCallWrapper of this presenter's own call.
     */
    public void onSucceedEvent(DataNotifyEvent event) {
        if (mReceiving) {
            Object[] data = event.getData();
            for (Method method : getClass().getMethods()) {
                OnApiSuccess mark = method.getAnnotation(OnApiSuccess.class);
                if (mark != null && mark.value() == event.getType()) {
                    invoke(method, data.length > 0 ? data[0] : null);
                }
            }
        }
    }

    @Subscribe
    public void onFailedEvent(DataNotifyEvent event) {
        if (!event.isSucceed() && event.isSameCaller(this)) {
            for (Method method : getClass().getMethods()) {
                OnApiFailed mark = method.getAnnotation(OnApiFailed.class);
                if (mark != null && mark.value() == event.getType()) {
                    invoke(method, event.getErrorData());
                }
            }
        }
    }

    /**
     * A one-parameter method gets the value, or null when the value is not of its parameter type.
     */
    private void invoke(Method method, Object value) {
        Class<?>[] types = method.getParameterTypes();
        // The presenter classes are package-private: their public methods are reached only this way.
        method.setAccessible(true);
        try {
            if (types.length == 0) {
                method.invoke(this);
            } else {
                method.invoke(this, types[0].isInstance(value) ? value : null);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
