/*
 * Connects the web view to DoctorRepository. Each request passes the presenter itself as the
 * listener, with the item id and type in a request model. Results come back to the methods marked
 * @OnApiSuccess, chosen by event type, and each one forwards the data to the matching view
 * callback. start must run before any request, because it creates the repository lazily.
 */
package hczx.hospital.hcmt.app.view.web;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.CollectClsModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCertModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveCollectModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class WebPresenterImpl extends BasePresenterClass implements WebContract.Presenter {
    WebContract.View mView;
    private DoctorRepository mRepository;

    WebPresenterImpl(@NonNull WebContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // Registers itself with the view, so the view's mPresenter is set as soon as this
        // constructor finishes.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The null check means repeated start calls on each resume reuse one repository instead of
        // fetching a new one.
        if (mRepository == null)
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
    }

    @Override
    public void saveCollect(String colObjId,String colCls) {
        mRepository.saveCollect(this, new RequestSaveCollectModel(colObjId,colCls));
    }
    //收藏成功
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_COLLECT)
    public void saveSuccess(Object data) {
        mView.saveFinish();
    }

    @Override
    public void deleteCollect(String colObjId,String colCls) {
        mRepository.deleteCollect(this, new RequestSaveCollectModel(colObjId,colCls));
    }

    //取消收藏成功
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DEL_COLLECT)
    public void deleteSuccess(Object data){
        mView.deleteFinish();
    }

    @Override
    public void getCollectCls(String msgId) {
        mRepository.getCollectCls(this,msgId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COLLECT_CLS)
    public void getSuccess(CollectClsModel data){
        mView.getFinish(data);
    }

    @Override
    public void refreshLoing(String loginName, String accessToken) {
        // A successful refresh is delivered to refreshWebSuccess below, which hands the
        // RefLoginModel to the view's decision between prompting to log in and toggling the
        // favourite.
        mRepository.refreshLoing(this,new RequestCertModel(loginName,accessToken));
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshWebSuccess(RefLoginModel refLoginModel){
        mView.refreshWebSuccess(refLoginModel);
    }
}
