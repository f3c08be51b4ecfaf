/*
 * Pairs the alarm details presenter and view: the presenter fetches a page of alarms, saves a
 * list, and opens or closes one alarm by id. Each request's success comes back to the matching
 * view method.
 */
package hczx.hospital.hcmt.app.view.warndetails;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmModel;

import java.util.List;

public interface WarnDetailsContract {

    interface Presenter extends BasePresenter {

        void getAlarms(String almCls,String bigGrpCls,String midGrpCls,String page);

        void saveAlarm(List<RequestSaveAlarmModel> requestSaveAlarmModels);

        void openAlm(String almId);

        void closeAlm(String almId);
    }

    interface View extends BaseView<Presenter> {


        void getAlarms(AlarmsModel alarmsModel);

        void returnSuccess(Object o);

        void openAlmSuccess(Object o);

        void closeAlmSuccess(Object o);
    }


}
