/*
 * Pairs the settings view and presenter: the presenter logs out, loads alarms by class and group,
 * and refreshes login. The view receives each outcome through its callbacks, with finishFalseView
 * reserved for a failed logout.
 */
package hczx.hospital.hcmt.app.view.setting;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;

public interface SetingContract {
    interface View extends BaseView<Presenter> {
        void finishView();
        void finishFalseView();
        void refreshUserSuccess(RefLoginModel refLoginModel);
        void getAlarms(AlarmsModel alarmsModel);
    }

    interface Presenter extends BasePresenter {
        void logout();
        void getAlarms(String almCls,String bigGrpCls,String midGrpCls,String page);
        void refreshLoing(String loginName,String accessToken);
    }
}
