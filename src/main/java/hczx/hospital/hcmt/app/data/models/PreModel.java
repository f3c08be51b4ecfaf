/*
 * Holds one prescription record: names plus two separate lists of row labels and row values.
 * Nothing here pairs the lists or checks that their sizes match, so any matching by index is left
 * to the reader.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A prescription record (处方记录) with its key/value rows.
 */
public class PreModel implements Serializable {
    private String name;
    private String preProName;
    private String drugName;
    private String preName;
    private List<String> keys;
    private List<String> values;

    public String getName() {
        return name;
    }

    public String getPreProName() {
        return preProName;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getPreName() {
        return preName;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getValues() {
        return values;
    }
}
