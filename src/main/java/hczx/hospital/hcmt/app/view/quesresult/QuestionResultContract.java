/*
 * Pairs the question result view with its presenter; both only inherit their base interface
 * methods.
 */
package hczx.hospital.hcmt.app.view.quesresult;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface QuestionResultContract {
    interface View extends BaseView<QuestionResultContract.Presenter> {
    }


    interface Presenter extends BasePresenter {

    }

}
