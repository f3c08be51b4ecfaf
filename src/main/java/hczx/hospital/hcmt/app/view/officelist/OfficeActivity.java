/*
 * Hosts the office list screen. After its views are set, it registers with the application's
 * activity list and reuses the fragment already in content_frame or adds a new one. It then binds
 * a new OfficePresenterImpl to that fragment. The menu item opens the registration list.
 */
package hczx.hospital.hcmt.app.view.officelist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;
import hczx.hospital.hcmt.app.view.registrationlist.RegistrationListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_office_list)
@OptionsMenu(R.menu.menu_my_register)
public class OfficeActivity
    extends BaseAppCompatActivity
{

    OfficeContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        OfficeFragment fragment = (OfficeFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment already in the frame, such as one restored with the activity, is kept instead
        // of being added a second time.
        if (fragment == null) {
            // NOTE 使用AndroidAnnotations生成的Fragment创建器
            fragment = OfficeFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }

        // The presenter's constructor calls setPresenter on the fragment, which is how the
        // fragment receives it.
        mPresenter = new OfficePresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.office_list_title));
    }

    @OptionsItem(R.id.my_register)
    void openMyRegister() {
        // Opens the registration list with needBackToMainUser set to false.
        RegistrationListActivity_.intent(this).needBackToMainUser(false).start();
    }
}
