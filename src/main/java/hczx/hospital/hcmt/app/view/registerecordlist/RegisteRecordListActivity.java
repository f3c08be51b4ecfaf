/*
 * Opens the registration record list for one outpatient number. It passes that number to a list
 * fragment and attaches a list presenter to the fragment. The number is kept as instance state.
 */
package hczx.hospital.hcmt.app.view.registerecordlist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_registerecordlist)
public class RegisteRecordListActivity extends BaseAppCompatActivity {

    RegisteRecordListContract.Presenter mPresenter;

    @Extra
    @InstanceState
    String outpatientNo;

    @AfterViews
    void initViews(){
        RegisteRecordListFragment registeRecordListFragment = (RegisteRecordListFragment) getSupportFragmentManager().findFragmentById(R.id.registeRecordList_frame);
        // A null result means there was no earlier instance, so the fragment is built and loaded.
        // A fragment restored by the manager keeps its own arguments.
        if (registeRecordListFragment == null) {
            registeRecordListFragment = RegisteRecordListFragment_.builder().outpatientNo(outpatientNo).build();
            loadRootFragment(R.id.registeRecordList_frame, registeRecordListFragment);
        }
        mPresenter =new RegisteRecordListPresenterImpl(registeRecordListFragment);
        setupToolbarReturn(getString(R.string.gh_record));
    }
}
