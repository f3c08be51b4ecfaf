/*
 * Shows the queue details list and a confirm button. The host sets the queue and doctor models
 * through initAdapterData, and initViews then attaches the presenter's adapter and has the
 * presenter fill it. Confirm sends the start-queue request with the registration code argument.
 * The presenter answers through showDialog, whose button moves on to the queue search list.
 */
package hczx.hospital.hcmt.app.view.startlineinfo;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DoctorQueueModel;
import hczx.hospital.hcmt.app.data.models.QueueModel;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;
import hczx.hospital.hcmt.app.view.searchlinelist.SearchLineListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_sign_line_info)
public class StartLineInfoFragment extends BaseFragment implements StartLineInfoContract.View {
    @ViewById(R.id.sign_line_info_list)
    ListView mListView;

    @FragmentArg
    @InstanceState
    TodayMenCodeModel mMenCodeModel;


    private DoctorQueueModel mDoctorQueueModel;

    private QueueModel mQueueModel;

    private StartLineInfoContract.Presenter mPresenter;

    @AfterViews
    void initViews(){

        // The adapter must be fetched first: getAdapter creates it lazily, while initData writes
        // into it without creating it.
        mListView.setAdapter(mPresenter.getAdapter());
        mPresenter.initData(mQueueModel,mDoctorQueueModel);
    }

    /**
     * Stores the models as plain fields without saving them, so the host has to call this again
     * each time it builds or reuses the fragment.
     */
    public void initAdapterData(QueueModel queueModel,DoctorQueueModel doctorQueueModel){
        mDoctorQueueModel = doctorQueueModel;
        mQueueModel = queueModel;
    }

    @Click(R.id.sign_line_info_confirm_btn)
    void onConfirmClick(){
        mPresenter.startQueueRequest(mMenCodeModel);
    }

    @Override
    public void showDialog(int resId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.sign_line_notice);
        builder.setMessage(resId);
        // Not cancelable, so the only way out is the confirm button, which opens the search list
        // and finishes this screen.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.sign_line_confirm,(DialogInterface dialog,int which)->{
            dialog.dismiss();
            SearchLineListActivity_.intent(this).start();
            mActivity.finish();
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startReceiveDataEvent and stopReceiveDataEvent come from BasePresenter; start also
        // obtains the repository that onConfirmClick relies on.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }



    @Override
    public void setPresenter(StartLineInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
