/*
 * Pairs a list of LocalModel entries with a list of ConModel entries. The two lists are set
 * separately, so nothing here ties their lengths or order together, and either one may be null.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class ConsModel implements Serializable {
    private List<LocalModel> localList;
    private List<ConModel> conList;

    public List<LocalModel> getLocalList() {
        return localList;
    }

    public void setLocalList(List<LocalModel> localList) {
        this.localList = localList;
    }

    public List<ConModel> getConList() {
        return conList;
    }

    public void setConList(List<ConModel> conList) {
        this.conList = conList;
    }

    @Override
    public String toString() {
        return "ConsModel{" +
                "localList=" + localList +
                ", conList=" + conList +
                '}';
    }
}
