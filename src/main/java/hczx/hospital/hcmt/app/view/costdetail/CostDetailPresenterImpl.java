/*
 * A presenter adding nothing to BasePresenterClass; constructing it checks that the view is
 * non-null and registers the presenter with that view.
 */
package hczx.hospital.hcmt.app.view.costdetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class CostDetailPresenterImpl extends BasePresenterClass implements CostDetailContract.Presenter  {
    CostDetailContract.View mView;
    CostDetailPresenterImpl(@NonNull CostDetailContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
