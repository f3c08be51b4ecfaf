/*
 * Presenter for the propaganda screen that only binds itself to its view: the constructor rejects
 * a null view and registers itself through setPresenter.
 */
package hczx.hospital.hcmt.app.view.propaganda;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class PropagandaPresenterImpl extends BasePresenterClass
        implements PropagandaContract.Presenter {
    PropagandaContract.View mView;

    PropagandaPresenterImpl(@NonNull PropagandaContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
