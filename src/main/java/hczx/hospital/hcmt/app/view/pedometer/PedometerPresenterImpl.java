/*
 * Pedometer presenter that only links itself to the given view and inherits start and stop
 * unchanged from BasePresenterClass.
 */
package hczx.hospital.hcmt.app.view.pedometer;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class PedometerPresenterImpl extends BasePresenterClass implements PedometerContract.Presenter {

  PedometerContract.View mView;

  PedometerPresenterImpl(@NonNull PedometerContract.View view) {
    mView = Preconditions.checkNotNull(view);
    mView.setPresenter(this);
  }
}
