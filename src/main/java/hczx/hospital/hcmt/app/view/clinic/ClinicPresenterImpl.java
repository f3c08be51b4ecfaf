/*
 * Presenter for the clinic screen that keeps its view and registers itself with that view on
 * construction; it adds no other behaviour.
 */
package hczx.hospital.hcmt.app.view.clinic;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class ClinicPresenterImpl extends BasePresenterClass implements ClinicContract.Presenter {

    ClinicContract.View mView;


    ClinicPresenterImpl(@NonNull ClinicContract.View view) {
        mView = Preconditions.checkNotNull(view);

        mView.setPresenter(this);
    }
}
