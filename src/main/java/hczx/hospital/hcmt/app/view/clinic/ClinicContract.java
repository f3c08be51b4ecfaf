/*
 * Pairs the clinic presenter and view types; neither adds members to its base interface.
 */
package hczx.hospital.hcmt.app.view.clinic;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface ClinicContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
