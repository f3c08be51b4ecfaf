/*
 * Pairs the water reminder screen with its presenter, which fetches reminders and switches alarms
 * on or off, either singly or as a list. The View declares a success callback for each of these
 * requests.
 */
package hczx.hospital.hcmt.app.view.waterwarn;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSwitchModel;
import hczx.hospital.hcmt.app.view.adapter.WaterWarnAdapter;

import java.util.List;

/**
 * 功能描述：饮水提醒
 */

public interface WaterWarnContract {

    /**
     * Callbacks for the presenter's results, with request results passed through untyped as
     * Object.
     */
    interface View extends BaseView<Presenter>{
        void updateViewComplete(boolean isEnabled);
        //获取饮水提醒成功
        void getAlarms(AlarmsModel mAlarmsModel);
        //关闭闹铃成功
        void closeAlmSuccess(Object requestResult);
        //开启闹铃成功
        void openAlmSuccess(Object requestResult);
        //关闭所有闹铃成功
        void oneCloseAlmSuccess(Object requestResult);
        //开启所有闹铃成功
        void oneOpenAlmSuccess(Object requestResult);
    }

    /**
     * Requests from the view, each paired with a success callback of matching name in View.
     */
    interface Presenter extends BasePresenter{
        //适配器初始化
        WaterWarnAdapter getAdapter();
        //判断哪个界面过来的
        void mFlage(String flage);
        //获取饮水提醒
        void getAlarms(String token, String hczxid, String date, String id);
        //关闭闹铃
        void closeAlm(String importance);
        //开启闹铃
        void openAlm(String importance);
        //开启所有闹铃
        void oneOpenAlm(List<RequestSwitchModel> list);
        //关闭所有闹铃
        void oneCloseAlm(List<RequestSwitchModel> list);
    }

}
