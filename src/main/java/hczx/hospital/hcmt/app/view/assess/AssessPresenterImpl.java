/*
 * Presenter for the assessment view, with no logic beyond binding itself to that view.
 */
package hczx.hospital.hcmt.app.view.assess;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class AssessPresenterImpl extends BasePresenterClass
        implements AssessContract.Presenter {

    AssessContract.View mView;

    /**
     * Rejects a null view, then registers itself so the view holds this presenter.
     */
    AssessPresenterImpl(@NonNull AssessContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
