/*
 * Hosts a single CostFragment in R.id.cost_frame and passes it the cost model and the selected
 * item index received as intent extras. It then wires a CostPresenterImpl to that fragment and
 * picks the toolbar title from code.
 */
package hczx.hospital.hcmt.app.view.cost;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.CostsModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_cost)
public class CostActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    CostsModel costsModel;
    @Extra
    @InstanceState
    int position;
    @Extra
    @InstanceState
    String code;


    CostContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        CostFragment costFragment =
                (CostFragment) getSupportFragmentManager().findFragmentById(R.id.cost_frame);
        // A fragment already in the frame, as after recreation, is reused rather than adding a
        // second one, but the presenter is rebuilt each time so the fragment gets a fresh one.
        if (costFragment == null) {
            costFragment = CostFragment_.builder().costsModel(costsModel).position(position).build();
            loadRootFragment(R.id.cost_frame, costFragment);
        }
        mPresenter = new CostPresenterImpl(costFragment);
        // Only "1" and "2" set a title; any other code leaves setupToolbarReturn uncalled.
        if (code.equals("1")) {
            this.setupToolbarReturn(getString(R.string.mzfy_info));
        } else if (code.equals("2")) {
            this.setupToolbarReturn(getString(R.string.infy_info));
        }
    }
}
