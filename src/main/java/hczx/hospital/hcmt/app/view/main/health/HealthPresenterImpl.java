/*
 * Presenter for the health tab. The constructor links it to the view, and start() obtains the
 * repository. refreshLoing sends the user name and token as a RequestCertModel, and the
 * API_R_LOGIN success result is passed on to the view.
 */
package hczx.hospital.hcmt.app.view.main.health;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCertModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

/**  健康预警
 *
 */

public class HealthPresenterImpl extends BasePresenterClass implements HealthContract.Presenter{
    HealthContract.View mView;
    private DoctorRepository mRepository;
    public HealthPresenterImpl(@NonNull HealthContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
    @Override
    public void start() {
        super.start();
        // Fetched once, on the first start; calling refreshLoing before start() would find it
        // null.
        if(mRepository == null){
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void refreshLoing(String name, String access_Token) {
        mRepository.refreshLoing(this,new RequestCertModel(name,access_Token));
    }
    /**
     * Receives the model for the login renewal requested above, since this presenter was handed to
     * the repository with the request.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshLoingSuccess(RefLoginModel refLoginModel){
        mView.refreshHealthSuccess(refLoginModel);
    }
}
