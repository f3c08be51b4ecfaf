/*
 * Shows a paged strip of weeks, one page per week between a minimum and maximum date, with a
 * year/month header and previous/next week buttons. generateDayList builds every page up front,
 * and WeekDaysAdapter holds them. Each page is tagged with its first day, and each in-range day
 * cell is tagged with its date. Tapping a day stores it as mTargetDate, tells the listener and
 * calls notifyDataSetChanged; because getItemPosition returns POSITION_NONE, the pages are
 * re-instantiated and the highlight is repainted. setDateLimit rebuilds every page, and
 * setTargetDate needs the adapter that initViews creates.
 */
package hczx.hospital.hcmt.app.view.common.calendar;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.util.CalendarUtils;

import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_calendar_weekly)
public class CalendarWeekly extends LinearLayout {

    @ViewById(R.id.textview_year)
    TextView textViewYear;
    @ViewById(R.id.textview_month)
    TextView textViewMonth;
    @ViewById(R.id.button_prev_week)
    ImageButton buttonPrevWeek;
    @ViewById(R.id.button_next_week)
    ImageButton buttonNextWeek;
    @ViewById(R.id.view_pager_week_days)
    ViewPager viewPagerWeekDays;

    /**
     * Receives only dates the user taps; setTargetDate does not call it.
     */
    private OnDateSelectedListener mListener;

    private WeekDaysAdapter mAdapter;

    /**
     * Bounds for the days drawn as selectable and for the range of pages generateDayList builds.
     */
    private Calendar mMinDate;
    private Calendar mMaxDate;
    /**
     * The day drawn highlighted; taps and setTargetDate change it, and setDateLimit clamps it into
     * the limits.
     */
    private Calendar mTargetDate;

    public CalendarWeekly(Context context) {
        super(context);
        // Defaults must exist before the @AfterViews initViews call, which reads mMinDate and
        // mMaxDate.
        initMinMaxDate();
    }

    public CalendarWeekly(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMinMaxDate();
    }

