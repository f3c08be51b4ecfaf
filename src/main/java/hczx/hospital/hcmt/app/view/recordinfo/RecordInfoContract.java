/*
 * Defines how the record info view and presenter talk to each other. The presenter loads services
 * or treatments by ID card number, and the view receives each result through its own callback.
 */
package hczx.hospital.hcmt.app.view.recordinfo;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ServicesModel;
import hczx.hospital.hcmt.app.data.models.TreatmentsModel;

public interface RecordInfoContract {

    interface View extends BaseView<Presenter>{
        /**
         * Receives the result of getService.
         */
        void getFinish(ServicesModel servicesModel);

        /**
         * Receives the result of getTreatment.
         */
        void getTreatmentFinish(TreatmentsModel treatmentsModel);
    }

    interface Presenter extends BasePresenter{
        void getService(String idCardNo);

        void getTreatment(String idCardNo);
    }
}
