/*
 * Defines the report list's two sides: the View receives a MyReportsModel through setViewData, and
 * the Presenter fetches reports for a keyword and a report type string.
 */
package hczx.hospital.hcmt.app.view.report;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.listview.BaseListView;
import hczx.hospital.hcmt.app.data.models.MyReportsModel;
import hczx.hospital.hcmt.app.data.models.ReportModel;

public interface ReportListContract {
    interface View extends BaseListView<Presenter, ReportModel> {
        void setViewData(MyReportsModel myReportsModel);
    }

    interface Presenter extends BasePresenter {
        void getReport(String keyWord, String reportType);
    }
}
