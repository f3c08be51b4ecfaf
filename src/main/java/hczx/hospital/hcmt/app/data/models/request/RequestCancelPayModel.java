package hczx.hospital.hcmt.app.data.models.request;

/**
 * A pay order to check, cancel or delete.
 */
public class RequestCancelPayModel {
    private String payId;

    public RequestCancelPayModel(String payId) {
        this.payId = payId;
    }
}
