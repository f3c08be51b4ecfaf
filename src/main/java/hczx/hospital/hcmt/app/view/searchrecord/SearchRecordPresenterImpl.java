/*
 * Fetches person info for the search-record view: getPerInfo asks the repository, and the success
 * callback keyed to API_GET_PER_INFO passes the InfosModel to the view's getFinish.
 */
package hczx.hospital.hcmt.app.view.searchrecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.InfosModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class SearchRecordPresenterImpl extends BasePresenterClass implements SearchRecordContract.Presenter {
    @Override
    public void start() {
        super.start();
        // Created lazily on the first start, since getPerInfo needs it and the view's context is
        // used to obtain it.
        if (mRepository == null)
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
    }

    SearchRecordContract.View mView;
    private DoctorRepository mRepository;

    SearchRecordPresenterImpl(@NonNull SearchRecordContract.View view) {
        mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
    }

    @Override
    public void getPerInfo(String idCardNo, String heaCardNo) {
        // Returns without a result; the reply arrives later through getSuccess.
        mRepository.getPerInfo(this, idCardNo, heaCardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_PER_INFO)
    public void getSuccess(InfosModel data) {
        mView.getFinish(data);
    }
}
