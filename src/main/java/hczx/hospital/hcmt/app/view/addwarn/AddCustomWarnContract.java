/*
 * Pairs the add-alarm screen and its presenter: the presenter takes a list of alarm requests in
 * saveAlarm, and the view learns of the result through returnSuccess.
 */
package hczx.hospital.hcmt.app.view.addwarn;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmModel;

import java.util.List;

public interface AddCustomWarnContract {
    interface View extends BaseView<Presenter> {

        void returnSuccess(Object o);
    }

    interface Presenter extends BasePresenter {

        void saveAlarm(List<RequestSaveAlarmModel>list);
    }
}
