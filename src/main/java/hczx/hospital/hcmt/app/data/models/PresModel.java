/*
 * Wraps a list of PreModel entries under the field name preRecord, passing the reference through
 * unchanged and printing each entry in toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 处方单
 *
 */

public class PresModel implements Serializable {
    private List<PreModel> preRecord;

    public List<PreModel> getPreRecord() {
        return preRecord;
    }

    public void setPreRecord(List<PreModel> preRecord) {
        this.preRecord = preRecord;
    }

    @Override
    public String toString() {
        return "PresModel{" +
                "preRecord=" + preRecord +
                '}';
    }
}
