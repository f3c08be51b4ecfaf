/*
 * Hosts the office time-slot screen. It reads the office, the optional doctor and the date from
 * the launching intent, and picks an expert title only when the doctor has a non-empty id. It
 * attaches the slot fragment once, then wires a presenter to it with the date as a yyyyMMdd string
 * and the office id. The presenter's constructor registers itself on the fragment, so the fragment
 * has to exist before the presenter is built.
 */
package hczx.hospital.hcmt.app.view.officetime;

import android.text.TextUtils;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.util.SysApplication;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

/**
 * 选择科室出诊信息Activity
 */
@EActivity(R.layout.activity_office_time)
public class OfficeTimeActivity extends BaseAppCompatActivity {
    // 选中的科室
    @Extra
    @InstanceState
    OfficeModel officeModel;

    // 选中的专家，为空时显示普通号
    @Extra
    @InstanceState
    DoctorTimesModel doctorTimesModel;

    /**
     * Date whose slots are shown first; when the caller passes none, it falls back to the current
     * moment below.
     */
    @Extra
    @InstanceState
    Calendar selectedDate;

    OfficeTimeContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        int titleRes = R.string.office_doctor_common;
        if (doctorTimesModel != null && !TextUtils.isEmpty(doctorTimesModel.getId())) {
            titleRes = R.string.office_doctor_expert;
        }
        OfficeTimeFragment fragment = (OfficeTimeFragment) getSupportFragmentManager().
                findFragmentById(R.id.content_frame);
        // After recreation the fragment is found again in the container and is not added twice,
        // but the presenter is rebuilt every time because it is not saved.
        if (fragment == null) {
            fragment = OfficeTimeFragment_.builder().
                    officeModel(officeModel).
                    selectedDate(selectedDate).
                    doctorTimesModel(doctorTimesModel).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new OfficeTimePresenterImpl(fragment, doctorTimesModel,
                                                 CalendarUtils.toyyyyMMddString(selectedDate),
                                                 officeModel.getOfficeId());
        // The title resource is formatted with the office name, so officeModel must be non-null
        // here and on the presenter line above.
        setupToolbarReturn(getString(titleRes, officeModel.getOfficeName()));
    }
}
