/*
 * A read-only in-patient lab detail with two Strings and uncopied keys and values lists. Nothing
 * relates the sizes of the two lists, so pairing them by index must check both.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * An in-patient laboratory detail (住院检验明细) with its key/value rows.
 */
public class HosLabModel implements Serializable {
    private String hosNo;
    private String testResQua;
    private List<String> keys;
    private List<String> values;

    public String getHosNo() {
        return hosNo;
    }

    public String getTestResQua() {
        return testResQua;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getValues() {
        return values;
    }
}
