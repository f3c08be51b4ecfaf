/*
 * Presenter for the single operation record screen. It binds itself to the given view when
 * constructed, and on start it fetches the DoctorRepository instance once using the view's
 * context.
 */
package hczx.hospital.hcmt.app.view.operation;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class OperationPresenterImpl extends BasePresenterClass implements OperationContract.Presenter {
    OperationContract.View mView;

    DoctorRepository mRepository;

    OperationPresenterImpl(@NonNull OperationContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The null check keeps the repository from being looked up again on every resume.
        if (mRepository == null)
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
    }
}
