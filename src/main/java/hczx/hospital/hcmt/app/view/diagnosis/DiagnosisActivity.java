/*
 * Shows one diagnosis record in a detail screen. The launching intent's extras carry either an
 * outpatient or a hospital diagnosis model, plus the record index, and initViews passes those same
 * values to a new fragment. The activity then builds a presenter that binds itself to that
 * fragment, so the fragment's resume and pause calls reach it.
 */
package hczx.hospital.hcmt.app.view.diagnosis;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.DiagnosisModel;
import hczx.hospital.hcmt.app.data.models.HosDiagnosisModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_diagnosis)
public class DiagnosisActivity extends BaseAppCompatActivity {
    @Extra
    @InstanceState
    DiagnosisModel diagnosisModel;
    @Extra
    @InstanceState
    HosDiagnosisModel hosDiagnosisModel;
    @Extra
    @InstanceState
    String codes;
    @Extra
    @InstanceState
    int position;

    DiagnosisContract.Presenter mPresenter;

    @AfterViews
    void  initViews(){
        DiagnosisFragment diagnosisFragment = (DiagnosisFragment) getSupportFragmentManager().findFragmentById(R.id.diagnosis_frame);
        // An existing fragment in the frame, for example after the activity is recreated, is
        // reused, so the extras are copied into a fragment only when it is first created.
        if (diagnosisFragment==null)
        {
            // codes "1" selects the outpatient model and "2" selects the hospital model. codes
            // must be non-null, since equals is called on it.
            if (codes.equals("1")){
                diagnosisFragment = DiagnosisFragment_.builder().diagnosisModel(diagnosisModel).position(position).codes(codes).build();
            }else if (codes.equals("2")){
                diagnosisFragment = DiagnosisFragment_.builder().hosDiagnosisModel(hosDiagnosisModel).position(position).codes(codes).build();
            }
            loadRootFragment(R.id.diagnosis_frame,diagnosisFragment);
        }
        // The presenter is built on every run, including when the fragment was reused, because its
        // constructor registers itself with the fragment through setPresenter.
        mPresenter = new DiagnosisPresenterImpl(diagnosisFragment);
        setupToolbarReturn(getString(R.string.zd_record));
    }
}