    public CalendarWeekly(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMinMaxDate();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CalendarWeekly(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initMinMaxDate();
    }

    public void setDateLimit(Calendar minDate, Calendar maxDate) {
        // If either bound is missing, the current limits and pages are left untouched.
        if (minDate == null || maxDate == null) {
            return;
        }

        // Pages are rebuilt only when isSameDate reports a change in either bound.
        if (!CalendarUtils.isSameDate(minDate, mMinDate)
                || !CalendarUtils.isSameDate(maxDate, mMaxDate)) {
            // Calendar.MONTH is zero-based, so one is added before the month is passed to
            // createNewCalendar; for example, March (2) is passed as 3.
            mMinDate = CalendarUtils.createNewCalendar(
                    minDate.get(Calendar.YEAR),
                    minDate.get(Calendar.MONTH) + 1,
                    minDate.get(Calendar.DAY_OF_MONTH)
            );
            mMinDate = CalendarUtils.setMinTimeInDate(mMinDate);

            mMaxDate = CalendarUtils.createNewCalendar(
                    maxDate.get(Calendar.YEAR),
                    maxDate.get(Calendar.MONTH) + 1,
                    maxDate.get(Calendar.DAY_OF_MONTH)
            );
            mMaxDate = CalendarUtils.setMaxTimeInDate(mMaxDate);

            // Rebuilds the header, adapter and pages for the new range before the target is looked
            // up among them.
            initViews();

            // Clamps the target: with limits of 10–20 March and a target of 5 March, the page and
            // highlight move to 10 March; a target inside the range is re-applied on the new
            // pages.
            if (mTargetDate.before(mMinDate)) {
                setTargetDate(CalendarUtils.createNewCalendar(mMinDate));
            } else if (mTargetDate.after(mMaxDate)) {
                setTargetDate(CalendarUtils.createNewCalendar(mMaxDate));
            } else {
                setTargetDate(mTargetDate);
            }

        }
    }

    public void setTargetDate(Calendar targetDate) {
        if (targetDate != null) {
            mTargetDate = targetDate;
            // Searches the pages in order for the week, from its first-day tag to its last day,
            // that contains the date; if none does, mTargetDate still changes but the page stays
            // where it is.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                LinearLayout view = mAdapter.getViewAt(i);
                if (view.getTag() != null) {
                    Calendar firstDay = (Calendar) view.getTag();
                    if (CalendarUtils.isInRange(
                            targetDate,
                            firstDay,
                            CalendarUtils.getLastDateOfWeek(firstDay))) {
                        viewPagerWeekDays.setCurrentItem(i, true);

                        // Since getItemPosition returns POSITION_NONE, this re-instantiates the
                        // pages so the highlight follows the new date.
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }


    /**
     * Replaces any earlier listener; passing null stops callbacks.
     */
    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    @AfterViews
    void initViews() {
        // The header starts from the week containing mMinDate, and the displayed month adds one to
        // the zero-based Calendar.MONTH.
        Calendar firstDay = CalendarUtils.getFirstDateOfWeek(mMinDate);

        textViewYear.setText(getContext()
                .getString(R.string.weekly_calendar_year_text, firstDay.get(Calendar.YEAR)));
        textViewMonth.setText(getContext()
                .getString(R.string.weekly_calendar_month_text, firstDay.get(Calendar.MONTH) + 1));

        // A new adapter replaces any earlier one, so a call from setDateLimit discards the old
        // pages.
        mAdapter = new WeekDaysAdapter(generateDayList());
        viewPagerWeekDays.setAdapter(mAdapter);

        viewPagerWeekDays.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header follows the first day of the shown week, so a week that spans two
                // months shows the month it starts in.
                LinearLayout view = mAdapter.getViewAt(position);
                if (view != null) {
                    if (view.getTag() != null) {
                        Calendar firstDay = (Calendar) view.getTag();
                        textViewYear.setText(getContext().getString(
                                R.string.weekly_calendar_year_text, firstDay.get(Calendar.YEAR)));
                        textViewMonth.setText(getContext().getString(
                                R.string.weekly_calendar_month_text, firstDay.get(Calendar.MONTH) + 1));
                    }
                    setChangeWeekButtonEnable();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setChangeWeekButtonEnable();
    }

    private void setChangeWeekButtonEnable() {
        // Alpha 48 dims a disabled arrow and 255 restores it; with a single page, both arrows are
        // disabled.
        if (viewPagerWeekDays.getCurrentItem() <= 0) {
            buttonPrevWeek.setEnabled(false);
            buttonPrevWeek.setImageAlpha(48);
        } else {
            buttonPrevWeek.setEnabled(true);
            buttonPrevWeek.setImageAlpha(255);
        }

        if (viewPagerWeekDays.getCurrentItem() >= mAdapter.getCount() - 1) {
            buttonNextWeek.setEnabled(false);
            buttonNextWeek.setImageAlpha(48);
        } else {
            buttonNextWeek.setEnabled(true);
            buttonNextWeek.setImageAlpha(255);
        }
    }

    @Click(R.id.button_prev_week)
    void onPrevButtonClicked() {
        int currItem = viewPagerWeekDays.getCurrentItem();
        // The arrow is disabled on the first page, so the UI cannot step below zero; the button
        // state is refreshed at once rather than waiting for onPageSelected.
        viewPagerWeekDays.setCurrentItem(currItem - 1, true);

        setChangeWeekButtonEnable();
    }

    @Click(R.id.button_next_week)
    void onNextButtonClick() {
        int currItem = viewPagerWeekDays.getCurrentItem();
        // Mirrors the previous-week handler; the next arrow is disabled on the last page.
        viewPagerWeekDays.setCurrentItem(currItem + 1, true);

        setChangeWeekButtonEnable();
    }

    private List<LinearLayout> generateDayList() {
        List<LinearLayout> viewList = Lists.newArrayList();
        // Works on a separate Calendar so that advancing a week never moves mMinDate.
        Calendar workDate = Calendar.getInstance();
        workDate.setTimeInMillis(mMinDate.getTimeInMillis());

        // Adds a page while the week's last day is before mMaxDate or the week contains mMaxDate.
        // For example, with the minimum on a Wednesday and the maximum two weeks later: the first
        // two weeks end before the maximum, the third holds it, and the fourth fails both tests,
        // giving three pages.
        while (CalendarUtils.getLastDateOfWeek(workDate).before(mMaxDate)
                || CalendarUtils.isInRange(mMaxDate,
                CalendarUtils.getFirstDateOfWeek(workDate),
                CalendarUtils.getLastDateOfWeek(workDate))) {

            LinearLayout weekView = (LinearLayout)
                    View.inflate(getContext(), R.layout.item_calendar_weekly_days, null);

            setValueToWorkView(workDate, weekView);

            viewList.add(weekView);

            // workDate keeps its weekday; only the week tests above use the first and last day of
            // its week.
            workDate.add(Calendar.WEEK_OF_MONTH, 1);
        }

        return viewList;
    }

    private void setValueToWorkView(
            @NonNull Calendar date,
            @NonNull LinearLayout view) {
        Calendar firstDay = CalendarUtils.getFirstDateOfWeek(date);
        // setTargetDate and onPageSelected read this first-day tag to know which week a page
        // holds.
        view.setTag(firstDay);

        Calendar workCal = Calendar.getInstance();
        // Zero width with weight 1 shares the row equally among the seven day cells; one params
        // object serves all of them.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1.0f;

        for (int i = 0; i < 7; i++) {
            workCal.setTimeInMillis(firstDay.getTimeInMillis());
            workCal.add(Calendar.DATE, i);

            LinearLayout dayView = (LinearLayout)
                    View.inflate(getContext(), R.layout.item_a_day_in_week_calendar, null);

            TextView tvDay = dayView.findViewById(R.id.textview_day_in_month);
            TextView tvWeekday = dayView.findViewById(R.id.textview_week_day);

            // Days outside the limits stay grey and get no tag and no click listener, so the
            // adapter's highlight pass skips them.
            if (!CalendarUtils.isInRange(workCal, mMinDate, mMaxDate)) {
                tvDay.setTextColor(ContextCompat.getColor(getContext(), R.color.black03));
                tvWeekday.setTextColor(ContextCompat.getColor(getContext(), R.color.black03));
                dayView.setFocusable(false);
            } else {
                // Tags the cell with createNewCalendar(workCal) rather than workCal, because
                // workCal is reset and advanced on every iteration and would otherwise be shared
                // by all cells.
                dayView.setTag(CalendarUtils.createNewCalendar(workCal));
                dayView.setOnClickListener(v -> {
                    mTargetDate = (Calendar) v.getTag();
                    if (mListener != null) {
                        mListener.onDateSelected(mTargetDate);
                    }
                    // Forces re-instantiation so the tapped day gets the blue highlight and the
                    // previous day loses it.
                    mAdapter.notifyDataSetChanged();
                });
            }

            tvDay.setText(String.valueOf(workCal.get(Calendar.DAY_OF_MONTH)));
            tvWeekday.setText(CalendarUtils.toWeekDay(workCal));
            view.addView(dayView, lp);
        }
    }

    private void initMinMaxDate() {
        // Default range runs from today to two weeks from now, with today as the target.
        mMinDate = Calendar.getInstance();
        mMaxDate = Calendar.getInstance();
        mMaxDate.add(Calendar.WEEK_OF_YEAR, 2);
        mTargetDate = Calendar.getInstance();
    }


    class WeekDaysAdapter extends PagerAdapter {
        /**
         * The initial empty list is replaced by the constructor's list; the pages are the prebuilt
         * week views themselves.
         */
        private List<LinearLayout> mViewList = Lists.newArrayList();

        public WeekDaysAdapter(List<LinearLayout> viewList) {
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as gone makes notifyDataSetChanged destroy and re-instantiate
            // pages, which is how the highlight gets redrawn.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout targetView = mViewList.get(position);

            // 重置選取日
            for (int i = 0; i < targetView.getChildCount(); i++) {
                // Only tagged, in-range day cells are repainted; out-of-range cells keep the grey
                // set in setValueToWorkView.
                if (targetView.getChildAt(i).getTag() != null) {
                    Calendar date = (Calendar) targetView.getChildAt(i).getTag();

                    LinearLayout dayView = (LinearLayout) targetView.getChildAt(i);
                    TextView textviewDate = dayView.findViewById(R.id.textview_day_in_month);
                    TextView textviewWeekday = dayView.findViewById(R.id.textview_week_day);

                    // The target day gets the blue round background and white text; every other
                    // tagged day is reset to the default colours.
                    if (CalendarUtils.isSameDate(date, mTargetDate)) {
                        targetView.getChildAt(i).setBackgroundResource(R.drawable.button_blue_round_background);
                        textviewDate.setTextColor(ContextCompat.getColor(getContext(), R.color.white01));
                        textviewWeekday.setTextColor(ContextCompat.getColor(getContext(), R.color.white01));
                    } else {
                        targetView.getChildAt(i).setBackground(null);
                        textviewDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black02));
                        textviewWeekday.setTextColor(ContextCompat.getColor(getContext(), R.color.black03));
                    }
                }
            }

            container.addView(targetView);
            return targetView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view found by position but keeps it in mViewList, so the same view is
            // added again when the page returns.
            container.removeView(mViewList.get(position));
        }

        public LinearLayout getViewAt(int position) {
            // Returns null for a position past the end, which onPageSelected checks for.
            return position >= getCount() ? null : mViewList.get(position);
        }
    }

    /**
     * Called with the tapped day's tagged Calendar after mTargetDate has been set.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar date);
    }


}
