/*
 * The heart-screen presenter. Its constructor rejects a null view with a NullPointerException
 * through Guava's checkNotNull, then registers itself on the view through setPresenter.
 */
package hczx.hospital.hcmt.app.view.heart;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class HeartPresenterImpl extends BasePresenterClass implements HeartContract.Presenter {
    HeartContract.View mView;

    HeartPresenterImpl(@NonNull HeartContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);

    }
}
