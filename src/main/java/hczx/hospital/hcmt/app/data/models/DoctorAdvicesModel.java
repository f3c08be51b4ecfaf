/*
 * Wraps the list of DoctorAdviceModel entries under the name docAdvRecord. The list is held by
 * reference and is null until set, and toString prints it element by element.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class DoctorAdvicesModel implements Serializable {
    private List<DoctorAdviceModel> docAdvRecord;

    public List<DoctorAdviceModel> getDocAdvRecord() {
        return docAdvRecord;
    }

    public void setDocAdvRecord(List<DoctorAdviceModel> docAdvRecord) {
        this.docAdvRecord = docAdvRecord;
    }

    @Override
    public String toString() {
        return "DoctorAdvicesModel{" +
                "docAdvRecord=" + docAdvRecord +
                '}';
    }
}
