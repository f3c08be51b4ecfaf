/*
 * A read-only payment detail holding a date, an amount as text, and keys and values lists that are
 * returned uncopied. Nothing checks that the two lists match in size.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A payment detail (缴费明细) with its key/value rows.
 */
public class CostRecordListModel implements Serializable {
    private String payDate;
    private String costDetailMoney;
    private List<String> keys;
    private List<String> values;

    public String getPayDate() {
        return payDate;
    }

    public String getCostDetailMoney() {
        return costDetailMoney;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getValues() {
        return values;
    }
}
