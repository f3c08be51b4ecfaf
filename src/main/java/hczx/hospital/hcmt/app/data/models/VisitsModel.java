/*
 * Wraps a list of VisitModel entries under einfo, so a set of visits moves as one Serializable
 * object.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class VisitsModel implements Serializable {

    /**
     * This stays null until setEinfo runs. The setter keeps the caller's list reference.
     */
    private List<VisitModel> einfo;

    public List<VisitModel> getEinfo() {
        return einfo;
    }

    public void setEinfo(List<VisitModel> einfo) {
        this.einfo = einfo;
    }

    @Override
    public String toString() {
        return "VisitsModel{" +
                "einfo=" + einfo +
                '}';
    }
}
