/*
 * Shows a weekly calendar strip and a list of registration time slots for one office or one
 * doctor. The presenter is injected through setPresenter, initViews hands the presenter's adapter
 * to the list, and each row is built in generateListItem. onResume starts event delivery and the
 * presenter, and onPause stops both. Picking a day asks the presenter to reload, and the
 * presenter's reply pushes back the selected date and the min/max range. Tapping a row whose
 * status is YES opens the registration info screen with the office, date, doctor and slot.
 */
package hczx.hospital.hcmt.app.view.officetime;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.data.models.TimeModel;
import hczx.hospital.hcmt.app.util.Constants;
import hczx.hospital.hcmt.app.view.adapter.MyDoctorListAdapter;
import hczx.hospital.hcmt.app.view.common.calendar.CalendarWeekly;
import hczx.hospital.hcmt.app.view.startregistrationinfo.StartRegistrationInfoActivity_;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * 科室号源信息
 */

@EFragment(R.layout.fragment_office_time)
public class OfficeTimeFragment extends BaseFragment
        implements OfficeTimeContract.View,
                   CalendarWeekly.OnDateSelectedListener {
    @ViewById(R.id.calendar_weekly)
    CalendarWeekly mCalendarWeekly;
    @ViewById(R.id.time_list_view)
    ListView mListView;
    @ViewById(R.id.doctor_info_view)
    View mDoctorInfoView;

    private OfficeTimeContract.Presenter mPresenter;

    @FragmentArg
    @InstanceState
    OfficeModel officeModel;

    @FragmentArg
    @InstanceState
    DoctorTimesModel doctorTimesModel;

    @FragmentArg
    @InstanceState
    Calendar selectedDate;

    /**
     * Bounds of the selectable dates, taken from the presenter through setData and kept across
     * recreation so onResume can reapply them; they stay null until the first reply.
     */
    @FragmentArg
    @InstanceState
    Calendar mMinData;
    @FragmentArg
    @InstanceState
    Calendar mMaxData;

    @AfterViews
    void initViews() {
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        mCalendarWeekly.setOnDateChangedListener(this);
        // Relies on setPresenter having run before the views are built, otherwise mPresenter is
        // null here.
        mListView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event delivery opens before start(), which may send the office request whose reply comes
        // back as an event.
        mPresenter.startReceiveDataEvent();
        mCalendarWeekly.setDateLimit(mMinData, mMaxData);
        // Restores the strip to the saved or default day before the presenter reloads.
        if (selectedDate != null) {
            mCalendarWeekly.setTargetDate(selectedDate);
        }
        mPresenter.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(OfficeTimeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setSelectedDate(Calendar targetDate) {
        // Called by the presenter after each reply with the date the repository reports, which can
        // differ from the day the user tapped.
        selectedDate = targetDate;
        mCalendarWeekly.setTargetDate(targetDate);
    }

    @Override
    public void setData(Calendar minData, Calendar maxData) {
        mMaxData = maxData;
        mMinData = minData;
        mCalendarWeekly.setDateLimit(minData, maxData);
    }

    @Override
    public void setDoctorInfo(DoctorTimesModel doctorTimesModel) {
        // The doctor card is hidden for general slots, meaning no doctor model or a model without
        // an id.
        if (doctorTimesModel == null || doctorTimesModel.getId() == null) {
            mDoctorInfoView.setVisibility(View.GONE);
            return;
        }
        mDoctorInfoView.setVisibility(View.VISIBLE);
        // The holder is cached in the card's tag so later bindings reuse it; it is built from the
        // fragment's whole root view, and the doctor fields are looked up there.
        MyDoctorListAdapter.MyDoctorListHolder doctorHolder =
                (MyDoctorListAdapter.MyDoctorListHolder) mDoctorInfoView.getTag();
        if (doctorHolder == null) {
            doctorHolder = new MyDoctorListAdapter.MyDoctorListHolder(this.getView());
            mDoctorInfoView.setTag(doctorHolder);
        }
        doctorHolder.bindData(mActivity, doctorTimesModel, null);
    }

    @Override
    public View generateListItem(TimeModel itemData, int position, View convertView,
                                 ViewGroup parent) {
        View view = convertView;
        // Recycled rows are reused, and a new row is inflated only when none is offered.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, parent,
                                                                    false);
        }
        OfficeTimeHolder holder = (OfficeTimeHolder) view.getTag();
        if (holder == null) {
            holder = new OfficeTimeHolder(view);
            view.setTag(holder);
        }
        // Every row gets the listener, but the status is checked again on tap, so rows whose
        // status is not YES do nothing; the fragment's current selectedDate is passed on.
        holder.bindData(mActivity, itemData, onClickListener4BookingButton -> {
            // 填写预约信息
            if (Constants.CanRegisterStatus.getStatusById(itemData.getCanReg())
                    == Constants.CanRegisterStatus.YES) {
                StartRegistrationInfoActivity_.intent(this)
                        .officeModel(officeModel)
                        .selectedDate(selectedDate)
                        .doctorTimesModel(doctorTimesModel)
                        .timesModel(itemData)
                        .start();
            }
        });

        return view;
    }

    @Override
    public void onDateSelected(Calendar targetDate) {
        // The request goes out first; when its reply arrives, setSelectedDate overwrites this
        // value with the repository's date.
        mPresenter.getOfficeDoctor(targetDate);
        selectedDate = targetDate;
    }

    /**
     * Caches the five text views of one slot row, and each is null-checked because a row layout
     * may lack some of them.
     */
    public static class OfficeTimeHolder {
        private View itemView;
        private TextView time;
        private TextView canRegisterStatus;
        private TextView price;
        private TextView curCnt;
        private TextView maxCnt;

        public OfficeTimeHolder(View view) {
            itemView = view;
            time = (TextView) view.findViewById(R.id.time);
            canRegisterStatus = (TextView) view.findViewById(R.id.can_register_status);
            price = (TextView) view.findViewById(R.id.price);
            curCnt = (TextView) view.findViewById(R.id.office_time_curCnt);
            maxCnt = (TextView) view.findViewById(R.id.office_time_maxCnt);
        }

        public void bindData(Context context, TimeModel model, View.OnClickListener onClickListener) {
            if (time != null) {
                time.setText(model.getTime());
            }

            if (canRegisterStatus != null) {
                Constants.CanRegisterStatus status =
                        Constants.CanRegisterStatus.getStatusById(model.getCanReg());
                // An unknown status id leaves the label untouched, so a recycled row keeps the
                // previous row's text and colour.
                if (status != null) {
                    canRegisterStatus.setTextColor(
                            ContextCompat.getColor(context, status.getColorRes()));
                    canRegisterStatus.setText(status.getTitleRes());
                    canRegisterStatus.setEnabled(status.isEnabled());
                }
            }

            if (price != null) {
                // Formats with the Chinese currency locale, so a price of 25 shows the yuan symbol
                // and two decimals.
                price.setText(
                        NumberFormat.getCurrencyInstance(Locale.CHINA)
                                .format(model.getPriceNumber()));
            }
            if (curCnt != null) {
                curCnt.setText(model.getCurCnt());
            }
            if (maxCnt != null) {
                maxCnt.setText(model.getMaxCnt());
                // A maximum of "0" is replaced with the R.string.maxCnt text at size 14; getMaxCnt
                // must be non-null here.
                if (model.getMaxCnt().equals("0")) {
                    maxCnt.setText(R.string.maxCnt);
                    maxCnt.setTextSize(14);
                }
            }
            // A null listener from a caller clears any earlier click handler on the reused row.
            itemView.setOnClickListener(onClickListener);
        }

    }
}
