/*
 * Defines the view and presenter roles for the cost-record screen along two parallel paths.
 * getCost fills the CostRecordAdapter and reports through getFinish and clickItem. getMoney fills
 * the HosCostRecordAdapter and reports through getHosFinish and clickHosItem.
 */
package hczx.hospital.hcmt.app.view.costrecord;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.CostRecordsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordsModel;
import hczx.hospital.hcmt.app.view.adapter.CostRecordAdapter;
import hczx.hospital.hcmt.app.view.adapter.HosCostRecordAdapter;

public interface CostRecordContract {
    interface View extends BaseView<Presenter> {

        void clickItem(int position);

        void getFinish(CostRecordsModel data);

        void clickHosItem(int position);

        void getHosFinish(HosCostRecordsModel hosCostRecordsModel);
    }

    interface Presenter extends BasePresenter {
        CostRecordAdapter getAdapter();

        void getCost(String outpatientNo);

        HosCostRecordAdapter getHosAdapter();

        void getMoney(String outpatientNo);
    }
}
