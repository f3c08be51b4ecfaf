/*
 * Presenter for the prescription screen that binds itself to the view on construction and gets the
 * doctor repository lazily on the first start; it makes no requests of its own.
 */
package hczx.hospital.hcmt.app.view.prescription;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class PrescriptionPresenterImpl extends BasePresenterClass implements PrescriptionContract.Presenter {
    DoctorRepository mRepository;
    PrescriptionContract.View mView;

    PrescriptionPresenterImpl(@NonNull PrescriptionContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Kept across later stop and start calls, so it is looked up only once.
        if (mRepository == null)
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
    }
}
