/*
 * Wraps the LaboratoryModel records in labRecord. The list is stored as passed and is null until
 * its setter runs.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class LaboratorysModel implements Serializable {
    private List<LaboratoryModel> labRecord;

    public List<LaboratoryModel> getLabRecord() {
        return labRecord;
    }

    public void setLabRecord(List<LaboratoryModel> labRecord) {
        this.labRecord = labRecord;
    }

    @Override
    public String toString() {
        return "LaboratorysModel{" +
                "labRecord=" + labRecord +
                '}';
    }
}
