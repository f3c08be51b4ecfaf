/*
 * Pairs the prescription list view with its presenter. The presenter supplies the adapter and
 * loads prescriptions by outpatient number, and the view learns when loading finishes and which
 * row was tapped.
 */
package hczx.hospital.hcmt.app.view.prescriptionlsit;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.PresModel;
import hczx.hospital.hcmt.app.view.adapter.PrescriptionAdapter;

/**
 * 处方列表页契约类
 */
public interface PrescriptionListContract {

    interface View extends BaseView<Presenter> {
        void getFinish(PresModel presModel);

        void clickItem(int position);
    }

    interface Presenter extends BasePresenter {
        PrescriptionAdapter getAdapter();

        void getPres(String outpatientNo);
    }
}
