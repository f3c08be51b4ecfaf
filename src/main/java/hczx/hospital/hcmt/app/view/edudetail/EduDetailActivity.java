/*
 * Shows one education course's details by hosting a detail fragment in content_frame and wiring a
 * fresh presenter to it.
 */
package hczx.hospital.hcmt.app.view.edudetail;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.EducationModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_edudetail)
public class EduDetailActivity extends BaseAppCompatActivity {
    EduDetailContract.Presenter mPresenter;

    @Extra @InstanceState
    EducationModel educationModel;

    @AfterViews
    void initViews(){
        EduDetailFragment eduDetailFragment = (EduDetailFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // On recreation the fragment manager already holds the fragment, so only a first launch
        // builds one from the intent's model.
        if(eduDetailFragment==null){
            eduDetailFragment = EduDetailFragment_.builder().educationModel(educationModel).build();
            loadRootFragment(R.id.content_frame,eduDetailFragment);
        }
        setupToolbarReturn(getString(R.string.edu_detail));
        // Runs on every creation; the constructor calls setPresenter on the fragment, which needs
        // a presenter before its onResume calls start.
        mPresenter = new EduDetailPresenterImpl(eduDetailFragment);
    }

}
