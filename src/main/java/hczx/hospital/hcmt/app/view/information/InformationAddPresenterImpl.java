/*
 * Presenter that sends a member's personal details to the doctor repository and looks up medical
 * classes by health card and ID card numbers, passing each result to its view. The constructor
 * registers itself with the view. start must run before either request, because it is where the
 * repository is obtained from the view's context. Results come back through methods marked with
 * OnApiSuccess and chosen by event type: a message event closes the view, and a medcls event hands
 * the model to the view.
 */
package hczx.hospital.hcmt.app.view.information;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MedClesModel;
import hczx.hospital.hcmt.app.data.models.request.RequestMemberInfoModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class InformationAddPresenterImpl extends BasePresenterClass implements InformationAddContract.Presenter {

    private InformationAddContract.View mView;
    private DoctorRepository mRepository;

    InformationAddPresenterImpl(@NonNull InformationAddContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched only once, so repeated start calls on each resume reuse the
        // same instance.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void putMemberInfo(String name, String sex, String birthday, String idCardNo, String heaCardNo) {
        // Passing this presenter lets the repository deliver the API_MESSAGE result to
        // saveSuccess.
        mRepository.putMemberInfo(this ,
                new RequestMemberInfoModel(name , sex , birthday , idCardNo , heaCardNo));
    }


    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MESSAGE)
    public void saveSuccess(Object o){
        mView.finishView();
    }

    @Override
    public void getMedCls(String heaCardNo, String idCardNo) {
        mRepository.getMedCls(this , heaCardNo , idCardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MEDCLS)
    public void getSuccess(MedClesModel model){
        mView.getFinish(model);
    }

}
