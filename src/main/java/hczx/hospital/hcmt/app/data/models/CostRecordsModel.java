/*
 * Carries a list of CostRecordModel entries under the name costRecord. The setter keeps the given
 * list as it is, so later changes to that list show through getCostRecord.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class CostRecordsModel implements Serializable {
    private List<CostRecordModel> costRecord;

    public List<CostRecordModel> getCostRecord() {
        return costRecord;
    }

    public void setCostRecord(List<CostRecordModel> costRecord) {
        this.costRecord = costRecord;
    }

    @Override
    public String toString() {
        return "CostRecordsModel{" +
                "costRecord=" + costRecord +
                '}';
    }
}
