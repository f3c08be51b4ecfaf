/*
 * Wraps a list of RequestSwitchModel entries so several almId values can be sent as one object.
 */
package hczx.hospital.hcmt.app.data.models.request;

import java.util.List;

public class RequestSwitchsModel {
    private List<RequestSwitchModel> list;

    public RequestSwitchsModel(List<RequestSwitchModel> list) {
        // The list is stored by reference, so later edits by the caller affect this object.
        this.list = list;
    }

    public List<RequestSwitchModel> getList() {
        return list;
    }

    public void setList(List<RequestSwitchModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Each element prints through RequestSwitchModel's toString, giving its almId.
        return "RequestSwitchsModel{" +
                "list=" + list +
                '}';
    }
}
