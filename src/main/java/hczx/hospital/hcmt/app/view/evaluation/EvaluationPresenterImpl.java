/*
 * Connects the evaluation view to the doctor repository. The constructor registers with the view,
 * and start obtains the repository once using the view's context. saveEval wraps the four fields
 * in a request and sends it with this presenter as the receiver. The save success handler then
 * closes the view.
 */
package hczx.hospital.hcmt.app.view.evaluation;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.request.RequestEvalModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class EvaluationPresenterImpl extends BasePresenterClass implements EvaluationContract.Presenter{
    EvaluationContract.View mView;
    private DoctorRepository mRepository;
    EvaluationPresenterImpl(@NonNull EvaluationContract.View view){
        mView= Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
    @Override
    public void start() {
       super.start();
        // The repository is created on the first start, so saveEval must not be called before
        // start, because mRepository would still be null.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void saveEval(String doctorId, String score, String content, String real) {
        mRepository.saveEval(this,new RequestEvalModel(doctorId, score, content, real));
    }

    /**
     * Runs when the repository reports success for the save-eval call; the returned data is not
     * used.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_EVAL)
    public void  saveSuccess(Object data){
        mView.finish();
    }
}
