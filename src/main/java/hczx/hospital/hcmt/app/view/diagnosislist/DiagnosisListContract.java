/*
 * Defines how the diagnosis list fragment and its presenter work together. The view asks the
 * presenter for the adapter and the fetch matching each record kind. The presenter reports results
 * and item clicks back through the view callbacks, one set for outpatient records and one for
 * hospital records.
 */
package hczx.hospital.hcmt.app.view.diagnosislist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.DiagnosisModel;
import hczx.hospital.hcmt.app.data.models.HosDiagnosisModel;
import hczx.hospital.hcmt.app.view.adapter.DiagnosisAdapter;
import hczx.hospital.hcmt.app.view.adapter.HosDiagnosisListAdapter;

public interface DiagnosisListContract {
    interface Presenter extends BasePresenter {
        DiagnosisAdapter getAdapter();
        HosDiagnosisListAdapter getHosAdapter();
        void getDiagnosis(String outpatientNo);
        void getHosDiagnosis(String outpatientNo);
    }
    interface  View extends BaseView<Presenter> {
        /**
         * Receives the whole model after a successful fetch, so the view can keep it for opening
         * item details.
         */
        void getDiaFinish(DiagnosisModel diagnosisModel);
        void getHosDiaFinish(HosDiagnosisModel hosDiagnosisModel);
        void getHosDiaFailed();
        void getDiaFailed();
        void clickItem(int position);
        void clickHosItem(int position);
    }
}
