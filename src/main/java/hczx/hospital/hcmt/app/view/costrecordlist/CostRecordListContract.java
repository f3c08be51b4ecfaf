/*
 * Pairs the view and presenter of the cost-record list screen along two paths. getCostDetail fills
 * the CostRecordListAdapter and reports through getFinish; getMoneyDetail fills the
 * HosCostRecordListAdapter and reports through getHosFinish. Row taps come back through clickItem
 * and clickHosItem with the row position.
 */
package hczx.hospital.hcmt.app.view.costrecordlist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.CostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordListsModel;
import hczx.hospital.hcmt.app.view.adapter.CostRecordListAdapter;
import hczx.hospital.hcmt.app.view.adapter.HosCostRecordListAdapter;

public interface CostRecordListContract {
    interface View extends BaseView<Presenter> {
        void getFinish(CostRecordListsModel costRecordListsModel);

        void getHosFinish(HosCostRecordListsModel hosCostRecordListsModel);

        void clickItem(int position);

        void clickHosItem(int position);

    }

    interface Presenter extends BasePresenter {
        CostRecordListAdapter getAdapter();

        HosCostRecordListAdapter getHosAdapter();

        void getCostDetail(String outpatientNo);

        void getMoneyDetail(String outpatientNo);
    }
}
