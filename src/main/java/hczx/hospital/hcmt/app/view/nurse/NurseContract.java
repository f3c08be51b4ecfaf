/*
 * Defines the nurse list contract: the presenter supplies the list adapter and pages of records
 * filtered by hospital, office, keyword and user type, and the view learns the page and whether
 * more can load.
 */
package hczx.hospital.hcmt.app.view.nurse;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.DoctorsModel;
import hczx.hospital.hcmt.app.view.adapter.DoctorAdapter;

public interface NurseContract {

    interface Presenter extends BasePresenter {
        DoctorAdapter getAdapter();
        void getDoctor(String hosId, String officeId, String keyword, String userType, int page);
    }

    interface View extends BaseView<Presenter> {
        void updateViewComplete(boolean canLoadMore);

        void getDoctorSuccess(DoctorsModel doctorsModel);
    }
}
