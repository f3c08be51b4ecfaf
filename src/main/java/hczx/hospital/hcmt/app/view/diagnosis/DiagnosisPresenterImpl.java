/*
 * Presenter for the diagnosis detail screen. It registers itself with its view on construction and
 * gets the doctor repository the first time start runs.
 */
package hczx.hospital.hcmt.app.view.diagnosis;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class DiagnosisPresenterImpl extends BasePresenterClass implements DiagnosisContract.Presenter {

    private DoctorRepository mRepository;

    DiagnosisContract.View mView;

     DiagnosisPresenterImpl(@NonNull DiagnosisContract.View DrTakingView) {
        // checkNotNull throws on a null view. The setPresenter call is what gives the fragment its
        // mPresenter.
        mView = Preconditions.checkNotNull(DrTakingView);
        mView.setPresenter(this);
    }
    @Override
    public void start() {
        super.start();
        // The repository is looked up once, using the view's context; later resumes reuse it.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }
}
