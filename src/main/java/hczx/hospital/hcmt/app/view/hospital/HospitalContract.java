/*
 * Declares the view and presenter roles for the paged, searchable hospital list.
 */
package hczx.hospital.hcmt.app.view.hospital;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.HospitalModel;
import hczx.hospital.hcmt.app.data.models.HospitalsModel;
import hczx.hospital.hcmt.app.view.adapter.HospitalAdapter;

public interface HospitalContract {

    interface View extends BaseView<Presenter> {

        /**
         * canLoadMore false tells the list that no further pages exist.
         */
        void updateViewComplete(boolean canLoadMore);

        void clickItem(HospitalModel hospitalModel);

        void getHospitalSuccess(HospitalsModel hospitalsModel);
    }

    interface Presenter extends BasePresenter {

        HospitalAdapter getAdapter();

        /**
         * Page is passed as a string; "1" starts a fresh result list.
         */
        void getHospital(String keyword, String page);
    }
}
