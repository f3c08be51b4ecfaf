/*
 * Hosts a CostDetailFragment in R.id.costDetail_frame and forwards both record list models, the
 * selected index and the codes selector from its extras. It then creates the presenter and sets
 * the toolbar title according to codes.
 */
package hczx.hospital.hcmt.app.view.costdetail;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.CostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordListsModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_costdetail)
public class CostDetailActivity extends BaseAppCompatActivity {
    @Extra
    @InstanceState
    CostRecordListsModel costRecordListsModel;
    @Extra
    @InstanceState
    HosCostRecordListsModel hosCostRecordListsModel;
    @Extra
    @InstanceState
    int position;
    @Extra
    @InstanceState
    String codes;



    CostDetailContract.Presenter mPresenter;


    @AfterViews
    void initViews() {
        CostDetailFragment costFragment =
                (CostDetailFragment) getSupportFragmentManager().findFragmentById(R.id.costDetail_frame);
        if (costFragment == null) {
            // Both models are forwarded; the fragment reads only the one that codes selects.
            costFragment = CostDetailFragment_.builder().costRecordListsModel(costRecordListsModel).hosCostRecordListsModel(hosCostRecordListsModel).position(position).codes(codes).build();
            loadRootFragment(R.id.costDetail_frame, costFragment);
        }
        // Created after the fragment exists because its constructor calls setPresenter on it, and
        // the fragment uses that presenter in onResume.
        mPresenter = new CostDetailPresenterImpl(costFragment);
        // "1" and "2" choose between two titles; other values set none.
        if (codes.equals("1")) {
            this.setupToolbarReturn(getString(R.string.fy_record));
        } else if (codes.equals("2")) {
            this.setupToolbarReturn(getString(R.string.fyjs));
        }

    }
}
