package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 支付宝 order: the signed order string and the trade number.
 */
public class AliPayModel implements Serializable {
    private String orderStr;
    private String outTradeNo;

    public String getOrderStr() {
        return orderStr;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
