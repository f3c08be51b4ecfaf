/*
 * Shows one registration record in detail by handing the full records model and the chosen index
 * to a fragment, then binding a new presenter to that fragment. Both extras are kept as instance
 * state, so a recreated activity still has them. The fragment is looked up first and is built only
 * when none exists yet.
 */
package hczx.hospital.hcmt.app.view.registercord;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.RegisteRecordsModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_registerecord)
public class RegisteRecordActivity extends BaseAppCompatActivity {

    RegisteRecordContract.Presenter mPresenter;

    @Extra
    @InstanceState
    int position;

    @Extra
    @InstanceState
    RegisteRecordsModel registeRecordsModel;

    @AfterViews
    void initViews(){
        RegisteRecordFragment registeRecordFragment = (RegisteRecordFragment) getSupportFragmentManager().findFragmentById(R.id.registerecord_frame);
        if (registeRecordFragment == null) {
            registeRecordFragment = RegisteRecordFragment_.builder().registeRecordsModel(registeRecordsModel).position(position).build();
            loadRootFragment(R.id.registerecord_frame, registeRecordFragment);
        }
        // The presenter's constructor calls setPresenter on the fragment, so it runs on every
        // call, including after recreation, when the fragment was reused rather than built.
        mPresenter =new RegisteRecordPresenterImpl(registeRecordFragment);
        setupToolbarReturn(getString(R.string.gh_record));
    }
}
