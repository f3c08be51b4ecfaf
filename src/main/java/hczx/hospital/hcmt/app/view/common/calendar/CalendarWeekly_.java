/*
 * Extends the weekly calendar view so its layout is inflated and its child views and button
 * handlers are bound without manual lookup code. Each constructor registers the instance with its
 * own view-change notifier. onFinishInflate then inflates view_calendar_weekly into the view and
 * fires that notifier. The notifier runs onViewChanged, which fills the superclass fields,
 * attaches the week-navigation click handlers and finally calls initViews. When creating the view
 * in code, use the static build methods, since they call onFinishInflate themselves.
 */
package hczx.hospital.hcmt.app.view.common.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CalendarWeekly_ extends CalendarWeekly
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added and views bound only on the first call; later
     * calls skip straight to the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CalendarWeekly_(Context context) {
        super(context);
        init_();
    }

    public CalendarWeekly_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CalendarWeekly_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CalendarWeekly_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Constructing a view in code does not trigger onFinishInflate, so each build variant calls it
     * directly to inflate the layout and bind fields before returning.
     */
    public static CalendarWeekly build(Context context) {
        CalendarWeekly_ instance = new CalendarWeekly_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CalendarWeekly build(Context context, AttributeSet attrs) {
        CalendarWeekly_ instance = new CalendarWeekly_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CalendarWeekly build(Context context, AttributeSet attrs, int defStyleAttr) {
        CalendarWeekly_ instance = new CalendarWeekly_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static CalendarWeekly build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CalendarWeekly_ instance = new CalendarWeekly_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_calendar_weekly, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Swaps this view's notifier in as the current one so registerOnViewChangedListener attaches
     * this view to it, then restores the previous notifier so other components being set up are
     * unaffected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textViewYear = (TextView) hasViews.internalFindViewById(R.id.textview_year);
        textViewMonth = (TextView) hasViews.internalFindViewById(R.id.textview_month);
        buttonPrevWeek = (ImageButton) hasViews.internalFindViewById(R.id.button_prev_week);
        buttonNextWeek = (ImageButton) hasViews.internalFindViewById(R.id.button_next_week);
        viewPagerWeekDays = (ViewPager) hasViews.internalFindViewById(R.id.view_pager_week_days);
        // A handler is attached only if the layout contains that button; a missing id leaves the
        // field null and the button simply gets no click handling.
        if (buttonPrevWeek!= null) {
            buttonPrevWeek.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CalendarWeekly_.this.onPrevButtonClicked();
                }

            }
            );
        }
        if (buttonNextWeek!= null) {
            buttonNextWeek.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CalendarWeekly_.this.onNextButtonClick();
                }

            }
            );
        }
        // Runs after all lookups and listeners, so initViews can use the bound fields.
        initViews();
    }

}
