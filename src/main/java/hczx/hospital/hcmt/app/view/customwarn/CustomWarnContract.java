/*
 * Declares the presenter and view sides of the custom reminder list. The presenter takes requests
 * to page through alarms by group, open or close one by reminder id, delete via a request model,
 * and expose the list adapter. The view side declares the methods for the alarm list, each
 * operation's result and update completion. Paging arguments are passed as strings.
 */
package hczx.hospital.hcmt.app.view.customwarn;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestOpenAlarmsModel;
import hczx.hospital.hcmt.app.view.adapter.CustomWarnAdapter;

public interface CustomWarnContract {

    interface Presenter extends BasePresenter {
        void getAlarms(String remindGroup,String returnReminder,String pageSize,String page);
        void openAlarm(String reminderId);
        void closeAlarm(String reminderId);
        void deleteAlarm(RequestOpenAlarmsModel requestModel);
        CustomWarnAdapter getAdapter();
    }

    interface View extends BaseView<Presenter> {

        void getAlarms(AlarmsModel alarms);
        void openSuccess(Object obj);
        void closeSuccess(Object o);
        void deleteSuccess(Object o);
        void updateViewComplete(boolean b);

    }

}
