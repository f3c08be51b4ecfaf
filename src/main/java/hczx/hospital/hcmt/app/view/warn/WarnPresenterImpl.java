/*
 * Connects the settings view to DoctorRepository: putNotify and getNotifyInfo send requests with
 * this presenter as the receiver. The @OnApiSuccess handlers pass results back, sending a
 * completed save to finishView and fetched flags to setView.
 */
package hczx.hospital.hcmt.app.view.warn;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.NotifyInfoModel;
import hczx.hospital.hcmt.app.data.models.request.RequestNotifyModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;

public class WarnPresenterImpl extends BasePresenterClass implements WarnContract.Presenter {



    private WarnContract.View mView;
    private DoctorRepository mRepository;



    /**
     * Because the constructor registers itself with the view, creating this object is enough to
     * wire the fragment. A null view fails here through checkNotNull.
     */
    WarnPresenterImpl(@NonNull WarnContract.View mView, DoctorRepository mRepository) {
        this.mView = Preconditions.checkNotNull(mView);
        this.mView.setPresenter(this);
        this.mRepository = mRepository;
    }

    @Override
    public void putNotify(String notify,String news) {
        mRepository.putNotify(this,new RequestNotifyModel(notify,news));

    }

    @Override
    public void getNotifyInfo() {
        mRepository.getNotifyInfo(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PUT_NOTIFY)
    public void saveSuccess(Object object){
        mView.finishView();
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_NOTIFY_INFO)
    public void success(NotifyInfoModel data){
        mView.setView(data);
    }
}
