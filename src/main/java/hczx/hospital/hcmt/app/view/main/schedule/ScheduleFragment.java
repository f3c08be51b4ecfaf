/*
 * Shows one day's visits and costs at a time. The picked day starts as today. loadDay either
 * clears the list for a logged-out user or asks the presenter, whose answer comes back through
 * showDays. Loads happen on resume while the tab is visible, when a hidden tab is shown again, and
 * on each date pick. onPause stops the event delivery that onResume started.
 */
package hczx.hospital.hcmt.app.view.main.schedule;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DaysModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.common.calendar.CalendarWeekly;
import hczx.hospital.hcmt.app.view.main.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Schedule tab: a weekly calendar over the last month and, for the picked day, the offices
 * visited with their costs. The list is asked for when the tab is shown, and only when the user is logged in.
 */
@EFragment(R.layout.fragment_schedule)
public class ScheduleFragment extends BaseFragment implements ScheduleContract.View, CalendarWeekly.OnDateSelectedListener {
    @ViewById(R.id.toolbar_title_schedule)
    TextView mTitle;
    @ViewById(R.id.calendar_weekly)
    CalendarWeekly mCalendarWeekly;
    @ViewById(R.id.list_schedule)
    ListView mListView;
    @ViewById(R.id.schedule_empty)
    TextView mEmpty;

    private ScheduleContract.Presenter mPresenter;
    /**
     * Kept across resumes and tab switches so the same day reloads; replaced by each pick.
     */
    private Calendar mSelectedDate = Calendar.getInstance();

    @AfterViews
    void initViews() {
        mTitle.setText(getResources().getStringArray(R.array.tab_bar_titles)[MainActivity.SCHEDULE]);
        Calendar today = Calendar.getInstance();
        // The calendar allows only dates from one month before today up to today.
        mCalendarWeekly.setDateLimit(CalendarUtils.addMonth(today, -1), today);
        mCalendarWeekly.setTargetDate(mSelectedDate);
        mCalendarWeekly.setOnDateChangedListener(this);
        mListView.setEmptyView(mEmpty);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // A tab that resumes while hidden does not load yet; onHiddenChanged loads it when it is
        // shown.
        if (!isHidden()) {
            loadDay();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadDay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(ScheduleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDateSelected(Calendar date) {
        mSelectedDate = date;
        loadDay();
    }

    private void loadDay() {
        // Without a stored access token no request is made, and an empty list brings up the empty
        // view.
        if (TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            showDays(new ArrayList<>());
        } else {
            mPresenter.getCostList(mSelectedDate);
        }
    }

    @Override
    public void showDays(List<DaysModel> days) {
        List<String> rows = new ArrayList<>();
        for (DaysModel day : days) {
            // Each row holds the office, then the currency string with the total cost, then the
            // pay type, separated by four spaces.
            rows.add(day.getOfficeName() + "    " + getString(R.string.rmb) + " " + day.getTotalCost() + "    " + day.getPayType());
        }
        // A new adapter for every answer replaces the old rows; an empty answer lets the list's
        // empty view appear.
        mListView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
    }
}
