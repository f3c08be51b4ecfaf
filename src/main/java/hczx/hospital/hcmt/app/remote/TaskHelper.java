package hczx.hospital.hcmt.app.remote;

import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;
import hczx.hospital.hcmt.app.data.models.ResultModel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.client.RestTemplate;

/**
 * Runs REST tasks one at a time per caller and API: a task equal to a running one (same caller,
 * same API) is skipped. Around each task it calls the Restable's beforeExecuting / completeExecute.
 */
public class TaskHelper {
    private final List<DataCallWrapper> mRunning = new ArrayList<>();
    private Restable mRestable;

    private TaskHelper() {
    }

    public static TaskHelper exclude() {
        return new TaskHelper();
    }

    public TaskHelper rest(Restable restable) {
        mRestable = restable;
        return this;
    }

    /**
     * Returns true when the task must be skipped; otherwise starts it on the calling thread.
     */
    public boolean run(DataCallWrapper task) {
        synchronized (mRunning) {
            for (DataCallWrapper running : mRunning) {
                if (running.getCaller() == task.getCaller() && running.identifier == task.identifier) {
                    return true;
                }
            }
            mRunning.add(task);
        }
        CallbackRestTemplate.CALLBACK.set(task);
        mRestable.beforeExecuting(task);
        return false;
    }

    public void done(DataCallWrapper task) {
        synchronized (mRunning) {
            mRunning.remove(task);
        }
        CallbackRestTemplate.CALLBACK.remove();
        mRestable.completeExecute(task);
    }

    public interface Api0<T, R> {
        R run();
    }

    public interface Api1<T, R> {
        R run(T param);
    }

    public interface ApiAutoRefresh0<R> {
        ResultModel<R> run();
    }

    public interface ApiAutoRefresh1<T, R> {
        ResultModel<R> run(T param);
    }

    /**
     * A copy of a RestTemplate (converters, interceptors, error handler) whose requests can name
     * the task they run for: the task started by TaskHelper.run on the same thread.
     */
    public static class CallbackRestTemplate extends RestTemplate {
        static final ThreadLocal<DataCallWrapper> CALLBACK = new ThreadLocal<>();

        public CallbackRestTemplate(RestTemplate template) {
            setMessageConverters(template.getMessageConverters());
            setInterceptors(template.getInterceptors());
            setErrorHandler(template.getErrorHandler());
        }

        public static DataCallWrapper getCallback() {
            return CALLBACK.get();
        }
    }
}
