/*
 * Presenter for the visit detail screen. start obtains the doctor repository from the view's
 * context, and getVisitInfo passes this presenter to the repository as the target for the result.
 * The API_GET_VISIT_INFO success handler then hands the model straight to the view. start must run
 * before getVisitInfo, which is the order the fragment's onResume uses.
 */
package hczx.hospital.hcmt.app.view.invisit;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.VisitsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class InVisitPresenterImpl extends BasePresenterClass implements InVisitContract.Presenter{

    InVisitContract.View mView;
    DoctorRepository mRepository;

    InVisitPresenterImpl(@NonNull InVisitContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched only once, and later start calls on resume keep the same
        // instance.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getVisitInfo(String examNo, String perNo) {
        // The repository reports back to getSuccess, which is matched by its OnApiSuccess event
        // type.
        mRepository.getVisitInfo(this , examNo , perNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_VISIT_INFO)
    public void getSuccess(VisitsModel model){
        mView.getFinish(model);
    }

}
