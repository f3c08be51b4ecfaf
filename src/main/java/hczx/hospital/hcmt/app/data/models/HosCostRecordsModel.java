/*
 * Wraps a list of HosCostRecordModel rows under the name costAcc. The list is stored and returned
 * as the same reference, and it stays null until the setter runs.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 *费用明细列表实体
 */
public class HosCostRecordsModel implements Serializable {
    private List<HosCostRecordModel> costAcc;

    public List<HosCostRecordModel> getCostAcc() {
        return costAcc;
    }

    public void setCostAcc(List<HosCostRecordModel> costAcc) {
        this.costAcc = costAcc;
    }

    @Override
    public String toString() {
        return "HosCostRecordsModel{" +
                "costAcc=" + costAcc +
                '}';
    }
}
