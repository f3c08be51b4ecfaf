/*
 * Holds the WeChat pay parameters returned for an order, all as strings set only by
 * deserialization. The getters hand them back unchanged, so any signing or timestamp use sees
 * exactly what was received.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 微信支付 parameters of an order.
 */
public class WxPayModel implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * Order number kept alongside the pay parameters.
     */
    private String outTradeNo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
