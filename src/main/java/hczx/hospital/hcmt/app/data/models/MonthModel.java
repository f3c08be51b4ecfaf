/*
 * Groups a month string with a list of DaysModel entries. The class is not Serializable, and
 * nothing here checks that the days belong to that month.
 */
package hczx.hospital.hcmt.app.data.models;

import java.util.List;

public class MonthModel {
    private String month;
    private List<DaysModel> days;

    public List<DaysModel> getDays() {
        return days;
    }

    public String getMonth() {
        return month;
    }

    public void setDays(List<DaysModel> days) {
        this.days = days;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public String toString() {
        // The days list is printed inside quotes through the list's own toString.
        return "DaysModel{" +
                "month='" + month + '\'' +
                ", days='" + days + '\'' +
                '}';
    }
}
