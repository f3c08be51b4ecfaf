/*
 * Hosts the cost-record screen. It puts a CostRecordFragment, built from the outpatientNo and
 * codes extras, into the costRecord_frame container, wires a new CostRecordPresenterImpl to it,
 * and picks the toolbar title from codes. Both extras are also kept as instance state.
 */
package hczx.hospital.hcmt.app.view.costrecord;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_costrecord)
public class CostRecordActivity extends BaseAppCompatActivity{

    CostRecordContract.Presenter mPresenter;

    @Extra
    @InstanceState
    String outpatientNo;

    @Extra
    @InstanceState
    String codes;

    @AfterViews
    void initViews(){
        CostRecordFragment costRecordFragment =
                (CostRecordFragment) getSupportFragmentManager().findFragmentById(R.id.costRecord_frame);

        // The fragment is built and loaded only when the container holds none, so after recreation
        // the existing fragment is reused. The presenter is created on every call, and its
        // constructor hands it to the fragment through setPresenter.
        if (costRecordFragment == null) {
            costRecordFragment = CostRecordFragment_.builder()
                    .outpatientNo(outpatientNo)
                    .codes(codes)
                    .build();
            loadRootFragment(R.id.costRecord_frame, costRecordFragment);
        }

        mPresenter = new CostRecordPresenterImpl(costRecordFragment);

        // codes "1" gives the toolbar the fy_record title and "2" the fyjs title; any other value
        // sets no return toolbar here.
        if (codes.equals("1")){
            setupToolbarReturn(getString(R.string.fy_record));
        }else if (codes.equals("2")){
            setupToolbarReturn(getString(R.string.fyjs));
        }

    }
}
