/*
 * Holds one diagnosis record as four strings plus two string lists named keys and values.
 * HosDiagnosisModel gathers these records in diaRecordList.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class HosDiagnosiModel implements Serializable {
    private String diaType;// 诊断类型
    private String diaName;// 诊断名称
    private String treatRes;// 治疗结果
    private String resDoc;// 负责医生

    /**
     * keys and values are independent lists. Nothing in this class checks that their sizes match
     * or links entry i of one to entry i of the other, so any caller that reads them as pairs must
     * keep them aligned itself.
     */
    private List<String> keys;
    private List<String> values;

    public String getDiaType() {
        return diaType;
    }

    public void setDiaType(String diaType) {
        this.diaType = diaType;
    }

    public String getDiaName() {
        return diaName;
    }

    public void setDiaName(String diaName) {
        this.diaName = diaName;
    }

    public String getTreatRes() {
        return treatRes;
    }

    public void setTreatRes(String treatRes) {
        this.treatRes = treatRes;
    }

    public String getResDoc() {
        return resDoc;
    }

    public void setResDoc(String resDoc) {
        this.resDoc = resDoc;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, and a list that was never set prints as null.
        return "HosDiagnosiModel{" +
                "diaType='" + diaType + '\'' +
                ", diaName='" + diaName + '\'' +
                ", treatRes='" + treatRes + '\'' +
                ", resDoc='" + resDoc + '\'' +
                ", keys=" + keys +
                ", values=" + values +
                '}';
    }
}
