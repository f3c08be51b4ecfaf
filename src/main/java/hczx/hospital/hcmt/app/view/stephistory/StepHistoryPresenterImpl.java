/*
 * Presenter for the step-history screen; it keeps its view and adds nothing to BasePresenterClass.
 */
package hczx.hospital.hcmt.app.view.stephistory;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class StepHistoryPresenterImpl extends BasePresenterClass implements StepHistoryContract.Presenter {
    StepHistoryContract.View mView;

    StepHistoryPresenterImpl(@NonNull StepHistoryContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // Registering back on the view is what gives the fragment its presenter.
        mView.setPresenter(this);
    }
}
