/*
 * Presenter for home-page editing that sends the save, photo and member-info requests through the
 * doctor repository and passes each annotated success result on to the view. The repository is
 * created lazily in start(), which must run before any request method. No failure handlers are
 * declared.
 */
package hczx.hospital.hcmt.app.view.edithomepage;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.data.models.request.RequestHomePageModel;
import hczx.hospital.hcmt.app.data.models.request.RequestPhotoModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class EditHomePagePresenterImpl extends BasePresenterClass implements EditHomePageContract.Presenter{

    EditHomePageContract.View mView;

    DoctorRepository mRepository;

    private MemberInfoModel mMemberInfoModel;

    EditHomePagePresenterImpl(@NonNull EditHomePageContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void saveHomepage(String ysptId,String userType,String memo,String advantage,String evaType) {
        // The five arguments go into RequestHomePageModel in the same order they arrive.
        mRepository.saveHomePage(this,new RequestHomePageModel(ysptId, userType, memo, advantage, evaType));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PUT_HOME_PAGE)
    public void saveHomepageSuccess(Object object){
        mView.saveHomepageSuccess(object);
    }

    @Override
    public void putPhoto(String photo, String photoData) {
        // The two arguments go into RequestPhotoModel in order. The contract names them memId and
        // image.
        mRepository.putPhoto(this,new RequestPhotoModel(photo, photoData));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PUT_PHOTO)
    public void saveSuccess(Object data) {
        mView.savePhotoView();
    }

    @Override
    public void getMemInfo() {
        mRepository.getMemInfo(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MEM_INFO)
    public void getInfoSuccess(MemberInfoModel data){
        // A null response is ignored, so the view and the cached model keep their previous values.
        if(data != null){
            mMemberInfoModel = data;
            mView.setValueToView(mMemberInfoModel);
        }
    }
}
