/*
 * Drives the queue details screen. The constructor attaches the presenter to the view, and start
 * obtains the doctor repository. getAdapter lazily creates the list adapter, and initData turns
 * the queue and doctor models into a map of display strings that it loads into that adapter.
 * startQueueRequest asks the repository to start the queue for a registration id and passes this
 * presenter along. The method tagged for the queue-confirm API event then reports success through
 * the view's dialog.
 */
package hczx.hospital.hcmt.app.view.startlineinfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.DoctorQueueModel;
import hczx.hospital.hcmt.app.data.models.QueueConfirmModel;
import hczx.hospital.hcmt.app.data.models.QueueModel;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.view.adapter.StartLineInfoAdapter;

import java.util.HashMap;

public class StartLineInfoPresenterImpl extends BasePresenterClass implements StartLineInfoContract.Presenter{
     private StartLineInfoContract.View mView;

    private StartLineInfoAdapter mStartLineInfoAdapter;

    private DoctorRepository mExamDataRepository;

    private TodayMenCodeModel mTodayMenCodeModel;

    private DoctorQueueModel mDoctorQueueModel;

    private QueueModel mQueueModel;



    StartLineInfoPresenterImpl(@NonNull StartLineInfoContract.View view){
        this.mView = Preconditions.checkNotNull(view);
        // Registers this presenter on the view; the view holds no presenter until this runs.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched once and kept across later resumes; startQueueRequest assumes
        // start has already run.
        if(mExamDataRepository == null) mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
    }

    @Override
    public StartLineInfoAdapter getAdapter() {
        if(mStartLineInfoAdapter == null){
            mStartLineInfoAdapter = new StartLineInfoAdapter();
        }
        return mStartLineInfoAdapter;
    }

    @Override
    public void initData(QueueModel queueModel, DoctorQueueModel doctorQueueModel) {
        mQueueModel = queueModel;
        mDoctorQueueModel = doctorQueueModel;
        HashMap<String,String> map = new HashMap<>();
        // Both models must be non-null, because their getters are called directly.
        map.put("office",queueModel.getOfficeName());
        // Joins name and level with two spaces: name "X" and level "Y" give "X  Y".
        map.put("doctor",doctorQueueModel.getName() + "  " + doctorQueueModel.getLevel());
        // Parses the queue date string into a Calendar, then formats it for display using the
        // view's context.
        map.put("date",CalendarUtils.toyyyyMMddEEString(mView.getContext(),CalendarUtils.yyyyMMddToCalendar(queueModel.getDate())));
        map.put("time",queueModel.getTime());
        final String num_waitCnt = doctorQueueModel.getWaitCnt();
        // An empty or null wait count falls back to line_default_count before the unit format is
        // applied; a count of "5" becomes line_people_unit_text formatted with "5".
        String waitCnt = TextUtils.isEmpty(num_waitCnt) ? mView.getContext().getString(R.string.line_default_count) : num_waitCnt;
        waitCnt = mView.getContext().getString(R.string.line_people_unit_text,waitCnt);
        map.put("number",waitCnt);
        final String time_waitTime = doctorQueueModel.getWaitTime();
        // An empty or null wait time is replaced by the default text and gets no unit formatting.
        String waitTime = TextUtils.isEmpty(time_waitTime) ? mView.getContext().getString(R.string.line_wait_time_default_text) :time_waitTime;
        map.put("wait",waitTime);
        // mStartLineInfoAdapter must already exist, which holds because the fragment calls
        // getAdapter before initData; noDoctor is applied before load when the name is empty.
        if(TextUtils.isEmpty(doctorQueueModel.getName())){
            mStartLineInfoAdapter.noDoctor();
        }
        mStartLineInfoAdapter.load(map);
    }

    @Override
    public void startQueueRequest(TodayMenCodeModel menCodeModel) {
        mExamDataRepository.startQueue(this,menCodeModel.getRegId());
    }

    @Override
    public void refresh() {

    }

    /**
     * The annotation binds this method to the API_QUEUE_CONFIRM event type; it shows the success
     * notice, whose button opens the queue search list.
     */
    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_QUEUE_CONFIRM)
    public void onConfirmQueueSuccess(QueueConfirmModel queueConfirmModel){
        mView.showDialog(R.string.sign_line_line_success_text);
    }
}
