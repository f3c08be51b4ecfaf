/*
 * Holds a pay status as a raw string, set only by deserialization.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 支付状态 ("0" unpaid, "1" paid).
 */
public class WxPayResultModel implements Serializable {
    private String paySts;

    public String getPaySts() {
        return paySts;
    }
}
