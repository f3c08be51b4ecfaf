/*
 * Hosts the queue search list: it registers with SysApplication, sets the toolbar, reuses or adds
 * a SearchLineListFragment in content_frame and binds a new SearchLineListPresenterImpl to it.
 * Pressing back runs the normal back handling and then, unless the caller turned this off, opens
 * the main activity on tab index 3.
 */
package hczx.hospital.hcmt.app.view.searchlinelist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_search_line_list)
public class SearchLineListActivity extends BaseAppCompatActivity {
    SearchLineListContract.Presenter mPresenter;
    /**
     * Defaults to true; a caller can pass false as an extra, and the value is kept across
     * recreation.
     */
    @InstanceState
    @Extra
    boolean needBackToMainUser = true;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        initToolBar();
        SearchLineListFragment searchLineListFragment = (SearchLineListFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (searchLineListFragment == null) {
            searchLineListFragment = SearchLineListFragment_.builder().build();
            loadRootFragment(R.id.content_frame,searchLineListFragment);
        }
        mPresenter = new SearchLineListPresenterImpl(searchLineListFragment);
    }

    private void initToolBar() {
        setupToolbarReturn(getString(R.string.toolbar_search_line_list));
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        if (needBackToMainUser) {
            MainActivity_.intent(this).selectTabIndex(3).start();
        }
    }
}
