/*
 * Links the outpatient screen and its presenter: the presenter supplies the adapter and loads
 * visit records for a perNo and code, and the view gets the result and tapped positions.
 */
package hczx.hospital.hcmt.app.view.outpatient;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.RecsModel;
import hczx.hospital.hcmt.app.view.adapter.OutPatientAdapter;

public interface OutPatientContract {
    interface View extends BaseView<Presenter> {
        void getFinish(RecsModel data);

        void clickItem(int position);
    }

    interface Presenter extends BasePresenter {

        OutPatientAdapter getAdapter();

        void getVisitRecord(String perNo, String code);
    }
}
