/*
 * Connects the report View to the repository. The constructor binds itself to the view, start
 * lazily fetches the repository with the view's context, getReport forwards a keyword and report
 * type with this presenter as receiver, and onSuccess passes the returned reports back to the
 * view. start has to run before getReport, because the repository field stays null until then.
 */
package hczx.hospital.hcmt.app.view.report;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MyReportsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class ReportListPresenterImpl extends BasePresenterClass implements ReportListContract.Presenter {
    private DoctorRepository mExamDataRepository;
    ReportListContract.View mView;

    ReportListPresenterImpl(@NonNull ReportListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Only the first start fetches the repository; later starts keep the same instance.
        if (null == mExamDataRepository) {
            mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getReport(String keyWord, String reportType) {
        mExamDataRepository.getReport(this, keyWord, reportType);
    }


    // 响应
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_REPORT)
    public void onSuccess(MyReportsModel reportsModel) {
        mView.setViewData(reportsModel);
    }
}
