/*
 * Opens the search-info screen for one record. It takes perNo, examNo and code from the launching
 * intent, passes them as fragment arguments to a SearchInfoFragment in search_info_frame, and then
 * binds a new SearchInfoPresenterImpl to that fragment.
 */
package hczx.hospital.hcmt.app.view.searchinfo;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_searchinfo)
public class SearchInfoActivity extends BaseAppCompatActivity {
    SearchInfoContract.Presenter mPresenter;
    /**
     * The three extras are also saved as instance state, so they survive activity recreation.
     */
    @Extra
    @InstanceState
    String perNo;
    @Extra
    @InstanceState
    String examNo;
    @Extra
    @InstanceState
    String code;
    @AfterViews
    void initViews() {
        SearchInfoFragment searchInfoFragment = (SearchInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.search_info_frame);
        // Arguments are applied only when a fresh fragment is created; a restored fragment keeps
        // its own.
        if (searchInfoFragment == null) {
            searchInfoFragment = SearchInfoFragment_.builder().perNo(perNo).examNo(examNo).code(code).build();
            loadRootFragment(R.id.search_info_frame, searchInfoFragment);
        }
        mPresenter = new SearchInfoPresenterImpl(searchInfoFragment);

        setupToolbarReturn(getString(R.string.search_info));
    }
}
