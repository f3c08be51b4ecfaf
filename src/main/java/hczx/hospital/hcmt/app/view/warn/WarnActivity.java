/*
 * Hosts the notification settings screen: on view setup it registers itself with SysApplication,
 * reuses or creates a WarnFragment in warn_frame, and wires a WarnPresenterImpl to it with the
 * DoctorRepository instance. The toolbar save action forwards to the fragment, which sends the
 * save request.
 */
package hczx.hospital.hcmt.app.view.warn;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_warn)
@OptionsMenu(R.menu.menu_save)
public class WarnActivity extends BaseAppCompatActivity{


    WarnFragment fragment;
    WarnContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        SysApplication.getInstance().addActivity(this);
         fragment  = (WarnFragment) getSupportFragmentManager()
                .findFragmentById(R.id.warn_frame);
        // A fragment already attached to warn_frame, for example after the activity is recreated,
        // is reused instead of a second one being loaded.
        if (fragment == null) {
            fragment = WarnFragment_.builder().build();
            loadRootFragment(R.id.warn_frame,fragment);
        }

        // Create the presenter
        mPresenter = new WarnPresenterImpl(fragment,DoctorRepository_.getInstance_(this));

        setupToolbarReturn(getString(R.string.warn_title));

    }
    @OptionsItem(R.id.action_save)
    void save(){
        fragment.saveNotify();
    }

}
