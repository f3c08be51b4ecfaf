/*
 * Hosts the lab detail screen: it takes a list model or a hospital list model, a row index and a
 * codes selector as extras, hands them to a LaboratoryDetailFragment, and attaches a presenter to
 * that fragment.
 */
package hczx.hospital.hcmt.app.view.laboratorydetail;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.HosLabsModel;
import hczx.hospital.hcmt.app.data.models.LabListsModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_laboratorydetail)
public class LaboratoryDetailActivity extends BaseAppCompatActivity {
    LaboratoryDetailContract.Presenter mPresenter;
    @Extra
    @InstanceState
    LabListsModel labListsModel;
    @Extra
    @InstanceState
    HosLabsModel hosLabsModel;
    @Extra
    @InstanceState
    int position;
    @Extra
    @InstanceState
    String codes;

    @AfterViews
    void initViews() {
        LaboratoryDetailFragment fragment = (LaboratoryDetailFragment) getSupportFragmentManager().findFragmentById(R.id.laboratoryDetail_frame);
        if (fragment == null) {
            fragment = LaboratoryDetailFragment_.builder()
                    .labListsModel(labListsModel)
                    .hosLabsModel(hosLabsModel)
                    .position(position)
                    .codes(codes)
                    .build();
            loadRootFragment(R.id.laboratoryDetail_frame, fragment);
        }
        // This runs whether the fragment was just built or found after recreation, so a reused
        // fragment also gets a fresh presenter before its onResume calls start.
        mPresenter = new LaboratoryDetailPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.sys_detail));
    }
}
