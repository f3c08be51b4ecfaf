/*
 * Wraps a list of MyQueueModel entries under the field name queues, with plain accessors and no
 * Serializable support.
 */
package hczx.hospital.hcmt.app.data.models;

import java.util.List;

public class MyQueuesModel {

    private List<MyQueueModel> queues;

    public List<MyQueueModel> getQueues() {
        return queues;
    }

    public void setQueues(List<MyQueueModel> queues) {
        this.queues = queues;
    }

    @Override
    public String toString() {
        return "MyQueuesModel{" +
                "queues=" + queues +
                '}';
    }
}
