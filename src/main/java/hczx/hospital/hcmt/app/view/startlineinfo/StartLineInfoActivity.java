/*
 * Shows the details for starting a doctor's queue. The three models arrive as intent extras and
 * are kept in saved state across recreation. initViews gives the registration code model to the
 * fragment as an argument and hands the queue and doctor models over directly. It then builds the
 * presenter around the fragment, and the toolbar refresh item is forwarded to that presenter.
 */
package hczx.hospital.hcmt.app.view.startlineinfo;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.DoctorQueueModel;
import hczx.hospital.hcmt.app.data.models.QueueModel;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_start_line_info)
@OptionsMenu(R.menu.menu_refresh)
public class StartLineInfoActivity extends BaseAppCompatActivity {
    @Extra @InstanceState
    DoctorQueueModel mDoctorQueueModel;

    @Extra @InstanceState
    QueueModel mQueueModel;

    @Extra @InstanceState
    TodayMenCodeModel mMenCodeModel;

    StartLineInfoContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        SysApplication.getInstance().addActivity(this);
        initToolBar();
        // An existing fragment is reused after recreation; only a new one is given mMenCodeModel
        // as an argument, because a restored fragment reads that value back from its own saved
        // state.
        StartLineInfoFragment fragment = (StartLineInfoFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(fragment == null){
            fragment = StartLineInfoFragment_.builder()
                    .mMenCodeModel(mMenCodeModel).build();
            loadRootFragment(R.id.content_frame,fragment);
        }
        // Called for both new and reused fragments, because these two models are plain fields on
        // the fragment that are neither arguments nor saved state.
        fragment.initAdapterData(mQueueModel,mDoctorQueueModel);
        // The presenter constructor attaches itself to the fragment through setPresenter, and the
        // fragment's initViews and onResume both dereference it.
        mPresenter = new StartLineInfoPresenterImpl(fragment);
    }

    private void initToolBar() {
        setupToolbarReturn(getString(R.string.toolbar_start_line_text));
    }

    @OptionsItem(R.id.action_refresh)
    public void onRefreshClick(){
        mPresenter.refresh();
    }
}
