/*
 * Shows one emergency record's details by hosting a detail fragment in content_frame and wiring a
 * fresh presenter to it.
 */
package hczx.hospital.hcmt.app.view.emerdetail;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.EmergencyModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_emerdetail)
public class EmerDetailActivity extends BaseAppCompatActivity {
    EmerDetailContract.Presenter mPresenter;

    /**
     * Read from the launching intent and saved across recreation, then handed to any newly built
     * fragment.
     */
    @Extra @InstanceState
    EmergencyModel emergencyModel;

    @AfterViews
    void initViews(){
        EmerDetailFragment emerDetailFragment = (EmerDetailFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Only a first launch builds the fragment; after recreation the fragment manager already
        // holds one.
        if(emerDetailFragment==null){
            emerDetailFragment = EmerDetailFragment_.builder().emergencyModel(emergencyModel).build();
            loadRootFragment(R.id.content_frame,emerDetailFragment);
        }
        setupToolbarReturn(getString(R.string.emer_detail));
        // Runs on every creation; the constructor calls setPresenter, which the fragment needs
        // before its onResume.
        mPresenter = new EmerDetailPresenterImpl(emerDetailFragment);
    }
}
