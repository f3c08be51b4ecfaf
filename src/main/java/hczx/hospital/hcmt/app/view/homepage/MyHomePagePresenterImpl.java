/*
 * Connects the homepage view to DoctorRepository. Each repository call passes this presenter as
 * the listener. Success events are routed back through the @OnApiSuccess methods, which forward to
 * the view. The constructor registers itself with the view, and start() must run before any
 * request because it creates the repository.
 */
package hczx.hospital.hcmt.app.view.homepage;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.HomePageModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveCollectModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class MyHomePagePresenterImpl extends BasePresenterClass implements MyHomePageContract.Presenter {

    DoctorRepository mRepository;
    MyHomePageContract.View mView;

    MyHomePagePresenterImpl(@NonNull MyHomePageContract.View view) {
        // Rejects a null view, then hands this presenter to the view so the fragment can call
        // back.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched lazily and only once, using the view's context. Calling
        // getHomepage or a collect method before start() would dereference a null repository.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getHomepage() {
        mRepository.getHomepage(this);
    }

    /**
     * Receives the API_GET_HOME_PAGE success event and passes the model through unchanged.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_HOME_PAGE)
    public void getHomepageSuccess(HomePageModel homePageModel) {
        mView.homePageSuccess(homePageModel);
    }

    @Override
    public void saveCollect(String colObjId, String colCls) {
        // Save and delete both use RequestSaveCollectModel, built from the object id and collect
        // class.
        mRepository.saveCollect(this, new RequestSaveCollectModel(colObjId, colCls));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_COLLECT)
    public void saveSuccess(Object data) {
        mView.saveFinish();
    }

    @Override
    public void deleteCollect(String colObjId, String colCls) {
        mRepository.deleteCollect(this, new RequestSaveCollectModel(colObjId, colCls));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DEL_COLLECT)
    public void deleteSuccess(Object data) {
        mView.deleteFinish();
    }
}
