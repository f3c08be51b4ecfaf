/*
 * Hosts the evaluation screen for one doctor, received as an extra and kept across recreation.
 * Once views exist, it reuses the fragment already in evaluation_frame or builds one that carries
 * that doctor. It then attaches a new presenter to the fragment and sets the toolbar title.
 */
package hczx.hospital.hcmt.app.view.evaluation;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.DoctorModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_evaluation)
public class EvaluationActivity extends BaseAppCompatActivity{
    EvaluationContract.Presenter mPresenter;
    @Extra
    @InstanceState
    DoctorModel doctorModel;
    @AfterViews
    void initViews(){
        EvaluationFragment fragment = (EvaluationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.evaluation_frame);
        if (fragment == null) {
            fragment = EvaluationFragment_.builder().doctorModel(doctorModel).build();
            loadRootFragment(R.id.evaluation_frame, fragment);
        }
        // A presenter is built on every call, even for a restored fragment, because its
        // constructor passes itself to the fragment through setPresenter and the fragment's
        // onResume needs it.
        mPresenter = new EvaluationPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.evaluation));
    }

}
