/*
 * getInstance lazily builds one plain Guava EventBus, not an instance of this subclass, and
 * returns that same bus on every later call.
 */
package hczx.hospital.hcmt.app.data.datasource;

import com.google.common.eventbus.EventBus;

public class DataNotifyEventBus extends EventBus {
    private static EventBus INSTANCE = null;

    public static EventBus getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EventBus("DataNotifyEventBus");
        }
        return INSTANCE;
    }
}
