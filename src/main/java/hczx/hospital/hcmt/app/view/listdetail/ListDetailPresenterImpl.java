/*
 * Registers itself as the payment detail view's presenter and adds no behaviour beyond the base
 * presenter class.
 */
package hczx.hospital.hcmt.app.view.listdetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class ListDetailPresenterImpl extends BasePresenterClass implements ListDetailContract.Presenter {

    ListDetailContract.View mView;

    ListDetailPresenterImpl(@NonNull ListDetailContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

}
