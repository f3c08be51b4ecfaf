/*
 * Wraps the LabListModel detail entries under labDetailRecord. The list is kept by reference,
 * stays null until set, and prints each entry through that entry's own toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class LabListsModel implements Serializable {
    private List<LabListModel> labDetailRecord;

    public List<LabListModel> getLabDetailRecord() {
        return labDetailRecord;
    }

    public void setLabDetailRecord(List<LabListModel> labDetailRecord) {
        this.labDetailRecord = labDetailRecord;
    }

    @Override
    public String toString() {
        return "LabListsModel{" +
                "labDetailRecord=" + labDetailRecord +
                '}';
    }
}
