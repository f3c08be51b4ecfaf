/*
 * Presenter for the advice detail screen that only binds itself to the view and, on start, obtains
 * the doctor repository once for the view's context.
 */
package hczx.hospital.hcmt.app.view.doctoradvice;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class DoctorAdvicePresenterImpl
        extends BasePresenterClass implements DoctorAdviceContract.Presenter{

    DoctorAdviceContract.View mView;

    DoctorRepository mRepository;

    /**
     * Rejects a null view, then registers itself with it so that the view's lifecycle calls reach
     * this presenter.
     */
    DoctorAdvicePresenterImpl(@NonNull DoctorAdviceContract.View view) {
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
}
