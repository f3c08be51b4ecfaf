/*
 * Wraps a list of RequestSaveAlarmModel entries so several alarms travel as one Serializable
 * object.
 */
package hczx.hospital.hcmt.app.data.models.request;

import java.io.Serializable;
import java.util.List;

public class RequestSaveAlarmsModel implements Serializable {
    private List<RequestSaveAlarmModel> list;

    public RequestSaveAlarmsModel(List<RequestSaveAlarmModel> list) {
        // The list reference is kept, not copied; changes to it by the caller are seen here.
        this.list = list;
    }

    public List<RequestSaveAlarmModel> getList() {
        return list;
    }

    public void setList(List<RequestSaveAlarmModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Relies on each element's own toString, so every alarm's fields appear inside the
        // brackets.
        return "RequestSaveAlarmsModel{" +
                "list=" + list +
                '}';
    }
}
