/*
 * Wraps the list of OperationModel records under the field name surRecord; the getter and setter
 * pass the same list reference through unchanged.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 手术单
 *
 */

public class OperationsModel implements Serializable {
    private List<OperationModel> surRecord;

    public List<OperationModel> getSurRecord() {
        return surRecord;
    }

    public void setSurRecord(List<OperationModel> surRecord) {
        this.surRecord = surRecord;
    }

    @Override
    public String toString() {
        return "OperationsModel{" +
                "surRecord=" + surRecord +
                '}';
    }
}
