package hczx.hospital.hcmt.app.view.main.schedule;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.DaysModel;

import java.util.Calendar;
import java.util.List;

/**
 * Contract between the schedule tab and its presenter: the visits (office and cost) of a day
 * picked on the weekly calendar.
 */
public interface ScheduleContract {
    interface Presenter extends BasePresenter {
        void getCostList(Calendar date);
    }

    interface View extends BaseView<Presenter> {
        void showDays(List<DaysModel> days);
    }
}
