/*
 * Opens the laboratory record screen. It reuses the fragment already in R.id.laboratory_frame, or
 * builds one from the clinicNo, hosNo and codes extras. It then attaches a presenter to that
 * fragment and sets the toolbar title.
 */
package hczx.hospital.hcmt.app.view.laboratory;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_laboratory)
public class LaboratoryActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    String clinicNo;
    @Extra
    @InstanceState
    String codes;
    @Extra
    @InstanceState
    String hosNo;

    LaboratoryContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        LaboratoryFragment fragment =
                (LaboratoryFragment) getSupportFragmentManager().findFragmentById(R.id.laboratory_frame);
        // The frame is empty only on first creation. A restored fragment keeps its own arguments,
        // so the extras are applied only the first time.
        if (fragment == null) {
            fragment = LaboratoryFragment_.builder()
                    .clinicNo(clinicNo)
                    .hosNo(hosNo)
                    .codes(codes)
                    .build();
            loadRootFragment(R.id.laboratory_frame, fragment);
        }

        // A new presenter is built on every initViews run, even for a reused fragment, and its
        // constructor hands itself to the fragment through setPresenter.
        mPresenter = new LaboratoryPresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.sysjy_record));
    }
}
