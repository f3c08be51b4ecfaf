/*
 * Loads one office's doctor schedule for a chosen date and feeds it to a list adapter and a
 * calendar view. Construction sets the target date to today in the repository. start first asks
 * the repository's staging cache for that date and calls the API only when nothing usable is
 * cached. Both paths end in updateView, which rebuilds the shared data source with a blank header
 * row in front and pushes the selected date and the allowed date range to the view. stop clears
 * the repository's office-doctor data.
 */
package hczx.hospital.hcmt.app.view.officedoctor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.base.listview.BaseListAdapter;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.OfficeDoctorModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.CalendarUtils;

import java.util.Calendar;
import java.util.List;

/**
 * NOTE 医生信息，状态显示：表头，医生信息
 */
public class OfficeDoctorPresenterImpl
        extends BasePresenterClass
        implements OfficeDoctorContract.Presenter {
    private OfficeDoctorContract.View mView;
    private DoctorRepository mDataRepository;
    private List<DoctorTimesModel> mDataSource;
    private BaseListAdapter<DoctorTimesModel> mAdapter;
    private String officeId;
    /**
     * Dates are held as yyyyMMdd strings and turned into Calendar objects only when handed to the
     * view.
     */
    private String mSelectedDate;
    private String mMinData;
    private String mMaxData;

    OfficeDoctorPresenterImpl(@NonNull OfficeDoctorContract.View view, String officeId) {
        this.officeId = officeId;
        mView = Preconditions.checkNotNull(view);
        mDataSource = Lists.newArrayList();
        mView.setPresenter(this);

        init();
    }

    private void init() {
        // Today's date in yyyyMMdd form becomes the target both here and in the repository, which
        // start and updateView read back.
        mSelectedDate = CalendarUtils.toyyyyMMddString(Calendar.getInstance());
        if (mDataRepository == null) {
            // The repository is fetched once, from the view's context.
            mDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
        mDataRepository.setOfficeDoctorTargetDate(mSelectedDate);
        // Replaces the list made in the constructor; the adapter is built on this new list, so
        // later clear and add calls show through it.
        mDataSource = Lists.newArrayList();
        mAdapter = new BaseListAdapter<>(mView, mDataSource);
    }

    @Override
    public void start() {
        super.start();

        // NOTE 重置datasource
        mDataSource.clear();
        OfficeDoctorModel officeDoctorModel = null;
        // Read back from the repository instead of the field, so a date stored there by other code
        // takes effect.
        mSelectedDate = mDataRepository.getOfficeDoctorTargetDate();
        // NOTE 从暂存中查询已经缓存的数据
        if (!TextUtils.isEmpty(mSelectedDate)) {
            officeDoctorModel = mDataRepository.getOfficeDoctorFromStaging(mSelectedDate);
        }
        // NOTE 如果无数据或数据错误，从api取数据
        if (officeDoctorModel == null || officeDoctorModel.getDoctors() == null) {
            // The result arrives later through onGetOfficeList; until then the list stays as
            // cleared above.
            getOfficeDoctor(mSelectedDate);
        } else {
            // NOTE 使用缓存数据更新View
            updateView(officeDoctorModel);
        }

        // Shows the cleared list at once while an API call is pending.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void stop() {
        super.stop();

        // NOTE 一次性清除缓存
        mDataRepository.clearOfficeDoctorData();
    }

    @Override
    public BaseListAdapter<DoctorTimesModel> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new BaseListAdapter<>(mView, mDataSource);
        }
        return mAdapter;
    }

    @Override
    public void getOfficeDoctor(String date) {
        // Passing this lets the repository deliver the result to the @OnApiSuccess method below.
        mDataRepository.getOfficeDoctor(officeId, date, this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_OFFICE_DOCTOR)
    public void onGetOfficeList(OfficeDoctorModel officesDoctorModel) {
        updateView(officesDoctorModel);
    }

    private void updateView(OfficeDoctorModel officesDoctorModel) {
        // NOTE 设置DataSource
        mDataSource.clear();
        // A null model or doctor list leaves no doctor rows. In every case a blank
        // DoctorTimesModel is then inserted at index 0 as the table header, so with three doctors
        // the adapter holds four rows and doctor n sits at position n+1.
        if (officesDoctorModel != null && officesDoctorModel.getDoctors() != null) {
            mDataSource.addAll(officesDoctorModel.getDoctors());
        }
        // NOTE 由于是用普通viewHolder，我们在前面添加一个空item，用以显示表头
        mDataSource.add(0, new DoctorTimesModel());
        // NOTE 更新adapter的数据
        mAdapter.notifyDataSetChanged();

        // NOTE 设置初始日期
        mSelectedDate = mDataRepository.getOfficeDoctorTargetDate();
        mView.setSelectedDate(CalendarUtils.yyyyMMddToCalendar(mSelectedDate));

        // The model's from and to date strings become the range the calendar offers.
        mMinData = officesDoctorModel.getDateFrom();
        mMaxData = officesDoctorModel.getDateTo();
        mView.setData(
                CalendarUtils.yyyyMMddToCalendar(mMinData),
                CalendarUtils.yyyyMMddToCalendar(mMaxData)
        );
    }
}
