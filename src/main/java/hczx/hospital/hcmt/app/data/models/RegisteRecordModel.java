/*
 * Holds one registration record: patient name, date, treatment and department, plus row labels and
 * values. All fields come from deserialization. The two lists are separate and are not checked for
 * equal length.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A registration record (挂号记录) with its key/value rows.
 */
public class RegisteRecordModel implements Serializable {
    private String name;
    private String hangDate;
    private String treatName;
    private String docDepName;
    private List<String> keys;
    private List<String> values;

    public String getName() {
        return name;
    }

    public String getHangDate() {
        return hangDate;
    }

    public String getTreatName() {
        return treatName;
    }

    public String getDocDepName() {
        return docDepName;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getValues() {
        return values;
    }
}
