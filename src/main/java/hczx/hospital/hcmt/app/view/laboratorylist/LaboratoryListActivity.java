/*
 * Hosts the lab record list: it takes clinicNo, hosNo, checkNo and codes as extras, passes them to
 * a LaboratoryListFragment, and attaches a LaboratoryListPresenterImpl to that fragment.
 */
package hczx.hospital.hcmt.app.view.laboratorylist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_laboratorylist)
public class LaboratoryListActivity extends BaseAppCompatActivity {
    LaboratoryListContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String checkNo;
    @Extra
    @InstanceState
    String clinicNo;
    @Extra
    @InstanceState
    String hosNo;
    @Extra
    @InstanceState
    String codes;

    @AfterViews
    void initViews() {
        LaboratoryListFragment fragment = (LaboratoryListFragment) getSupportFragmentManager().findFragmentById(R.id.laboratoryList_frame);
        if (fragment == null) {
            fragment = LaboratoryListFragment_.builder()
                    .clinicNo(clinicNo)
                    .hosNo(hosNo)
                    .checkNo(checkNo)
                    .codes(codes)
                    .build();
            loadRootFragment(R.id.laboratoryList_frame, fragment);
        }
        // Rebuilt each time, also for a reused fragment, so the fragment always holds a presenter
        // before its onResume.
        mPresenter = new LaboratoryListPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.sysjy_record));
    }
}
