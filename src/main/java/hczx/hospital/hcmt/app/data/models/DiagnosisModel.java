/*
 * Wraps the list of DiagnosiModel records under the name diaRecord. The list is held by reference
 * and is null until set, so callers must check it before use.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class DiagnosisModel implements Serializable {
    private List<DiagnosiModel> diaRecord;

    public List<DiagnosiModel> getDiaRecord() {
        return diaRecord;
    }

    public void setDiaRecord(List<DiagnosiModel> diaRecord) {
        this.diaRecord = diaRecord;
    }

    @Override
    public String toString() {
        return "DiagnosisModel{" +
                "diaRecord=" + diaRecord +
                '}';
    }
}
