/*
 * Holds four text values for one report: id, name, date and url. It has plain getters and setters
 * with no checks and, unlike most neighbouring models, does not implement Serializable.
 */
package hczx.hospital.hcmt.app.data.models;

public class ReportModel {

    private String reportId;

    private String reportName;

    /**
     * The date stays a String. Nothing here parses or formats it, so it keeps whatever form the
     * source supplied.
     */
    private String reportDate;

    private String reportUrl;

    public String getReportDate() {
        return reportDate;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    /**
     * Each field is printed inside single quotes, so a field that was never set shows as 'null'.
     */
    @Override
    public String toString() {
        return "MyRegisterModel{" +
                "reportId='" + reportId + '\'' +
                ", reportName='" + reportName + '\'' +
                ", reportDate='" + reportDate + '\'' +
                ", reportUrl='" + reportUrl + '\'' +
                '}';
    }
}
