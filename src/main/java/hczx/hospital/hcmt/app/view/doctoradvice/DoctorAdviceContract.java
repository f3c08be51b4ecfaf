/*
 * Pairs the advice detail screen's presenter and view; neither adds methods to its base contract.
 */
package hczx.hospital.hcmt.app.view.doctoradvice;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface DoctorAdviceContract {
    interface Presenter extends BasePresenter{
    }

    interface View extends BaseView<Presenter> {
    }
}
