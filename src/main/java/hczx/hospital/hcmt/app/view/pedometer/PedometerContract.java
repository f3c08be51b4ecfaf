/*
 * Pairs the pedometer view with its presenter; neither adds members to its base interface.
 */
package hczx.hospital.hcmt.app.view.pedometer;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface PedometerContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }

}
