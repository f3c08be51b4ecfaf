package hczx.hospital.hcmt.app.data.models.request;

/**
 * Alipay payment (支付宝支付) of a pay order.
 */
public class RequestAliPayModel {
    private String payId;

    public RequestAliPayModel(String payId) {
        this.payId = payId;
    }
}
