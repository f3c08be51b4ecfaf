/*
 * Defines how the visit screen asks for visit data and how it receives the result.
 */
package hczx.hospital.hcmt.app.view.visit;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.VisitsModel;

public interface VisitContract {
    interface View extends BaseView<Presenter> {

        void getFinish(VisitsModel data);

    }

    interface Presenter extends BasePresenter {
        /**
         * In VisitPresenterImpl, a successful call ends in View.getFinish with the loaded model.
         */
        void getVisitInfo(String examno, String perno);
    }
}
