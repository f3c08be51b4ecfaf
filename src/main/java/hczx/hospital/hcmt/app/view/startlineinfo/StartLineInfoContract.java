/*
 * Pairs the queue details view, which can only show a notice dialog from a string resource, with a
 * presenter that supplies the list adapter, fills it from the queue and doctor models, sends the
 * start-queue request for a registration code and handles refresh.
 */
package hczx.hospital.hcmt.app.view.startlineinfo;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.DoctorQueueModel;
import hczx.hospital.hcmt.app.data.models.QueueModel;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;
import hczx.hospital.hcmt.app.view.adapter.StartLineInfoAdapter;

public interface StartLineInfoContract {

    interface View extends BaseView<StartLineInfoContract.Presenter> {
        void showDialog(int resId);
    }

    interface Presenter extends BasePresenter{
        StartLineInfoAdapter getAdapter();

        void initData(QueueModel queueModel, DoctorQueueModel doctorQueueModel);

        void startQueueRequest(TodayMenCodeModel menCodeModel);

        void refresh();
    }
}
