/*
 * Holds visit information as two lists, labels and values. Only deserialization fills them, and
 * their sizes are not checked against each other.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * Visit information (就诊信息) as key/value rows.
 */
public class VisitModel implements Serializable {
    private List<String> keys;
    private List<String> values;

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getValues() {
        return values;
    }
}
