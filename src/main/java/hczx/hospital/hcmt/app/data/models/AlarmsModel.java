/*
 * Groups one page of alarm messages with a page value and a list of content entries. The setters
 * keep the lists they are given without copying, so a caller that changes a list later also
 * changes this object.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class AlarmsModel implements Serializable {
    private List<AlarmModel> alarms;
    private String page;
    private List<ContentModel> conts;

    public List<AlarmModel> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmModel> alarms) {
        this.alarms = alarms;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<ContentModel> getConts() {
        return conts;
    }

    public void setConts(List<ContentModel> conts) {
        this.conts = conts;
    }

    @Override
    public String toString() {
        // Both lists print through their own toString, so each AlarmModel shows all its fields,
        // and a null list prints as null.
        return "AlarmsModel{" +
                "alarms=" + alarms +
                ", page='" + page + '\'' +
                ", conts=" + conts +
                '}';
    }
}
