/*
 * Links the operation list screen and its presenter: the presenter supplies the adapter and loads
 * records by outpatient number, and the view hears of finished loads and tapped rows.
 */
package hczx.hospital.hcmt.app.view.operationlist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.OperationsModel;
import hczx.hospital.hcmt.app.view.adapter.OperationListAdapter;

public interface OperationListContract {
    interface View extends BaseView<Presenter> {
        void getFinish(OperationsModel operationsModel);

        void clickItem(int position);
    }

    interface Presenter extends BasePresenter {
        OperationListAdapter getAdapter();

        void getHosSurgery(String outpatientNo);
    }
}
