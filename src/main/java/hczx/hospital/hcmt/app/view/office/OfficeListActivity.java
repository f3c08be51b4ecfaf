/*
 * Hosts the office list for one hospital. When the views are ready it registers itself with the
 * application, then reuses the fragment already in office_frame or builds one that carries hosId.
 * It then wires a new presenter to that fragment and sets the toolbar title to hosName followed by
 * a string resource. hosId and hosName come in as intent extras and are kept across saved state.
 */
package hczx.hospital.hcmt.app.view.office;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_office)
public class OfficeListActivity extends BaseAppCompatActivity {
    OfficeListContract.Presenter mPresenter;

    @Extra
    @InstanceState
    String hosId;

    @Extra
    @InstanceState
    String hosName;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);

        OfficeListFragment officeListFragment = (OfficeListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.office_frame);

        // This is null only on first creation, since the fragment manager restores an existing
        // fragment. The presenter below is built outside this branch so that a restored fragment
        // also receives one through setPresenter.
        if (officeListFragment == null) {
            // Create the fragment
            officeListFragment = OfficeListFragment_.builder().hosId(hosId).build();
            loadRootFragment(R.id.office_frame, officeListFragment);
        }

        // Create the presenter
        mPresenter = new OfficeListPresenterImpl(officeListFragment);
        setupToolbarReturn(hosName + getString(R.string.modify_department));
    }
}
