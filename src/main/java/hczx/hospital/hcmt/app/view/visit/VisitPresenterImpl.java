/*
 * Loads visit information for the visit screen. start obtains the doctor repository, getVisitInfo
 * sends the request and passes this presenter along, and the success handler forwards the
 * resulting model to the view.
 */
package hczx.hospital.hcmt.app.view.visit;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.VisitsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class VisitPresenterImpl extends BasePresenterClass implements VisitContract.Presenter {

    VisitContract.View mView;
    DoctorRepository mRepository;

    VisitPresenterImpl(@NonNull VisitContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        super.start();
        // The repository is obtained once, on the first start, and reused on later resumes.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }

    }


    @Override
    public void getVisitInfo(String examno, String perno) {
        mRepository.getVisitInfo(this, examno, perno);
    }

    /**
     * Its annotation ties this handler to the visit-info success event; the model goes to the view
     * unchanged.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_VISIT_INFO)
    public void getSuccess(VisitsModel data) {
        mView.getFinish(data);
    }
}
