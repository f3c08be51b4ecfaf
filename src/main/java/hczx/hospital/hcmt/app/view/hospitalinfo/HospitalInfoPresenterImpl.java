/*
 * Presenter connecting the hospital info view to DoctorRepository. View calls start repository
 * requests with this presenter passed as the callback target, and results arrive through the
 * @OnApiSuccess methods for the matching API event types, which forward the data to the view.
 */
package hczx.hospital.hcmt.app.view.hospitalinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.data.models.WebModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCertModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;

public class HospitalInfoPresenterImpl
        extends BasePresenterClass
        implements HospitalInfoContract.Presenter {


    private DoctorRepository mRepository;
    HospitalInfoContract.View mView;


    /**
     * checkNotNull throws NullPointerException on a null argument, so no presenter exists without
     * both collaborators; setPresenter is called only after both fields are set.
     */
    HospitalInfoPresenterImpl(@NonNull HospitalInfoContract.View rankingFragment, DoctorRepository rankRepository) {
        mRepository = Preconditions.checkNotNull(rankRepository);
        mView = Preconditions.checkNotNull(rankingFragment);

        mView.setPresenter(this);

    }

    @Override
    public void getHospitalGuide(String hosId){
        mRepository.getHospitalGuide(this,hosId);
    }

    /**
     * Handles API_HOSPITAL success events by passing the WebModel's data to the view to open in a
     * web activity.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_HOSPITAL)
    public void getUrlSuccess(WebModel data) {
        mView.showWebActivity(data.getData());
    }

    @Override
    public void refreshLoing(String loginName, String accessToken) {
        mRepository.refreshLoing(this, new RequestCertModel(loginName, accessToken));
    }

    /**
     * Handles API_R_LOGIN success events by forwarding the RefLoginModel to the view unchanged.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshLoingSuccess(RefLoginModel refLoginModel){
        mView.refreshLoingSuccess(refLoginModel);
    }
}
