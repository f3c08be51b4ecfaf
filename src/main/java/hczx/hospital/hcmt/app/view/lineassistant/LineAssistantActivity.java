/*
 * Hosts the line-assistant screen. Once views are injected, it registers itself in the
 * application's activity list and sets the toolbar title. It then reuses the fragment already in
 * content_frame, or builds and loads a new one, and wraps that fragment in a presenter. The menu
 * item opens the line search list.
 */
package hczx.hospital.hcmt.app.view.lineassistant;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;
import hczx.hospital.hcmt.app.view.searchlinelist.SearchLineListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_line_assistant)
@OptionsMenu(R.menu.menu_my_line)
public class LineAssistantActivity extends BaseAppCompatActivity {

    LineAssistantContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        initToolBar();

        LineAssistantFragment fragment = (LineAssistantFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = LineAssistantFragment_.builder().build();
            // The fragment is only added when findFragmentById found none, so a fragment the
            // manager has restored is reused instead of a second one being stacked into
            // content_frame.
            loadRootFragment(R.id.content_frame, fragment);
        }
        // A new presenter is built on every view setup, even for a reused fragment; its
        // constructor calls setPresenter on the fragment, so the fragment always points at this
        // presenter.
        mPresenter = new LineAssistantPresenterImpl(fragment);
    }

    @Override
    protected void onUserCanceledLogin() {
        // When the base class reports that login was cancelled, this screen simply closes.
        finish();
    }

    @OptionsItem(R.id.my_line_info_tv)
    void openMyLinePage() {
        SearchLineListActivity_.intent(this).needBackToMainUser(false).start();
    }

    private void initToolBar() {
        setupToolbarReturn(getString(R.string.toolbar_sign_line_assistant));
    }
}
