package hczx.hospital.hcmt.app.data.models.request;

/**
 * A message to mark read or delete.
 */
public class RequestMessageModel {
    private String msgId;

    public RequestMessageModel(String msgId) {
        this.msgId = msgId;
    }
}
