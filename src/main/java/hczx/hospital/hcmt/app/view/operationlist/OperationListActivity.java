/*
 * Hosts the operation list for one outpatient number, which comes from the intent and is kept
 * across recreation. It reuses or creates the OperationListFragment in operationList_frame, then
 * builds an OperationListPresenterImpl that attaches itself to that fragment.
 */
package hczx.hospital.hcmt.app.view.operationlist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_operationlist)
public class OperationListActivity extends BaseAppCompatActivity {
    @InstanceState
    @Extra
    String outpatientNo;

    OperationListContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        OperationListFragment operationListFragment = (OperationListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.operationList_frame);

        if (operationListFragment == null) {
            operationListFragment = OperationListFragment_.builder().outpatientNo(outpatientNo).build();
            loadRootFragment(R.id.operationList_frame, operationListFragment);
        }
        // A new presenter is made on each initViews, including when an existing fragment is
        // reused, so a recreated fragment gets a presenter too.
        mPresenter = new OperationListPresenterImpl(operationListFragment);
        setupToolbarReturn(getString(R.string.ss_record));
    }


}
