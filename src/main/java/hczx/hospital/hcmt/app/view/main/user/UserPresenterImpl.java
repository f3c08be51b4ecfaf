/*
 * Each request method passes this presenter to the repository. The matching method marked with
 * OnApiSuccess receives the answer and forwards it to one view callback: member info to
 * setValueToView, photo upload to savePhotoView, login refresh to refreshUserSuccess. The
 * repository is handed in rather than created, and the view receives the presenter inside the
 * constructor.
 */
package hczx.hospital.hcmt.app.view.main.user;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCertModel;
import hczx.hospital.hcmt.app.data.models.request.RequestPhotoModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;

/**
 * Presenter for the user tab: member info, head photo upload and login refresh, all through
 * DoctorRepository.
 */
public class UserPresenterImpl extends BasePresenterClass implements UserContract.Presenter {
    UserContract.View mView;
    private DoctorRepository mRepository;

    public UserPresenterImpl(@NonNull UserContract.View view, @NonNull DoctorRepository repository) {
        mView = Preconditions.checkNotNull(view);
        mRepository = Preconditions.checkNotNull(repository);
        // Called last, so the view only gets a presenter whose fields are already filled.
        mView.setPresenter(this);
    }

    @Override
    public void getMemInfo() {
        mRepository.getMemInfo(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MEM_INFO)
    public void getInfoSuccess(MemberInfoModel data) {
        mView.setValueToView(data);
    }

    @Override
    public void putPhoto(String photo, String photoData) {
        // Both strings travel in one RequestPhotoModel; the upload's result data is not passed on,
        // the view is only told that it succeeded.
        mRepository.putPhoto(this, new RequestPhotoModel(photo, photoData));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PUT_PHOTO)
    public void savePhotoSuccess(Object data) {
        mView.savePhotoView();
    }

    @Override
    public void refreshLoing(String name, String access_Token) {
        mRepository.refreshLoing(this, new RequestCertModel(name, access_Token));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshLoingSuccess(RefLoginModel refLoginModel) {
        mView.refreshUserSuccess(refLoginModel);
    }
}
