/*
 * Pairs an assessment view with its presenter; neither adds methods beyond the base contracts.
 */
package hczx.hospital.hcmt.app.view.assess;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface AssessContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
