/*
 * Opens the advice list for one outpatient number, which comes from the intent extra and is kept
 * across recreation. It places the list fragment with that number as its argument and binds a new
 * presenter to it.
 */
package hczx.hospital.hcmt.app.view.doctoradvicelist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_doctoradvicelist)
public class DoctorAdviceListActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    String outpatientNo;

    DoctorAdviceListContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        DoctorAdviceListFragment doctorAdviceListFragment = (DoctorAdviceListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.doctorAdviceList_frame);
        if (doctorAdviceListFragment == null) {
            doctorAdviceListFragment = DoctorAdviceListFragment_.builder().outpatientNo(outpatientNo).build();
            loadRootFragment(R.id.doctorAdviceList_frame, doctorAdviceListFragment);
        }

        // This must run right after the fragment is placed, because the fragment's own initViews
        // asks the presenter for its adapter.
        mPresenter = new DoctorAdviceListPresenterImpl(doctorAdviceListFragment);

        setupToolbarReturn(getString(R.string.yz_info));
    }
}
