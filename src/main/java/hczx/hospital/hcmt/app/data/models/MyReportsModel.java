package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * The member's reports (我的报告), reportType "1" check or "2" test.
 */
public class MyReportsModel implements Serializable {
    private String reportType;
    private List<ReportModel> reports;

    public String getReportType() {
        return reportType;
    }

    public List<ReportModel> getReports() {
        return reports;
    }
}
