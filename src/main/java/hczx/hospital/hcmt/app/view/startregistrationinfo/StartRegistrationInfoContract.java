/*
 * Defines the two sides of the registration confirmation screen. The presenter supplies the list
 * adapter and the confirmed registration, and sends confirm or cancel requests. The view shows
 * type and fee, switches to payment on success, and closes on cancel.
 */
package hczx.hospital.hcmt.app.view.startregistrationinfo;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.view.adapter.StartRegistrationInfoAdapter;

public interface StartRegistrationInfoContract {
    interface Presenter extends BasePresenter {
        StartRegistrationInfoAdapter getAdapter();
        /**
         * Returns null until a confirmation request has succeeded.
         */
        ConfirmRegisterModel getConfirmModel();
        void confirmRegistration();
        void cancelRegistration();
    }

    interface View extends BaseView<Presenter> {
        void setTextForType(int resId);
        void setTextForRegistrationFee(String fee);
        void onConfirmRegisterSuccess();
        void onRequestFail();
        void finishPage();
    }
}
