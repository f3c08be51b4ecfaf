/*
 * Pairs the detail view and presenter; neither adds methods, so they carry only the base start,
 * stop and setPresenter contract.
 */
package hczx.hospital.hcmt.app.view.laboratorydetail;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface LaboratoryDetailContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
