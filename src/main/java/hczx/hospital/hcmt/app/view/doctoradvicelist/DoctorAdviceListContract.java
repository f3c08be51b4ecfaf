/*
 * Contract between the advice list presenter, which loads records and supplies the adapter, and
 * the view, which reacts to the loaded model and to taps.
 */
package hczx.hospital.hcmt.app.view.doctoradvicelist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.DoctorAdvicesModel;
import hczx.hospital.hcmt.app.view.adapter.DoctorAdviceAdapter;

public interface DoctorAdviceListContract {
    interface Presenter extends BasePresenter{
        void getHosDocAdvice(String outpatientNo);
        DoctorAdviceAdapter getAdapter();
    }

    interface View extends BaseView<Presenter> {
        void getFinish(DoctorAdvicesModel  doctorAdviceList);
        void clickItem(int position);
    }
}
