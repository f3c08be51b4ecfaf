/*
 * Presenter for the weight screen; the constructor rejects a null view via Preconditions and
 * registers itself with the view through setPresenter.
 */
package hczx.hospital.hcmt.app.view.weight;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class WeightPresenterImpl extends BasePresenterClass implements WeightContract.Presenter {
    WeightContract.View mView;

    WeightPresenterImpl(@NonNull WeightContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
