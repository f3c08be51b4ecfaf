/*
 * Presenter for the health-tools screen; it keeps its view and adds nothing to BasePresenterClass.
 */
package hczx.hospital.hcmt.app.view.tool;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class HealthToolPresenterImpl extends BasePresenterClass implements HealthToolContract.Presenter {
    HealthToolContract.View mView;

    HealthToolPresenterImpl(@NonNull HealthToolContract.View view) {
        // A null view throws here, before anything is stored or registered.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
