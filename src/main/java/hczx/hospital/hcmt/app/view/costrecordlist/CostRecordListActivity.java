/*
 * Hosts the cost-record list screen opened from the cost-record screen. It loads a
 * CostRecordListFragment, built from the outpatientNo and codes extras, into costRecordList_frame,
 * binds a new CostRecordListPresenterImpl to it, and sets the toolbar title from codes. Both
 * extras are saved as instance state.
 */
package hczx.hospital.hcmt.app.view.costrecordlist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_costrecordlist)
public class CostRecordListActivity extends BaseAppCompatActivity{

    CostRecordListContract.Presenter mPresenter;

    @Extra
    @InstanceState
    String outpatientNo;

    @Extra
    @InstanceState
    String codes;

    @AfterViews
    void initViews(){
        CostRecordListFragment costRecordListFragment =
                (CostRecordListFragment) getSupportFragmentManager().findFragmentById(R.id.costRecordList_frame);

        // The fragment is built only when the container is empty, so after recreation the existing
        // fragment is reused and just gets a new presenter.
        if (costRecordListFragment == null) {
            costRecordListFragment = CostRecordListFragment_.builder()
                    .outpatientNo(outpatientNo)
                    .codes(codes)
                    .build();
            loadRootFragment(R.id.costRecordList_frame, costRecordListFragment);
        }

        mPresenter = new CostRecordListPresenterImpl(costRecordListFragment);

        // "1" uses the fy_record title and "2" the fyjs title; other values leave the toolbar
        // unset here.
        if (codes.equals("1")){
            setupToolbarReturn(getString(R.string.fy_record));
        }else if (codes.equals("2")){
            setupToolbarReturn(getString(R.string.fyjs));
        }

    }
}
