/*
 * Request body naming a pay order and its pay type, both stored as given.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Pay state query (支付状态).
 */
public class RequestStateModel {
    private String payId;
    private String payType;

    public RequestStateModel(String payId, String payType) {
        this.payId = payId;
        this.payType = payType;
    }
}
