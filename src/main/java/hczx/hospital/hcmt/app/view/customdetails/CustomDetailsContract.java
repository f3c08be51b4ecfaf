/*
 * Defines the view and presenter pair for editing one alarm: the presenter receives the list of
 * requests to save, and the view is told through returnSuccess when saving succeeded.
 */
package hczx.hospital.hcmt.app.view.customdetails;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmModel;

import java.util.List;

public interface CustomDetailsContract {
    interface View extends BaseView<Presenter> {

        void returnSuccess(Object result);
    }

    interface Presenter extends BasePresenter {

        void saveAlarm(List<RequestSaveAlarmModel> requestSaveAlarmModelList);
    }
}
