/*
 * Ties the prescription view to its presenter; neither side adds methods beyond the base
 * contracts.
 */
package hczx.hospital.hcmt.app.view.prescription;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface PrescriptionContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {

    }
}
