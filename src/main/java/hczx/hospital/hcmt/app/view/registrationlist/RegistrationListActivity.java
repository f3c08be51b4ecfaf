/*
 * Hosts the registration list screen: it places a RegistrationListFragment in the content frame,
 * reusing one the fragment manager already holds, and binds a new RegistrationListPresenterImpl to
 * it, whose constructor hands itself to the fragment. Back navigation reopens the main screen on
 * one of two tabs, chosen by needBackToMainUser, and the refresh menu item forwards to the
 * fragment.
 */
package hczx.hospital.hcmt.app.view.registrationlist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_registration_list)
@OptionsMenu(R.menu.menu_ref)
public class RegistrationListActivity extends BaseAppCompatActivity {

    RegistrationListFragment fragment;
    RegistrationListContract.Presenter mPresenter;
    /**
     * Defaults to true; an intent extra can override it, and it is kept across recreation so the
     * back target survives rotation.
     */
    @Extra
    @InstanceState
    boolean needBackToMainUser = true;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        setupToolbarReturn(getString(R.string.toolbar_my_registration_text));
        fragment = (RegistrationListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = RegistrationListFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }

        // A fresh presenter is made even when an existing fragment was found, because the fragment
        // calls mPresenter in initViews and onResume and needs one set.
        mPresenter = new RegistrationListPresenterImpl(fragment);
    }

    @Override
    protected void onUserCanceledLogin() {
        super.onUserCanceledLogin();
        finish();
    }

    /**
     * 注意:注册界面一样,但是却是有两种状态,所以返回需要注意
     */
    @Override public void onBackPressedSupport() {
        // True opens the main screen on tab 3, false on tab 0.
        if (needBackToMainUser) {
            MainActivity_.intent(this)
                    .selectTabIndex(3)
                    .start();
        } else {
            MainActivity_.intent(this)
                    .selectTabIndex(0)
                    .start();
        }
    }

    @OptionsItem(R.id.refInfo) void refresh() {
        fragment.refresh();
    }
}
