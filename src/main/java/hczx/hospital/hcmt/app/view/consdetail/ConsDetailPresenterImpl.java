/*
 * Presenter for the consultation detail screen: construction rejects a null view with a
 * NullPointerException, then hands itself to the view through setPresenter.
 */
package hczx.hospital.hcmt.app.view.consdetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class ConsDetailPresenterImpl extends BasePresenterClass implements ConsDetailContract.Presenter {
    ConsDetailContract.View mView;

    ConsDetailPresenterImpl (@NonNull ConsDetailContract.View view) {
        mView = Preconditions.checkNotNull(view);
        //将其presenter关联进去
        mView.setPresenter(this);
    }
}
