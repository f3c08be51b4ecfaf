/*
 * Shows one advice record in detail. The advice list model and the chosen index arrive as intent
 * extras and are kept across recreation through saved state. They are passed on as arguments to
 * the fragment in the frame, and a new presenter is then bound to that fragment.
 */
package hczx.hospital.hcmt.app.view.doctoradvice;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.DoctorAdvicesModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_doctoradvice)
public class DoctorAdviceActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    DoctorAdvicesModel doctorAdvicesModel;

    @Extra
    @InstanceState
    int position;

    DoctorAdviceContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        DoctorAdviceFragment doctorAdviceFragment = (DoctorAdviceFragment) getSupportFragmentManager()
                .findFragmentById(R.id.doctoradvice_frame);
        // This is null only on first creation; after recreation the restored fragment is reused
        // instead of a second one being stacked.
        if (doctorAdviceFragment == null) {
            doctorAdviceFragment = DoctorAdviceFragment_.builder()
                    .doctorAdvicesModel(doctorAdvicesModel).position(position).build();
            loadRootFragment(R.id.doctoradvice_frame, doctorAdviceFragment);
        }

        // The presenter's constructor calls setPresenter on the fragment, which binds the two.
        mPresenter = new DoctorAdvicePresenterImpl(doctorAdviceFragment);

        setupToolbarReturn(getString(R.string.yz_info));
    }
}
