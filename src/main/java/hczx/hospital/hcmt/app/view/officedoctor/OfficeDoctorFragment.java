/*
 * Shows a weekly calendar above the list of doctors for one office. Picking a date formats it as
 * yyyyMMdd and asks the presenter for that day's doctors. The presenter pushes the chosen date and
 * the allowed range back through setSelectedDate and setData. Row 0 is always an entry for the
 * whole office, and the other rows are doctors; both kinds open OfficeTimeActivity with the office
 * and the selected date, and doctor rows also pass their doctor. Event receiving stops on pause,
 * while the presenter itself is stopped only on destroy.
 */
package hczx.hospital.hcmt.app.view.officedoctor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.util.LogUtils;
import hczx.hospital.hcmt.app.view.adapter.MyDoctorListAdapter;
import hczx.hospital.hcmt.app.view.common.calendar.CalendarWeekly;
import hczx.hospital.hcmt.app.view.officetime.OfficeTimeActivity_;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_office_doctor)
public class OfficeDoctorFragment extends BaseFragment implements OfficeDoctorContract.View,
        CalendarWeekly.OnDateSelectedListener {

    @FragmentArg
    @InstanceState
    OfficeModel officeModel;

    @ViewById(R.id.calendar_weekly)
    CalendarWeekly mCalendarWeekly;

    @ViewById(R.id.office_doctor_list_view)
    ListView mListView;

    @InstanceState
    Calendar mSelectedDate;

    @InstanceState
    Calendar mMinData;

    @InstanceState
    Calendar mMaxData;

    private OfficeDoctorContract.Presenter mPresenter;

    private View mDoctorCommonView;

    @AfterViews
    void initViews() {
        // The selected date defaults to the current moment until the calendar or the presenter
        // sets one.
        mSelectedDate = Calendar.getInstance();
        mCalendarWeekly.setOnDateChangedListener(this);
        mListView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped here rather than in onPause, so it stays started while the
        // screen is only paused.
        mPresenter.stop();
    }

    @Override
    public void setPresenter(OfficeDoctorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setSelectedDate(Calendar calendar) {
        mSelectedDate = calendar;
        mCalendarWeekly.setTargetDate(mSelectedDate);
        // Setting the adapter again makes the list rebuild every row for the new date.
        mListView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void setData(Calendar min, Calendar max) {
        mMinData = min;
        mMaxData = max;
        mCalendarWeekly.setDateLimit(mMinData, mMaxData);
    }

    @Override
    public View generateListItem(DoctorTimesModel itemData, int position, View convertView, ViewGroup parent) {
        // The first row is the office's common-doctor entry
        if(position == 0){
            // Row 0 is inflated fresh each time and ignores convertView. Its item data is not
            // displayed.
            mDoctorCommonView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_common, parent, false);
            ((TextView)mDoctorCommonView.findViewById(R.id.doctor_name)).setText(getString(R.string.office_doctor_common, officeModel.getOfficeName()));
            mDoctorCommonView.setOnClickListener(view -> OfficeTimeActivity_.intent(OfficeDoctorFragment.this)
                    .officeModel(officeModel)
                    .selectedDate(mSelectedDate)
                    .start());

            return mDoctorCommonView;
        } else {
            View rowView = convertView;
            // A recycled view may be the office-wide row, which has no holder tag, so any view
            // without a MyDoctorListHolder tag is replaced by a new doctor row.
            if (rowView == null || !(rowView.getTag() instanceof MyDoctorListAdapter.MyDoctorListHolder)) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                rowView = inflater.inflate(R.layout.item_doctor, parent, false);
            }
            MyDoctorListAdapter.MyDoctorListHolder holder = (MyDoctorListAdapter.MyDoctorListHolder) rowView.getTag();
            // Only a newly inflated row reaches this point without a tag.
            if (holder == null) {
                holder = new MyDoctorListAdapter.MyDoctorListHolder(rowView);
                rowView.setTag(holder);
            }
            // The click reads mSelectedDate when it fires, so it uses whatever date is selected at
            // that moment.
            holder.bindData(mActivity, itemData, view -> {
                OfficeTimeActivity_.intent(OfficeDoctorFragment.this)
                        .officeModel(officeModel)
                        .selectedDate(mSelectedDate)
                        .doctorTimesModel(itemData)
                        .start();
            });
            return rowView;
        }
    }

    @Override
    public void onDateSelected(Calendar selected) {
        LogUtils.v(CalendarUtils.toyyyyMMddString(selected) + " selected.");
        // mSelectedDate is updated after the request, so later row clicks pass the newly chosen
        // date.
        mPresenter.getOfficeDoctor(CalendarUtils.toyyyyMMddString(selected));
        mSelectedDate = selected;
    }
}
