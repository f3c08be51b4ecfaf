/*
 * Shows a queue entry's create time, number and a key-value list, and lets the user cancel it. On
 * each resume it renders the model it already holds, from arguments, saved state or an earlier
 * fetch; otherwise it asks the presenter to fetch by id. A fetched entry comes back through
 * setMyQueueModel, which stores and renders it. Cancelling needs dialog confirmation, and a
 * successful cancel finishes the activity.
 */
package hczx.hospital.hcmt.app.view.lineinfo;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MyQueueModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_line_info)
public class LineInfoFragment extends BaseFragment implements LineInfoContract.View {
    private LineInfoContract.Presenter mPresenter;
    @ViewById(R.id.line_list_view)
    ListView lineListView;
    @ViewById(R.id.line_info_create_time)
    TextView createTime;
    @ViewById(R.id.queue_no_tv)
    TextView queueNoTv;
    @ViewById(R.id.line_cancel_btn)
    TextView cancelBtn;

    @FragmentArg
    @InstanceState
    String mQueueId;

    @FragmentArg
    @InstanceState
    MyQueueModel mMyQueueModel;

    @Click(R.id.line_cancel_btn)
    void onCancelLineClick() {
        // With status "9" a click does nothing; setDataToView also hides the button for that same
        // status.
        if (mMyQueueModel != null && mMyQueueModel.getPdSts() != null && mMyQueueModel.getPdSts().equals("9")) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.line_cancel_line_notice_text);
        // The dialog is not cancelable, so only its two buttons close it.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.sign_line_cancel, ((DialogInterface dialog, int which) -> dialog.dismiss()));
        builder.setPositiveButton(R.string.sign_line_confirm, (((DialogInterface dialog, int which) -> {
            dialog.dismiss();
            // The dialog closes before the request is sent; the outcome arrives later through
            // onCancelSuccess.
            mPresenter.cancelQueue();
        })));
        builder.show();
    }


    @Override
    public void onCancelSuccess() {
        mActivity.finish();
    }

    @Override
    public String getQueueId() {
        return mQueueId;
    }

    @Override
    public void setMyQueueModel(MyQueueModel myQueueModel) {
        // The model is stored so that later resumes render it without fetching again.
        mMyQueueModel = myQueueModel;
        setDataToView(myQueueModel);

    }

    @AfterViews
    void initViews() {
        lineListView.setAdapter(mPresenter.getAdapter());
    }

    public void setDataToView(MyQueueModel myQueueModel) {
        if (myQueueModel != null) {
            if (myQueueModel.getPdSts() != null && myQueueModel.getPdSts().equals("9")) {
                // This branch only hides the button; no path here makes it visible again.
                cancelBtn.setVisibility(View.GONE);
            }
            createTime.setText(myQueueModel.getCreateDate());
            queueNoTv.setText(myQueueModel.getQueueNo());
            // The adapter's load receives these six keys: office, doctor, date, number, wait and
            // time.
            HashMap<String, String> dataSource = new HashMap<>();
            dataSource.put("office", myQueueModel.getOfficeName());
            String doctorLevel = myQueueModel.getDoctorLevel();
            if (TextUtils.isEmpty(doctorLevel)) {
                doctorLevel = "";
            }

            // An empty level becomes an empty string, so a missing level yields the doctor name
            // followed by a single space.
            dataSource.put("doctor", myQueueModel.getDoctorName() + " " + doctorLevel);
            dataSource.put("date", CalendarUtils.toyyyyMMddEEString(mActivity, CalendarUtils
                    .yyyyMMddToCalendar(myQueueModel.getDate())));
            String waitCnt = myQueueModel.getWaitCnt();
            if (TextUtils.isEmpty(waitCnt)) {
                // A missing count falls back to a default string resource, and either value is
                // then wrapped by the people-unit format string.
                waitCnt = getString(R.string.line_default_count);
            }
            waitCnt = getString(R.string.line_people_unit_text, waitCnt);
            dataSource.put("number", waitCnt);
            String waitTime = myQueueModel.getWaitTime();
            if (TextUtils.isEmpty(waitTime)) {
                waitTime = getString(R.string.line_wait_time_default_text);
            }
            dataSource.put("wait", waitTime);
            dataSource.put("time", myQueueModel.getTime());
            // noDoctor is called on the shared adapter before load whenever the doctor name is
            // empty.
            if (TextUtils.isEmpty(myQueueModel.getDoctorName())) {
                mPresenter.getAdapter().noDoctor();
            }
            mPresenter.getAdapter().load(dataSource);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        if (mMyQueueModel == null) {
            mPresenter.getQueue();
        }else {
            // The id is taken from the model, so later refresh and cancel calls use the model's
            // queue id rather than the argument.
            mQueueId = mMyQueueModel.getQueueId();
            setDataToView(mMyQueueModel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(LineInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
