/*
 * Wraps the list of RecModel entries under the field name recs; the setter stores and the getter
 * returns the same reference.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 病历文件夹
 *
 */

public class RecsModel implements Serializable {
    private List<RecModel> recs;

    public List<RecModel> getRecs() {
        return recs;
    }

    public void setRecs(List<RecModel> recs) {
        this.recs = recs;
    }

    @Override
    public String toString() {
        return "RecsModel{" +
                "recs=" + recs +
                '}';
    }
}
