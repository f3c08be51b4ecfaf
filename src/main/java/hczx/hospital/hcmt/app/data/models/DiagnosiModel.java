/*
 * A read-only diagnosis record with four Strings and the keys and values lists. Nothing in the
 * class assigns a field, so each stays null unless set reflectively. The lists are returned
 * uncopied, with no size check between them.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A diagnosis record (诊断记录) with its key/value rows.
 */
public class DiagnosiModel implements Serializable {
    private String name;
    private String clinicNo;
    private String diaDate;
    private String resDocName;
    private List<String> keys;
    private List<String> values;

    public String getName() {
        return name;
    }

    public String getClinicNo() {
        return clinicNo;
    }

    public String getDiaDate() {
        return diaDate;
    }

    public String getResDocName() {
        return resDocName;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getValues() {
        return values;
    }
}
