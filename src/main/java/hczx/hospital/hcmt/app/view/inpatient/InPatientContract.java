/*
 * Pairs the inpatient record presenter, which owns the list adapter and loads visit records, with
 * the view, which receives the loaded model and handles row clicks by position.
 */
package hczx.hospital.hcmt.app.view.inpatient;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.RecsModel;
import hczx.hospital.hcmt.app.view.adapter.InPatientAdapter;

public interface InPatientContract {
    interface Presenter extends BasePresenter{
        InPatientAdapter getAdapter();
        void getVisitRecord(String perNo , String code);
    }

    interface View extends BaseView<Presenter>{
        void getFinish(RecsModel model);
        /**
         * The position indexes the records list from the model most recently passed to getFinish.
         */
        void clickItem(int position);
    }
}
