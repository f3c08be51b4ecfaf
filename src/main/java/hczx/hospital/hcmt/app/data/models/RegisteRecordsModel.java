/*
 * Wraps a list of RegisteRecordModel entries under hangRecord, so a whole set of records can be
 * held and passed as one Serializable object.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class RegisteRecordsModel implements Serializable {

    /**
     * This stays null until setHangRecord runs. The setter keeps the caller's list reference
     * rather than a copy.
     */
    private List<RegisteRecordModel> hangRecord;

    public List<RegisteRecordModel> getHangRecord() {
        return hangRecord;
    }

    public void setHangRecord(List<RegisteRecordModel> hangRecord) {
        this.hangRecord = hangRecord;
    }

    @Override
    public String toString() {
        return "RegisteRecordsModel{" +
                "hangRecord=" + hangRecord +
                '}';
    }
}
