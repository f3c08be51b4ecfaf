/*
 * Pairs a list of LocalModel entries with a list of EducationModel entries. Each list is set on
 * its own and may be null, and nothing ties the two lists' lengths or order together.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class EducationsModel implements Serializable {
    private List<LocalModel> localList;
    private List<EducationModel> eduList;

    public List<LocalModel> getLocalList() {
        return localList;
    }

    public void setLocalList(List<LocalModel> localList) {
        this.localList = localList;
    }

    public List<EducationModel> getEduList() {
        return eduList;
    }

    public void setEduList(List<EducationModel> eduList) {
        this.eduList = eduList;
    }

    @Override
    public String toString() {
        return "EducationsModel{" +
                "localList=" + localList +
                ", eduList=" + eduList +
                '}';
    }
}
