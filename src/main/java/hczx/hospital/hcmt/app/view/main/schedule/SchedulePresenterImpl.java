/*
 * Turns a picked date into a cost-list request and flattens the nested answer for the view. start
 * creates the repository on its first call only, so getCostList depends on start having run. The
 * answer arrives in the method marked for the cost-list event, which hands the view every day of
 * every month of every year, in the order received.
 */
package hczx.hospital.hcmt.app.view.main.schedule;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.CostPayModel;
import hczx.hospital.hcmt.app.data.models.DaysModel;
import hczx.hospital.hcmt.app.data.models.MonthModel;
import hczx.hospital.hcmt.app.data.models.YearsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Presenter for the schedule tab. Asks for one day's list (year, month, day as "yyyy", "MM",
 * "dd") and hands the view the days found under its years and months.
 */
public class SchedulePresenterImpl extends BasePresenterClass implements ScheduleContract.Presenter {
    ScheduleContract.View mView;
    private DoctorRepository mRepository;

    public SchedulePresenterImpl(@NonNull ScheduleContract.View view) {
        // The view receives this presenter right away, so it can call it from its own lifecycle.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getCostList(Calendar date) {
        // Relies on an eight-character yyyyMMdd string, cut at 4, 6 and 8 into year, two-digit
        // month and two-digit day. The last argument is sent empty.
        String ymd = CalendarUtils.toyyyyMMddString(date);
        mRepository.getCostList(this, ymd.substring(0, 4), ymd.substring(4, 6), ymd.substring(6, 8), "");
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_COST_LIST)
    public void getCostListSuccess(CostPayModel costPayModel) {
        List<DaysModel> days = new ArrayList<>();
        // A null answer or list still reaches the view as an empty list, which clears the old
        // rows.
        if (costPayModel != null && costPayModel.getList() != null) {
            for (YearsModel year : costPayModel.getList()) {
                for (MonthModel month : year.getMonths()) {
                    days.addAll(month.getDays());
                }
            }
        }
        mView.showDays(days);
    }
}
