/*
 * Pairs the screen's view and presenter. The presenter takes a hospital ID or a user and access
 * token, and the view receives either a page URL or the login refresh result.
 */
package hczx.hospital.hcmt.app.view.hospitalinfo;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface HospitalInfoContract {

    interface View extends BaseView<Presenter> {
        void showWebActivity(String url);
        void refreshLoingSuccess(RefLoginModel refLoginModel);
    }

    interface Presenter extends BasePresenter {
        void getHospitalGuide(String hosID);
        void refreshLoing(String userName,String accessToken);
    }
}
