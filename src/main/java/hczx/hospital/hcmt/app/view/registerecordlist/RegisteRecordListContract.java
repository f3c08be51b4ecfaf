/*
 * Defines how the record list and its presenter talk. The presenter supplies the adapter and
 * starts the fetch. The view receives the fetched model and any item taps.
 */
package hczx.hospital.hcmt.app.view.registerecordlist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.RegisteRecordsModel;
import hczx.hospital.hcmt.app.view.adapter.RegisteRecordListAdapter;

public interface RegisteRecordListContract {
    interface View extends BaseView<Presenter> {
        /**
         * Called with the fetched model; null tells the view to show its empty placeholder.
         */
        void getFinish(RegisteRecordsModel registeRecordsModel);

        /**
         * Position is the tapped row's index in the adapter's data.
         */
        void clickItem(int position);
    }

    interface Presenter extends BasePresenter {
        RegisteRecordListAdapter getAdapter();

        void getHang(String outpatientNo);
    }
}
