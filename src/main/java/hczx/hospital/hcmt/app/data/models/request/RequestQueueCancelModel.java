package hczx.hospital.hcmt.app.data.models.request;

/**
 * Cancels a queue entry (取消排队).
 */
public class RequestQueueCancelModel {
    private String queueId;

    public RequestQueueCancelModel(String queueId) {
        this.queueId = queueId;
    }
}
