/*
 * Hosts the doctor list for one office, passed in as an OfficeModel extra and kept across saved
 * state. When the views are ready it registers with the application and reuses or builds the
 * fragment in content_frame. It then creates a presenter bound to that fragment and to the office
 * id, and sets the toolbar title to the office name. A null officeModel would fail at getOfficeId.
 */
package hczx.hospital.hcmt.app.view.officedoctor;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_office_doctor)
public class OfficeDoctorActivity extends BaseAppCompatActivity {
    OfficeDoctorContract.Presenter mPresenter;

    @Extra
    @InstanceState
    OfficeModel officeModel;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);

        OfficeDoctorFragment officeDoctorFragment = (OfficeDoctorFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // The fragment is built only on first creation. A new presenter is made on every call so
        // that a restored fragment also gets one.
        if (officeDoctorFragment == null) {
            officeDoctorFragment = OfficeDoctorFragment_.builder().officeModel(officeModel).build();
            loadRootFragment(R.id.content_frame, officeDoctorFragment);
        }
        // Create the presenter
        mPresenter = new OfficeDoctorPresenterImpl(officeDoctorFragment, officeModel.getOfficeId());
        setupToolbarReturn(officeModel.getOfficeName());
    }
}
