/*
 * Keeps the chosen office, date, doctor-times model and time slot, fills the view's list, type and
 * fee, and sends requests through DoctorRepository. The repository reports results by calling the
 * @OnApiSuccess and @OnApiFailed methods that match the event type. A successful confirmation
 * stores the ConfirmRegisterModel, and getConfirmModel and cancelRegistration rely on it. The
 * repository is created in start(), so start must run before a confirm or cancel request.
 */
package hczx.hospital.hcmt.app.view.startregistrationinfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.data.models.TimeModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.view.adapter.StartRegistrationInfoAdapter;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class StartRegistrationInfoPresenterImpl extends BasePresenterClass implements StartRegistrationInfoContract.Presenter {
    private StartRegistrationInfoContract.View mView;
    private DoctorRepository mExamDataRepository;
    /*需要在确认后提交数据的参数*/
    private Calendar mSelectedDate;
    private DoctorTimesModel mDoctorTimesModel;
    /*需要在adapter显示的参数*/
    private OfficeModel mOfficeModel;
    private TimeModel mTimesModel;
    //确认后返回的挂号数据
    private ConfirmRegisterModel mConfirmRegisterModel;
    /*adapter用变量*/
    private HashMap<String, String> mDataSource;
    private StartRegistrationInfoAdapter mAdapter;

    StartRegistrationInfoPresenterImpl(@NonNull StartRegistrationInfoContract.View view,
                                       OfficeModel officeModel,
                                       Calendar selectedDate,
                                       DoctorTimesModel doctorTimesModel,
                                       TimeModel timesModel) {

        // Only the date and the view are null-checked; officeModel and timesModel must also be
        // non-null, because start and getAdapter dereference them.
        this.mSelectedDate = Preconditions.checkNotNull(selectedDate);
        this.mDoctorTimesModel = doctorTimesModel;
        this.mOfficeModel = officeModel;
        this.mTimesModel = timesModel;
        this.mView = Preconditions.checkNotNull(view);
        // Hands this presenter to the view right away, before any lifecycle call reaches it.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Created lazily on the first start and kept across later pause and resume cycles.
        if (mExamDataRepository == null) {
            mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
        //设置挂号类型
        if (mDoctorTimesModel == null || TextUtils.isEmpty(mDoctorTimesModel.getId())) {//普通挂号
            mView.setTextForType(R.string.register_common);
        } else {//专家挂号
            mView.setTextForType(R.string.register_expert);
        }
        // Formats with the China currency locale, so a price of 12.5 appears with the yuan sign
        // and two decimals as 12.50.
        mView.setTextForRegistrationFee(NumberFormat.getCurrencyInstance(Locale.CHINA).format(mTimesModel.getPriceNumber()));
    }

    @Override
    public void stop() {
        super.stop();
    }

    /*MVP方法*/
    @Override
    public StartRegistrationInfoAdapter getAdapter() {
        // The map and the adapter are created once and reused; each call overwrites the same four
        // keys, so calling again refreshes the list data.
        if (mDataSource == null) {
            mDataSource = new HashMap<>();
        }
        if (mAdapter == null) {
            mAdapter = new StartRegistrationInfoAdapter();
        }
        mDataSource.put("officeName", mOfficeModel.getOfficeName());
        if (mDoctorTimesModel != null) {
            String doctorLevel = mDoctorTimesModel.getLevel();
            // A null or empty level becomes "" so that no "null" text is shown; a name X with no
            // level gives "X" followed by two spaces.
            if (TextUtils.isEmpty(doctorLevel)) {
                doctorLevel = "";
            }
            mDataSource.put("name", mDoctorTimesModel.getName() + "  " + doctorLevel);
        } else {
            mDataSource.put("name", "");
        }
        mDataSource.put("date", CalendarUtils.toyyyyMMddEEString(mView.getContext(), mSelectedDate));
        mDataSource.put("time", mTimesModel.getTime());

        // The no-doctor layout is chosen by an empty name, while the registration type is chosen
        // by the id.
        if (mDoctorTimesModel == null || TextUtils.isEmpty(mDoctorTimesModel.getName())) {
            mAdapter.noDoctor();
        }
        mAdapter.setResource(mDataSource);
        return mAdapter;
    }

    @Override
    public ConfirmRegisterModel getConfirmModel() {
        return mConfirmRegisterModel;
    }

    @Override
    public void confirmRegistration() {
        String officeId = mOfficeModel.getOfficeId();
        // A common registration sends an empty doctor id.
        String doctorId = mDoctorTimesModel == null ? "" : mDoctorTimesModel.getId();
        String date = CalendarUtils.toyyyyMMddString(mSelectedDate);
        String timeId = mTimesModel.getTimeId();
        // Passing this lets the repository deliver the result to the annotated handlers below.
        mExamDataRepository.putRegisterConfirm(this, officeId, doctorId, date, timeId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REGISTRATION_CONFIRM)
    public void onConfirmRegisterSuccess(ConfirmRegisterModel confirmRegisterModel) {
        // Clears the repository's office doctor model only for doctor registrations.
        if (mDoctorTimesModel != null) {
            mExamDataRepository.setOfficeDoctorModel(null);
        }//清除
        // The model is stored before the view is notified, so the pay buttons that read
        // getConfirmModel already see it.
        mConfirmRegisterModel = confirmRegisterModel;
        mView.onConfirmRegisterSuccess();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_REGISTRATION_CONFIRM)
    public void onConfirmRegisterFail() {
        mView.onRequestFail();
    }

    @Override
    public void cancelRegistration() {
        // Without a confirmed registration there is no pay id, so no request is sent and the page
        // stays open.
        if (mConfirmRegisterModel != null) {
            mExamDataRepository.putRegistrationCancel(this, mConfirmRegisterModel.getPayId());
        }
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REGISTRATION_CANCEL)
    public void onCancelRegisterSuccess(Object object) {
        // Closes the page only after the server confirms the cancellation.
        mView.finishPage();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_REGISTRATION_CANCEL)
    public void onCancelRegisterFail() {
        mView.onRequestFail();
    }

}
