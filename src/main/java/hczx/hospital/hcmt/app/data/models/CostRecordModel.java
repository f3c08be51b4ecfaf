/*
 * A read-only payment record of four Strings with getters only. totalAmount and perCost are text,
 * so arithmetic on them needs parsing that tolerates null.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A payment record (缴费记录).
 */
public class CostRecordModel implements Serializable {
    private String payDate;
    private String outpatientNo;
    private String totalAmount;
    private String perCost;

    public String getPayDate() {
        return payDate;
    }

    public String getOutpatientNo() {
        return outpatientNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPerCost() {
        return perCost;
    }
}
