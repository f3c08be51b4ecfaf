/*
 * Hosts the diagnosis list for one outpatient number. The codes extra, passed on to the fragment,
 * selects outpatient ("1") or hospital ("2") records. initViews reuses a fragment already in the
 * frame or builds one from the extras, then creates the presenter that binds itself to it.
 */
package hczx.hospital.hcmt.app.view.diagnosislist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_diagnosislist)
public class DiagnosisListActivity extends BaseAppCompatActivity {
    DiagnosisListContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String outpatientNo;

    @Extra
    @InstanceState
    String codes;

    @AfterViews
    void  initViews(){
        DiagnosisListFragment diagnosisListFragment = (DiagnosisListFragment) getSupportFragmentManager().findFragmentById(R.id.diagnosisList_frame);
        if (diagnosisListFragment==null)
        {
            diagnosisListFragment = DiagnosisListFragment_.builder().outpatientNo(outpatientNo).codes(codes).build();
            loadRootFragment(R.id.diagnosisList_frame,diagnosisListFragment);
        }
        // Built on each run, so a reused fragment also gets a fresh presenter before it resumes.
        mPresenter = new DiagnosisListPresenterImpl(diagnosisListFragment);
        setupToolbarReturn(getString(R.string.zd_record));
    }
}
