/*
 * Presenter for feedback. The constructor links itself to the view, and start obtains
 * DoctorRepository on its first call. saveAdvise sends the text and version as one
 * RequestAdviceModel, and the API_SAVE_ADVISE success event makes the view finish.
 */
package hczx.hospital.hcmt.app.view.advise;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.request.RequestAdviceModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

/**
 * @Description:意见反馈
 */
public class AdvisePresenterImpl extends BasePresenterClass implements AdviseContract.Presenter {
    AdviseContract.View mView;
    private DoctorRepository mRepository;

    AdvisePresenterImpl(@NonNull AdviseContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Runs only on the first start; saveAdvise needs it to have run, since mRepository stays
        // null until then.
        if(mRepository == null){
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void saveAdvise(String advice, String appversion) {
        // This presenter is the callback target, so the matching success event reaches
        // saveSuccess.
        mRepository.putAdvice(this, new RequestAdviceModel(advice,appversion));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_ADVISE)
    public void saveSuccess(Object obj){
        mView.finish();
    }
}
