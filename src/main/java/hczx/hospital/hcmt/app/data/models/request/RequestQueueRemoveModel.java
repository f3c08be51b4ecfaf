package hczx.hospital.hcmt.app.data.models.request;

/**
 * Deletes a queue entry (删除排队).
 */
public class RequestQueueRemoveModel {
    private String queueId;

    public RequestQueueRemoveModel(String queueId) {
        this.queueId = queueId;
    }
}
