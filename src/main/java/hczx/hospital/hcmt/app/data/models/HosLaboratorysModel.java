/*
 * Wraps the HosLaboratoryModel records under labRecords. The list is stored as passed, stays null
 * until set, and prints through each record's toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class HosLaboratorysModel implements Serializable {
    private List<HosLaboratoryModel> labRecords;

    public List<HosLaboratoryModel> getLabRecords() {
        return labRecords;
    }

    public void setLabRecords(List<HosLaboratoryModel> labRecords) {
        this.labRecords = labRecords;
    }

    @Override
    public String toString() {
        return "HosLaboratorysModel{" +
                "labRecords=" + labRecords +
                '}';
    }
}
