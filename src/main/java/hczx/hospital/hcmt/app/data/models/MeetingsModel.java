/*
 * Carries the person's meetings as two separate lists: LocalModel entries in localList and
 * OtherModel entries in otherList. Each list is stored as passed and may be null on its own.
 * toString prints both lists in that order.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 个人会议信息
 */
public class MeetingsModel implements Serializable {
    private List<LocalModel> localList;
    private List<OtherModel> otherList;

    public List<LocalModel> getLocalList() {
        return localList;
    }

    public void setLocalList(List<LocalModel> localList) {
        this.localList = localList;
    }

    public List<OtherModel> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<OtherModel> otherList) {
        this.otherList = otherList;
    }

    @Override
    public String toString() {
        return "MeetingsModel{" +
                "localList=" + localList +
                ", otherList=" + otherList +
                '}';
    }
}
