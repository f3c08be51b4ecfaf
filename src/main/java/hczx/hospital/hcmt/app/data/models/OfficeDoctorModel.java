/*
 * Holds a schedule: the open date range, the doctors with their times, and the shared time slots.
 * No constructor or setter fills the fields, so they come only from reflection or deserialization
 * and any of them may be null.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 科室排班: doctors, common times and the date range open for registration.
 */
public class OfficeDoctorModel implements Serializable {
    private String dateFrom;
    private String dateTo;
    private List<DoctorTimesModel> doctors;
    private List<TimeModel> times;

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public List<DoctorTimesModel> getDoctors() {
        return doctors;
    }

    public List<TimeModel> getTimes() {
        return times;
    }
}
