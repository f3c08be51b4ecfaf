/*
 * Wraps the HosDiagnosiModel records in diaRecordList. The list is stored by reference and stays
 * null until set, and toString prints every record through its own toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class HosDiagnosisModel implements Serializable {
    private List<HosDiagnosiModel> diaRecordList;

    public List<HosDiagnosiModel> getDiaRecordList() {
        return diaRecordList;
    }

    public void setDiaRecordList(List<HosDiagnosiModel> diaRecordList) {
        this.diaRecordList = diaRecordList;
    }

    @Override
    public String toString() {
        return "HosDiagnosisModel{" +
                "diaRecordList=" + diaRecordList +
                '}';
    }
}
