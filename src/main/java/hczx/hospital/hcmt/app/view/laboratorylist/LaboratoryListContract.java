/*
 * Splits the list screen into two parallel flows, one per model type. Each flow has an adapter
 * getter and a fetch call on the presenter, plus a finish callback and a click callback on the
 * view.
 */
package hczx.hospital.hcmt.app.view.laboratorylist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.HosLabsModel;
import hczx.hospital.hcmt.app.data.models.LabListsModel;
import hczx.hospital.hcmt.app.view.adapter.HosLabListAdapter;
import hczx.hospital.hcmt.app.view.adapter.LaboratoryListAdapter;

public interface LaboratoryListContract {
    interface View extends BaseView<Presenter> {
        /**
         * position indexes the records of the model last delivered to getFinish.
         */
        void clickItem(int position);

        void getFinish(LabListsModel labListsModels);

        void clickHosItem(int position);

        void getHosFinish(HosLabsModel hosLabsModel);
    }

    interface Presenter extends BasePresenter {

        LaboratoryListAdapter getAdapter();

        /**
         * The result arrives later through getFinish, not as a return value.
         */
        void getLabDetail(String clinicNo, String checkNo);

        HosLabListAdapter getHosAdapter();

        void getHosLabDetail(String hosNo, String checkNo);
    }
}
