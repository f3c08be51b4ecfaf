/*
 * Pairs the step-history view and presenter types; neither adds methods beyond its base interface.
 */
package hczx.hospital.hcmt.app.view.stephistory;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface StepHistoryContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
