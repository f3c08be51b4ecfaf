/*
 * A presenter with no behaviour beyond BasePresenterClass; its constructor rejects a null view and
 * registers itself as that view's presenter.
 */
package hczx.hospital.hcmt.app.view.cost;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class CostPresenterImpl  extends BasePresenterClass implements CostContract.Presenter {


    CostContract.View mView;

    CostPresenterImpl(@NonNull CostContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }


}
