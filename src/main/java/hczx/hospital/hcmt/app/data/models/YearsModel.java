/*
 * Groups one year value with its list of MonthModel entries. Unlike most neighbouring models, it
 * does not implement Serializable.
 */
package hczx.hospital.hcmt.app.data.models;

import java.util.List;

public class YearsModel {

    /**
     * The year is text, so any date arithmetic requires the caller to parse it first.
     */
    private String year;

    private List<MonthModel> months;

    public List<MonthModel> getMonths() {
        return months;
    }

    public String getYear() {
        return year;
    }

    public void setMonths(List<MonthModel> months) {
        this.months = months;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The months list is printed inside quotes using the list's own toString output. A missing
     * list shows as 'null'.
     */
    @Override
    public String toString() {
        return "DaysModel{" +
                "year='" + year + '\'' +
                ", months='" + months + '\'' +
                '}';
    }
}
