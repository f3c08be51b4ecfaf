package hczx.hospital.hcmt.app.data.models.request;

/**
 * Confirms the queue (确认排队) of a registration.
 */
public class RequestQueueConfirmModel {
    private String regId;

    public RequestQueueConfirmModel(String regId) {
        this.regId = regId;
    }
}
