/*
 * Loads the registration time slots of one office on one date, optionally narrowed to one doctor.
 * start() first tries the repository's staged list for the doctor; if none is found it requests
 * the office schedule, and the reply arrives in onGetOfficeList through the @OnApiSuccess event.
 * The adapter and this presenter share one list, created lazily in getAdapter, so getAdapter must
 * run before start and every update changes that list in place. Each reply also resets the view's
 * selected date and its selectable range.
 */
package hczx.hospital.hcmt.app.view.officetime;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.base.listview.BaseListAdapter;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.OfficeDoctorModel;
import hczx.hospital.hcmt.app.data.models.TimeModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.CalendarUtils;

import java.util.Calendar;
import java.util.List;

public class OfficeTimePresenterImpl extends BasePresenterClass implements OfficeTimeContract
        .Presenter {
    private OfficeTimeContract.View mView;
    private DoctorTimesModel mDoctorTimesModel;
    private BaseListAdapter<TimeModel> mAdapter;
    private List<TimeModel> mDataSource;
    private DoctorRepository mDataRepository;
    /**
     * These date fields hold yyyyMMdd strings.
     */
    private String mSelectedDate;
    private String mOfficeId;
    private String mMinData;
    private String mMaxData;

    OfficeTimePresenterImpl(@NonNull OfficeTimeContract.View view,
                            DoctorTimesModel doctorTimesModel, String selectedDate, String officeId) {
        mView = Preconditions.checkNotNull(view);
        mDoctorTimesModel = doctorTimesModel;
        mSelectedDate = selectedDate;
        mOfficeId = officeId;
        // Registers itself on the view so the view can call back into this presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // mDataSource is null unless getAdapter has already been called; the fragment does this in
        // initViews.
        mDataSource.clear();
        if (mDataRepository == null) {
            // The repository is fetched once, lazily, with the view's context.
            mDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
        //点击专家，显示专家信息
        mView.setDoctorInfo(mDoctorTimesModel);
        List<TimeModel> tempDataSource = null;
        // The staged list is only looked up for a doctor, and a null result falls through to the
        // network request.
        if (mDoctorTimesModel != null) {
            tempDataSource = mDataRepository.getOfficeDoctorTimeListFromStaging(mSelectedDate,
                                                                                mDoctorTimesModel
                                                                                        .getId());
        }
        if (tempDataSource != null) {
            mDataSource.addAll(tempDataSource);
        } else {
            // The request is asynchronous, so the list below is shown empty until onGetOfficeList
            // fills it.
            mDataRepository.getOfficeDoctor(mOfficeId, mSelectedDate, this);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseListAdapter<TimeModel> getAdapter() {
        if (mDataSource == null) {
            mDataSource = Lists.newArrayList();
        }
        if (mAdapter == null) {
            mAdapter = new BaseListAdapter<>(mView, mDataSource);
        }
        return mAdapter;
    }

    @Override
    public void getOfficeDoctor(Calendar date) {
        // Needs start() to have set mDataRepository; mSelectedDate is not changed here but is
        // updated from the repository when the reply arrives.
        mDataRepository.getOfficeDoctor(mOfficeId, CalendarUtils.toyyyyMMddString(date), this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_OFFICE_DOCTOR)
    public void onGetOfficeList(OfficeDoctorModel officesDoctorModel) {
        List<TimeModel> timeList = Lists.newArrayList();
        if (officesDoctorModel != null && officesDoctorModel.getDoctors() != null) {
            //点击专家，查询专家的号源信息
            if (mDoctorTimesModel != null) {
                // Slots of every doctor entry whose id matches are merged, and with no match the
                // list stays empty.
                for (DoctorTimesModel doctorInfo : officesDoctorModel.getDoctors()) {
                    if (doctorInfo.getId().equals(mDoctorTimesModel.getId())
                            && doctorInfo.getTimes() != null) {
                        timeList.addAll(doctorInfo.getTimes());
                    }
                }
            } else {
                //点击科室，查询的科室的号源信息
                if (officesDoctorModel.getTimes() != null) {
                    timeList.addAll(officesDoctorModel.getTimes());
                }
            }
        }
        // The repository filters timeList in place before it replaces the shared list.
        mDataRepository.removeIllegalData(timeList);
        mDataSource.clear();
        mDataSource.addAll(timeList);
        mAdapter.notifyDataSetChanged();
        // The selected date comes from the repository rather than the requested day, and the view
        // is moved to it.
        mSelectedDate = mDataRepository.getOfficeDoctorTargetDate();
        mView.setSelectedDate(CalendarUtils.yyyyMMddToCalendar(mSelectedDate));
        // The reply's dateFrom and dateTo are yyyyMMdd strings that become the calendar's
        // selectable bounds.
        mMinData = officesDoctorModel.getDateFrom();
        mMaxData = officesDoctorModel.getDateTo();
        mView.setData(CalendarUtils.yyyyMMddToCalendar(mMinData),
                      CalendarUtils.yyyyMMddToCalendar(mMaxData));
    }
}
