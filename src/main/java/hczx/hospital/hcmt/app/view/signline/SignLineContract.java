/*
 * Defines how the queue view and its presenter talk: the presenter fills the view with a
 * QueueModel, reads the visit code from it and can close it, and the view takes its list adapter
 * from the presenter.
 */
package hczx.hospital.hcmt.app.view.signline;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.QueueModel;
import hczx.hospital.hcmt.app.view.adapter.SignLineListAdapter;

public interface SignLineContract {
    interface View extends BaseView<Presenter> {

        void setViewData(QueueModel queueModel);

        String getMenCode();

        void finish();
    }


    interface Presenter extends BasePresenter {
        // 获得Adapter
        SignLineListAdapter getAdapter();

    }
}
