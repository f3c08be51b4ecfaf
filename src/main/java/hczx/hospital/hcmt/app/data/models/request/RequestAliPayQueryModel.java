/*
 * Request body naming an Alipay trade by both order numbers, which the constructor stores
 * unchecked.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Alipay payment result query (支付宝支付结果查询).
 */
public class RequestAliPayQueryModel {
    private String outTradeNo;
    private String tradeNo;

    public RequestAliPayQueryModel(String outTradeNo, String tradeNo) {
        this.outTradeNo = outTradeNo;
        this.tradeNo = tradeNo;
    }
}
