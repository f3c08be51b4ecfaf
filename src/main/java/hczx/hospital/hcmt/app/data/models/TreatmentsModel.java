/*
 * Wraps a list of TreatmentModel records under diaRecords, so a set of records is held and
 * serialized as one object.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class TreatmentsModel implements Serializable {

    /**
     * This stays null until setDiaRecords runs. The setter keeps the caller's list reference.
     */
    private List<TreatmentModel> diaRecords;

    public List<TreatmentModel> getDiaRecords() {
        return diaRecords;
    }

    public void setDiaRecords(List<TreatmentModel> diaRecords) {
        this.diaRecords = diaRecords;
    }

    @Override
    public String toString() {
        return "TreatmentsModel{" +
                "diaRecords=" + diaRecords +
                '}';
    }
}
