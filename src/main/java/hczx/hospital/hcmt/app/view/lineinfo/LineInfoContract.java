/*
 * Connects the queue-detail view and presenter. The view supplies the queue id and receives the
 * loaded entry or a cancel notice. The presenter owns the list adapter and sends the fetch and
 * cancel requests.
 */
package hczx.hospital.hcmt.app.view.lineinfo;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MyQueueModel;
import hczx.hospital.hcmt.app.view.adapter.LineInfoAdapter;

public interface LineInfoContract {
    interface View extends BaseView<Presenter> {
        String getQueueId();
        void onCancelSuccess();
        void setMyQueueModel(MyQueueModel myQueueModel);

    }

    interface Presenter extends BasePresenter {
        LineInfoAdapter getAdapter();
        void refresh();
        void getQueue();
        void cancelQueue();
    }
}
