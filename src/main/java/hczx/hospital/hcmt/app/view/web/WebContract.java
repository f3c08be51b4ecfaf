/*
 * Pairs a web view with its presenter: the presenter deletes, saves and fetches collection data by
 * id and type and refreshes a login, and the view receives each outcome through a matching
 * callback.
 */
package hczx.hospital.hcmt.app.view.web;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.CollectClsModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;

public interface WebContract {
    interface View extends BaseView<Presenter> {
        void deleteFinish();
        void saveFinish();
        void getFinish(CollectClsModel collectClsModel);

        void refreshWebSuccess(RefLoginModel model);
    }

    interface Presenter extends BasePresenter {
        void deleteCollect(String id, String type);
        void saveCollect(String id, String type);
        void getCollectCls(String id);
        void refreshLoing(String medicalCode, String uId);
    }
}
