/*
 * Pairs a list of LocalModel entries with a list of EmergencyModel entries. The two lists are set
 * separately and may be null, and nothing here ties their lengths or order together.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class EmergencysModel implements Serializable {
    private List<LocalModel> localList;
    private List<EmergencyModel> emerList;

    public List<LocalModel> getLocalList() {
        return localList;
    }

    public void setLocalList(List<LocalModel> localList) {
        this.localList = localList;
    }

    public List<EmergencyModel> getEmerList() {
        return emerList;
    }

    public void setEmerList(List<EmergencyModel> emerList) {
        this.emerList = emerList;
    }

    @Override
    public String toString() {
        return "EmergencysModel{" +
                "localList=" + localList +
                ", emerList=" + emerList +
                '}';
    }
}
