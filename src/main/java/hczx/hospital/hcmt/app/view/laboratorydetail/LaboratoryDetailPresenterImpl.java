/*
 * Presenter for the detail screen; it adds no behaviour beyond BasePresenterClass and only links
 * itself to the view.
 */
package hczx.hospital.hcmt.app.view.laboratorydetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class LaboratoryDetailPresenterImpl extends BasePresenterClass implements LaboratoryDetailContract.Presenter {
    LaboratoryDetailContract.View mView;

    LaboratoryDetailPresenterImpl(@NonNull LaboratoryDetailContract.View view) {
        // A null view is rejected with NullPointerException; the presenter then registers itself
        // so the view's lifecycle calls reach it.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
