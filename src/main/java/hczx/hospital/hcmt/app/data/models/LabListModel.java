/*
 * A read-only lab detail holding checkNo, checkproName and the uncopied keys and values lists.
 * Nothing here assigns a field, and no size check ties the two lists together.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A laboratory detail (检验明细) with its key/value rows.
 */
public class LabListModel implements Serializable {
    private String checkNo;
    private String checkproName;
    private List<String> keys;
    private List<String> values;

    public String getCheckNo() {
        return checkNo;
    }

    public String getCheckproName() {
        return checkproName;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getValues() {
        return values;
    }
}
