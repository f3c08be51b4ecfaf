/*
 * A read-only cost entry with four String amounts and the keys and values lists of its detail
 * rows. All of them stay null unless set reflectively.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A cost entry (费用信息) with its detail key/value rows.
 */
public class CostModel implements Serializable {
    private String settlement;
    private String total;
    private String payment;
    private String ownMoneyPay;
    /**
     * The getters return the held lists themselves, and nothing relates their sizes, so code that
     * pairs them by index must check both bounds.
     */
    private List<String> keys;
    private List<String> values;

    public String getSettlement() {
        return settlement;
    }

    public String getTotal() {
        return total;
    }

    public String getPayment() {
        return payment;
    }

    public String getOwnMoneyPay() {
        return ownMoneyPay;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getValues() {
        return values;
    }
}
