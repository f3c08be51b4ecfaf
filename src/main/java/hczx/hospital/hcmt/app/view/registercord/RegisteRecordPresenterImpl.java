/*
 * Presenter for the detail screen. On creation it registers itself with its view. On start it gets
 * the doctor repository, which no method in this class calls.
 */
package hczx.hospital.hcmt.app.view.registercord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class RegisteRecordPresenterImpl extends BasePresenterClass implements RegisteRecordContract.Presenter {
    RegisteRecordContract.View mView;
    DoctorRepository mRepository;

    RegisteRecordPresenterImpl(@NonNull RegisteRecordContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // Handing itself to the view lets the fragment's onResume and onPause drive start and
        // stop.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is obtained only on the first start and reused on later resumes.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

}
