/*
 * Pairs the registration list screen's view with its presenter: the view calls the presenter to
 * run search, delete and refresh requests and to get the shared list adapter, and the presenter
 * calls the view back with each result.
 */
package hczx.hospital.hcmt.app.view.registrationlist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MyRegistersModel;
import hczx.hospital.hcmt.app.view.adapter.SearchRegistrationListAdapter;

public interface RegistrationListContract {
    interface View extends BaseView<Presenter> {
        void deleteRegister();
        void getList(MyRegistersModel myRegistersModel);
        void refreshSuccess();
    }

    interface Presenter extends BasePresenter {
        SearchRegistrationListAdapter getAdapter();
        void deleteRegistration(int position);
        void startSearch(String keyWord);
        void regRefresh();
    }
}
