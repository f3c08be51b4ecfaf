/*
 * Sets up the hospital detail screen. When the views are ready, it finds or creates the detail
 * fragment in the frame, builds a HospitalInfoPresenterImpl around that fragment and
 * DoctorRepository_, and sets the toolbar title to the hospital name.
 */
package hczx.hospital.hcmt.app.view.hospitalinfo;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.HospitalModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_hospitalinfo)
public class HospitalInfoActivity extends BaseAppCompatActivity {
    HospitalInfoContract.Presenter mPresenter;

    @Extra
    @InstanceState
    HospitalModel hospitalModel;

    @AfterViews
    void initViews() {
        HospitalInfoFragment hospitalInfoFragment = (HospitalInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.hospitalInfo_frame);

        // A non-null result means the fragment survived a recreation and is reused. Only a fresh
        // start builds one from the hospitalModel extra, which @InstanceState also restores after
        // recreation.
        if (hospitalInfoFragment == null) {
            // Create the fragment
            hospitalInfoFragment = HospitalInfoFragment_.builder()
                    .hospitalModel(hospitalModel)
                    .build();
            loadRootFragment(R.id.hospitalInfo_frame, hospitalInfoFragment);
        }

        mPresenter = new HospitalInfoPresenterImpl(hospitalInfoFragment, DoctorRepository_.getInstance_(this));


            //Detail Title
            setupToolbarReturn(hospitalModel.getHosName());

    }
}
