/*
 * Hosts the custom alarm screen: once views are ready it reuses the AddCustomWarnFragment already
 * in add_frame, or builds and loads a new one. It then creates the presenter around that fragment
 * and sets a back toolbar titled from custom_title.
 */
package hczx.hospital.hcmt.app.view.addwarn;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_add_custom)
public class AddCustomWarnActivity extends BaseAppCompatActivity {
    AddCustomWarnContract.Presenter mPresenter;
    @AfterViews
    void initViews() {
        AddCustomWarnFragment addCustomWarnFragment = (AddCustomWarnFragment) getSupportFragmentManager().findFragmentById(R.id.add_frame);
        if (addCustomWarnFragment==null) {
            addCustomWarnFragment = AddCustomWarnFragment_.builder().build();
            loadRootFragment(R.id.add_frame,addCustomWarnFragment);
        }
        mPresenter = new AddCustomWarnPresenterImpl(addCustomWarnFragment);
        setupToolbarReturn(getString(R.string.custom_title));
    }
}
