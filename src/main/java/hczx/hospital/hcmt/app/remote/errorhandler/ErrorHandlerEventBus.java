/*
 * Creates one shared Guava EventBus named "NetworkErrorBus" on the first getInstance call and
 * returns that same bus afterwards.
 */
package hczx.hospital.hcmt.app.remote.errorhandler;

import com.google.common.eventbus.EventBus;

public class ErrorHandlerEventBus {
    private static EventBus INSTANCE = null;

    public static EventBus getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EventBus("NetworkErrorBus");
        }
        return INSTANCE;
    }
}
