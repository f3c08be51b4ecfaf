/*
 * Presenter for the search-info screen that links itself to its view on construction and obtains
 * the DoctorRepository when started.
 */
package hczx.hospital.hcmt.app.view.searchinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class SearchInfoPresenterImpl extends BasePresenterClass implements SearchInfoContract.Presenter {

    private DoctorRepository mRepository;
    SearchInfoContract.View mView;

    SearchInfoPresenterImpl (@NonNull SearchInfoContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched once with the view's context and reused on later start calls,
        // such as each resume.
        if (this.mRepository == null) {
            this.mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }
}
