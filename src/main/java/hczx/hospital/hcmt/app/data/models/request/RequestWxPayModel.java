package hczx.hospital.hcmt.app.data.models.request;

/**
 * WeChat payment (微信支付) of a pay order.
 */
public class RequestWxPayModel {
    private String payId;
    private String clientIp;

    public RequestWxPayModel(String payId, String clientIp) {
        this.payId = payId;
        this.clientIp = clientIp;
    }
}
