/*
 * Pairs the presenter and view of the laboratory screen. The presenter loads records by clinic or
 * hospital number and supplies both list adapters. The view takes item clicks and the loaded
 * models.
 */
package hczx.hospital.hcmt.app.view.laboratory;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.HosLaboratorysModel;
import hczx.hospital.hcmt.app.data.models.LaboratorysModel;
import hczx.hospital.hcmt.app.view.adapter.HosLaboratoryAdapter;
import hczx.hospital.hcmt.app.view.adapter.LaboratoryAdapter;

public interface LaboratoryContract {
    interface Presenter extends BasePresenter {
        void getLab(String clinicNo);

        void getHosLab(String hosNo);

        LaboratoryAdapter getAdapter();

        HosLaboratoryAdapter getHosAdapter();
    }

    interface View extends BaseView<Presenter> {
        void clickItem(int position);

        void clickHosItem(int position);

        /**
         * Called after the adapter has been refilled, so the view can keep the model for looking
         * up clicked rows.
         */
        void getFinish(LaboratorysModel laboratorysModel);

        void getHosFinish(HosLaboratorysModel hospitalLaboratorysModel);
    }
}
