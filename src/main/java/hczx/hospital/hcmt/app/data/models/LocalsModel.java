/*
 * Wraps a list of LocalModel entries under localList. It is stored by reference, is null until
 * set, and is printed through the list's toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class LocalsModel implements Serializable {
    private List<LocalModel> localList;

    public List<LocalModel> getLocalList() {
        return localList;
    }

    public void setLocalList(List<LocalModel> localList) {
        this.localList = localList;
    }

    @Override
    public String toString() {
        return "LocalsModel{" +
                "localList=" + localList +
                '}';
    }
}
