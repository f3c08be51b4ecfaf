/*
 * Hosts a CostListFragment in R.id.costList_frame with the perNo, examNo and code extras, attaches
 * a CostListPresenterImpl and sets the toolbar title from code. The same code later travels to
 * CostActivity when an item is clicked, and that screen maps "1" and "2" to the same titles.
 */
package hczx.hospital.hcmt.app.view.costlist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_costlist)
public class CostListActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    String perNo;
    @Extra
    @InstanceState
    String examNo;
    @Extra
    @InstanceState
    String code;

    CostListContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        CostListFragment costFragment =
                (CostListFragment) getSupportFragmentManager().findFragmentById(R.id.costList_frame);
        if (costFragment == null) {
            costFragment = CostListFragment_.builder().perNo(perNo).examNo(examNo).code(code).build();
            loadRootFragment(R.id.costList_frame, costFragment);
        }
        mPresenter = new CostListPresenterImpl(costFragment);
        // Only "1" and "2" set a title; other values leave the toolbar untouched.
        if (code.equals("1")) {
            this.setupToolbarReturn(getString(R.string.mzfy_info));
        } else if (code.equals("2")) {
            this.setupToolbarReturn(getString(R.string.infy_info));
        }
    }


}
