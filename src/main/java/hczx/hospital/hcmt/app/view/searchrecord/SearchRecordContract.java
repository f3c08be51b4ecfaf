/*
 * Pairs a view and a presenter for fetching a person's info by ID card and health card number; the
 * result returns through getFinish.
 */
package hczx.hospital.hcmt.app.view.searchrecord;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.InfosModel;

public interface SearchRecordContract {
    interface View extends BaseView<Presenter> {
        void getFinish(InfosModel infosModel);
    }

    interface Presenter extends BasePresenter {
        void getPerInfo(String idCardNo,String heaCardNo);
    }
}
